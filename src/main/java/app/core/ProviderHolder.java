package app.core;

/** The image request helpers' shared instance ({@link ExecutorHelper#instance}). */
public final class ProviderHolder {
    ProviderHolder() {
    }
}
