/*
 * Kotlin mutable property reference for DayOfWeekHolder's dayOfWeek. Its get and set cast the
 * receiver to DayOfWeekHolder and delegate to getDayOfWeek and setDayOfWeek. DAY_OF_WEEK is the
 * shared instance.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class DayOfWeekProperty extends MutablePropertyReference1Impl {
    public static final DayOfWeekProperty DAY_OF_WEEK = new DayOfWeekProperty(DayOfWeekHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);
    @Override
    public final void set(Object obj, Object obj2) {
        ((DayOfWeekHolder) obj).setDayOfWeek((Integer) obj2);
    }
    @Override
    public final Object get(Object obj) {
        return ((DayOfWeekHolder) obj).getDayOfWeek();
    }
    public DayOfWeekProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
