/*
 * Immutable value holding one activity record: a type code, a start time and a duration in
 * milliseconds, a time zone offset in milliseconds and a flag word. Equality, hashing and the text
 * form all cover the same five fields. As a result, two instances built from the same arguments
 * compare equal.
 */
package app.core;

public final class ActivityEntity {
    public static final ActivityEntityCompanion Companion = new ActivityEntityCompanion();
    public final int flags;
    public final long startTimeMillis;
    public final long durationMillis;
    public final int timeZoneOffsetMillis;
    public final int type;

    /**
     * The parameter order differs from the field order: type, then offset and flags, then start
     * and duration. A caller that swaps the two int or the two long arguments still compiles but
     * stores the wrong values.
     */
    public ActivityEntity(int type, int timeZoneOffsetMillis, int flags, long startTimeMillis, long durationMillis) {
        this.type = type;
        this.startTimeMillis = startTimeMillis;
        this.durationMillis = durationMillis;
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityEntity)) {
            return false;
        }
        ActivityEntity otherActivityEntity = (ActivityEntity) other;
        if (this.type != otherActivityEntity.type) {
            return false;
        }
        if (this.startTimeMillis != otherActivityEntity.startTimeMillis) {
            return false;
        }
        if (this.durationMillis != otherActivityEntity.durationMillis) {
            return false;
        }
        return (this.timeZoneOffsetMillis == otherActivityEntity.timeZoneOffsetMillis)
               && (this.flags == otherActivityEntity.flags);
    }

    @Override
    public final int hashCode() {
        // Starts from type times 31, then folds in the start time and the duration through mixLong
        // with multiplier 31. The fields go in the same order that equals checks them.
        int activityEntityHash = ActionType.mixLong(ActionType.mixLong(Integer.hashCode(this.type) * 31,
                this.startTimeMillis, 31), this.durationMillis, 31);

        int l2 = HashCombiner.combine(this.timeZoneOffsetMillis, activityEntityHash, 31);

        // The flags are added last, with no further multiplier.
        return Integer.hashCode(this.flags) + l2;
    }

    @Override
    public final String toString() {
        int activityType = this.type;
        long activityStartTime = this.startTimeMillis;
        long activityDuration = this.durationMillis;
        int activityTimeZoneOffset = this.timeZoneOffsetMillis;
        int activityFlags = this.flags;
        StringBuilder assembledString = new StringBuilder();

        assembledString.append("ActivityEntity(type=");
        assembledString.append(activityType);

        assembledString.append(", startTimeMillis=");
        assembledString.append(activityStartTime);

        assembledString.append(", durationMillis=");
        assembledString.append(activityDuration);

        assembledString.append(", timeZoneOffsetMillis=");
        assembledString.append(activityTimeZoneOffset);

        assembledString.append(", flags=");
        assembledString.append(activityFlags);

        assembledString.append(")");

        return assembledString.toString();
    }
}
