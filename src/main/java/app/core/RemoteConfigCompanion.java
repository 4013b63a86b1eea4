package app.core;

/** RemoteConfigReader's companion (it has no members of its own). */
public final class RemoteConfigCompanion {
}
