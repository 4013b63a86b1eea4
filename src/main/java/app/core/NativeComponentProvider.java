package app.core;

/** The remote config component as other SDK parts see it (Firebase Remote Config interop). RemoteConfigProvider is one. */
public interface NativeComponentProvider {
}
