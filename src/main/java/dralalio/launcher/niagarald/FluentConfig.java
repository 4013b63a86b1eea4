package dralalio.launcher.niagarald;

/** What the launcher's account service offers on this device: whether Pro can be bought. */
public final class FluentConfig {
    public final boolean proAvailable;

    public FluentConfig(boolean proAvailable) {
        this.proAvailable = proAvailable;
    }
}
