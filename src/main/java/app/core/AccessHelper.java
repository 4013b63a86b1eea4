/*
 * Holds one shared instance that switches off Java's language access checks on a reflected field,
 * method or constructor so it can be used.
 */
package app.core;

import java.lang.reflect.AccessibleObject;

/** Makes reflected members accessible (Gson's ReflectionAccessor). */
public final class AccessHelper {
    public static final AccessHelper INSTANCE = new AccessHelper();

    private AccessHelper() {
    }

    public void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }
}
