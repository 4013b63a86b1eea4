package app.core;

import android.content.Context;

/**
 * Where the launcher's privacy policy and terms of service are published, as string resources of
 * their addresses.
 */
public final class LegalLinks {
    public final int privacyPolicyRes;
    public final int termsOfServiceRes;

    public LegalLinks(int privacyPolicyRes, int termsOfServiceRes) {
        this.privacyPolicyRes = privacyPolicyRes;
        this.termsOfServiceRes = termsOfServiceRes;
    }

    public String privacyPolicyUrl(Context context) {
        return context.getString(privacyPolicyRes);
    }

    public String termsOfServiceUrl(Context context) {
        return context.getString(termsOfServiceRes);
    }
}
