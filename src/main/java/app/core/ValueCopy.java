package app.core;

import java.util.HashMap;

/**
 * A set of tagged settings: {@link #instance} records which tags are set, {@link #overrides} the
 * value each tag was given. {@link #copy()} makes an independent copy, so one copy can get an
 * override without changing the original (AppWrapper.withValueCopy).
 */
public final class ValueCopy {
    public final HashMap instance;
    public final HashMap overrides;

    public ValueCopy() {
        this(new HashMap(), new HashMap());
    }

    private ValueCopy(HashMap instance, HashMap overrides) {
        this.instance = instance;
        this.overrides = overrides;
    }

    public ValueCopy copy() {
        return new ValueCopy(new HashMap(instance), new HashMap(overrides));
    }

    /** Records overrideValue as the value of the setting tagged tag. */
    public void makeLogTag(String tag, OverrideValue overrideValue) {
        overrides.put(tag, overrideValue);
    }
}
