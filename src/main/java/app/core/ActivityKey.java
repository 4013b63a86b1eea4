/*
 * Value key for one launcher activity in one user profile, so a component installed in several
 * profiles gets a distinct key per profile; equality and hashing both use the two fields.
 */
package app.core;

import android.content.ComponentName;

import java.util.Objects;

/** A launcher activity of one user profile: its component and the profile's user serial number. */
public final class ActivityKey {
    public final ComponentName component;
    public final long user;

    public ActivityKey(ComponentName component, long user) {
        this.component = component;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityKey)) {
            return false;
        }
        ActivityKey key = (ActivityKey) other;
        // Both parts must match; a null component equals only another null component.
        return user == key.user && Objects.equals(component, key.component);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(component) + Long.hashCode(user);
    }
}
