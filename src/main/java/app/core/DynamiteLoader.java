package app.core;

import android.content.Context;

/**
 * What is needed to load a Play services dynamite module: the context, the loader version, the
 * module's name and its load policy (AppWrapper kind 1 keeps one for the Cronet module). Play
 * services' module loading itself is not available to this build, so nothing is loaded from it.
 */
public final class DynamiteLoader {
    /** Version of the loader protocol asked for. */
    public static final int LOADER_VERSION = 2;

    public final Context context;
    public final Object listener;
    public final int loaderVersion;
    public final ModuleName moduleName;
    public final LoadPolicy policy;

    public DynamiteLoader(Context context, Object listener, int loaderVersion, ModuleName moduleName, LoadPolicy policy) {
        this.context = context;
        this.listener = listener;
        this.loaderVersion = loaderVersion;
        this.moduleName = moduleName;
        this.policy = policy;
    }
}
