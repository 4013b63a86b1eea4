package dralalio.launcher.niagarald;

import app.core.UserProfile;

/**
 * The launcher's state at its account service as last reported: what the service offers
 * ({@link #getConfig}) and the signed-in user's subscription details ({@link #getSubDetails}, null
 * when no one is signed in).
 */
public final class FluentLauncher {
    private volatile FluentConfig config;
    private volatile UserProfile subDetails;

    public FluentLauncher(FluentConfig config) {
        this.config = config;
    }

    public FluentConfig getConfig() {
        return config;
    }

    public void setConfig(FluentConfig config) {
        this.config = config;
    }

    public UserProfile getSubDetails() {
        return subDetails;
    }

    public void setSubDetails(UserProfile subDetails) {
        this.subDetails = subDetails;
    }
}
