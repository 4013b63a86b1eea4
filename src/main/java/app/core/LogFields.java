/*
 * Holds a fixed set of public ProtoField and ProtoFieldPair constants that are built once when the
 * class initializes, plus one static helper. Each ProtoField takes 13 as its first argument, then
 * a FieldIndex or ServiceFactory, then a FieldNumber or ShortcutQueryFunction; each ProtoFieldPair
 * takes two such parts. Field initializers and the two static blocks run in the order written, so
 * every constructor call happens in that sequence on first use of the class.
 */
package app.core;

/**
 * Abstract and given only static members, so it is used through the class name and is never
 * instantiated directly.
 */
public abstract class LogFields {
    // built for its constructor's effects only; the instance is not kept
    static {
        // Runs before any field below is built, since static blocks and field initializers execute
        // from top to bottom.
        new ProtoField(13, new ServiceFactory(25), new FieldNumber(3));
    }

    public static final ProtoField requestUptimeField = new ProtoField(13, new FieldIndex(2), new FieldNumber(15));
    public static final ProtoField clientInfoField = new ProtoField(13, new FieldIndex(14), new FieldNumber(27));
    public static final ProtoField logSourceField = new ProtoField(13, new FieldIndex(21), new FieldNumber(29));
    public static final ProtoField logSourceNameField = new ProtoField(13, new FieldIndex(23), new ShortcutQueryFunction(0));
    public static final ProtoField logEventsField = new ProtoField(13, new FieldIndex(0), new FieldNumber(12));
    public static final ProtoField sourceExtensionField = new ProtoField(13, new FieldIndex(11), new FieldNumber(23));
    public static final ProtoField experimentIdsField = new ProtoField(13, new FieldIndex(22), new ShortcutQueryFunction(1));
    public static final ProtoField eventDataField = new ProtoField(13, new FieldIndex(24), new ShortcutQueryFunction(2));
    public static final ProtoField eventCodeField = new ProtoField(13, new FieldIndex(25), new FieldNumber(2));

    public static final ProtoField productIdField = new ProtoField(13, new ServiceFactory(26), new FieldNumber(4));
    public static final ProtoField productSupportField = new ProtoField(13, new ServiceFactory(27), new FieldNumber(5));
    public static final ProtoField eventTimezoneField = new ProtoField(13, new ServiceFactory(28), new FieldNumber(6));
    public static final ProtoField networkInfoField = new ProtoField(13, new ServiceFactory(29), new FieldNumber(7));
    public static final ProtoField deviceInfoField = new ProtoField(13, new FieldIndex(1), new FieldNumber(8));

    // built for its constructor's effects only; the instance is not kept
    static {
        // Runs after deviceInfoField and before osInfoField are constructed.
        new ProtoField(13, new FieldIndex(3), new FieldNumber(9));
    }

    public static final ProtoField osInfoField = new ProtoField(13, new FieldIndex(4), new FieldNumber(10));
    /**
     * Unlike the other pairs, takes shared INSTANCE singletons rather than freshly built parts.
     */
    public static final ProtoFieldPair sessionPair = new ProtoFieldPair(Origin.INSTANCE, OriginValue.INSTANCE);
    public static final ProtoFieldPair experimentPair = new ProtoFieldPair(new FieldIndex(5), new FieldNumber(11));

    public static final ProtoFieldPair deviceInfoPair = new ProtoFieldPair(new FieldIndex(6), new FieldNumber(13));

    public static final ProtoFieldPair osInfoPair = new ProtoFieldPair(new FieldIndex(7), new FieldNumber(14));

    public static final ProtoField sequenceField = new ProtoField(13, new FieldIndex(8), new FieldNumber(16));
    public static final ProtoField sessionField = new ProtoField(13, new FieldIndex(9), new FieldNumber(17));
    public static final ProtoFieldPair locationPair = new ProtoFieldPair(new FieldIndex(10), new FieldNumber(18));
    public static final ProtoFieldPair networkPair = new ProtoFieldPair(new FieldIndex(12), new FieldNumber(19));
    public static final ProtoFieldPair prefsPair = new ProtoFieldPair(new FieldIndex(13), new FieldNumber(20));

    /**
     * Declared as a ProtoField with the leading 13, not as a ProtoFieldPair, and so is configPair
     * below.
     */
    public static final ProtoField userPair = new ProtoField(13, new FieldIndex(15), new FieldNumber(21));
    public static final ProtoField configPair = new ProtoField(13, new FieldIndex(16), new FieldNumber(22));
    public static final ProtoField settingsField = new ProtoField(13, new FieldIndex(17), new FieldNumber(24));
    public static final ProtoFieldPair appPair = new ProtoFieldPair(new FieldIndex(18), new FieldNumber(25));
    public static final ProtoFieldPair deviceLogPair = new ProtoFieldPair(new FieldIndex(19), new FieldNumber(26));
    public static final ProtoFieldPair metricPair = new ProtoFieldPair(new FieldIndex(20), new FieldNumber(28));

    /**
     * Returns the lookup result for value, or Boolean.FALSE when value is null or the lookup
     * yields null, because false is autoboxed into the Object return. A null value skips the
     * lookup entirely, so passing null gives false without calling lookup. Callers cannot tell a
     * missing entry from a stored Boolean.FALSE.
     */
    public static final Object valueOrFalse(Object value, FieldLookup lookup, LookupKey key) {
        if (value != null) {
            value = lookup.get(key, value);
            if (value != null) {
                return value;
            }
        }
        return false;
    }

}
