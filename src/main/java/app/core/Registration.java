package app.core;

/** Subscribes to the active remote config (rollouts state): told of it when it is active. */
public interface Registration {
    void onRolloutsStateChanged(RawConfig activeConfig);
}
