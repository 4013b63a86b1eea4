/*
 * Describes one class by package name, class name, an array of hashes and its members; the arrays
 * are stored as passed, with no copy.
 */
package app.core;

// Package: app.core

public final class ModuleRef {
    public final String className;
    public final long[] hashes;
    public final MemberRef[] members;
    public final String packageName;

    public ModuleRef(String packageName, String className, long[] hashes, MemberRef[] members) {
        this.packageName = packageName;
        this.className = className;
        this.hashes = hashes;
        this.members = members;
    }

    /**
     * For example, package "a.b" and class "C" give "a.b/C".
     */
    public final String getQualifiedName() {
        return packageName + "/" + className;
    }
}
