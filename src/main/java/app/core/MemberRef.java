package app.core;

/**
 * One member named by a {@link ModuleRef}.
 */
public final class MemberRef {
}
