/*
 * Rebuilds values from the Boolean, number, String and list forms their savers stored, choosing
 * the rebuild by index. Lists are read by position, and nested slots go back through restore with
 * the LogFields saver for that slot, so each case depends on that saver yielding the type it casts
 * to. Stored numbers are read through Number, so any boxed numeric type is accepted. Indices with
 * no case, such as 0 and 1, throw IllegalStateException.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The restore halves of the LogFields savers, one per index: each turns what {@link FieldIndex}
 * (or ServiceFactory) stored back into the value, restoring nested values with their own savers.
 */
public final class FieldNumber implements ActionFunction {
    /** Which saver this is. */
    public final int index;

    public FieldNumber(int index) {
        this.index = index;
    }

    /** A nested value restored with saver; a ProtoField restores a stored false as null. */
    static Object restore(Object saved, FieldLookup saver) {
        // The saver must be a ProtoFieldPair or a ProtoField; any other FieldLookup fails here
        // with a ClassCastException.
        if (saver instanceof ProtoFieldPair) {
            return ((ProtoFieldPair) saver).restore(saved);
        }
        return ((ProtoField) saver).restore(saved);
    }

    private static float floatAt(List list, int i) {
        return ((Number) list.get(i)).floatValue();
    }

    private static int intAt(List list, int i) {
        return ((Number) list.get(i)).intValue();
    }

    @Override
    public Object invoke(Object saved) {
        switch (this.index) {
            case 2: {
                List list = (List) saved;
                // Four link styles in a fixed order, each a span style restored with the same
                // saver as the others.
                return new LinkStyles((ShortcutConfig) restore(list.get(0), LogFields.eventDataField),
                        (ShortcutConfig) restore(list.get(1), LogFields.eventDataField),
                        (ShortcutConfig) restore(list.get(2), LogFields.eventDataField),
                        (ShortcutConfig) restore(list.get(3), LogFields.eventDataField));
            }
            case 3: {
                // a link: its URL and its styles
                List list = (List) saved;
                return new LogEntry(list.get(0), restore(list.get(1), LogFields.eventCodeField));
            }
            case 4:
                return new FlagsValue(((Number) saved).intValue());
            case 5: {
                List list = (List) saved;
                return new GroupValue(floatAt(list, 0), floatAt(list, 1));
            }
            case 6: {
                List list = (List) saved;
                LongValue firstLine = (LongValue) restore(list.get(0), LogFields.experimentPair);
                LongValue restLine = (LongValue) restore(list.get(1), LogFields.experimentPair);
                // Both line indents are stored as boxed text sizes; their packed longs are
                // unwrapped into the category.
                return new ShortcutCategory(firstLine.value, restLine.value);
            }
            case 7:
                return new TypeRef(((Number) saved).intValue());
            case 8:
                return new StateValue(((Number) saved).floatValue());
            case 9: {
                List list = (List) saved;
                // Start goes back into the upper 32 bits and end into the lower; masking end keeps
                // a negative int from sign-extending over the start. Example: [3, 7] gives
                // 0x0000000300000007.
                return new LongCompare(((long) intAt(list, 0) << 32) | (intAt(list, 1) & 0xFFFFFFFFL));
            }
            case 10: {
                List list = (List) saved;
                LongCompare color = (LongCompare) restore(list.get(0), LogFields.sessionPair);
                LongCompare offset = (LongCompare) restore(list.get(1), LogFields.deviceInfoPair);
                // Shadow slots are the packed colour, the packed offset, then the blur radius as a
                // float.
                return new ExtraKind(color.value, offset.value, floatAt(list, 2));
            }
            case 11: {
                // A stored false marks an unspecified size and restores to UNSPECIFIED_UNIT.
                if (Boolean.FALSE.equals(saved)) {
                    return new LongValue(FieldIndex.UNSPECIFIED_UNIT);
                }
                List list = (List) saved;
                long unit = (Long) restore(list.get(1), LogFields.metricPair);
                // The restored unit already sits in the high bits, so OR-ing in the float's raw
                // bits in the low 32 rebuilds the size. Example: 16f (bits 0x41800000) with unit
                // 1L << 32 gives 0x141800000.
                return new LongValue(unit | (Float.floatToRawIntBits(floatAt(list, 0)) & 0xFFFFFFFFL));
            }
            case 12:
                return new UrlValue((String) saved);
            case 13: {
                if (Boolean.FALSE.equals(saved)) {
                    return new LongCompare(LongCompare.UnspecifiedPackedFloats);
                }
                List list = (List) saved;
                // The x float's bits go in the upper half and y's in the lower, the masking again
                // keeping y's sign bit out of x.
                return new LongCompare(((long) Float.floatToRawIntBits(floatAt(list, 0)) << 32)
                        | (Float.floatToRawIntBits(floatAt(list, 1)) & 0xFFFFFFFFL));
            }
            case 14:
                return ((Number) saved).floatValue();
            case 15: {
                List list = (List) saved;
                return new AnnotatedText((String) list.get(0), (List) restore(list.get(1), LogFields.clientInfoField));
            }
            case 16: {
                List list = (List) saved;
                ArrayList tags = new ArrayList(list.size());
                for (Object locale : list) {
                    // Each element is restored to a Locale and turned back into its language tag,
                    // since IndexValue holds tags rather than Locale objects.
                    tags.add(((Locale) restore(locale, LogFields.sessionField)).toLanguageTag());
                }
                return new IndexValue(tags);
            }
            case 17:
                return Locale.forLanguageTag((String) saved);
            case 18:
                return new IdValue(((Number) saved).intValue());
            case 19:
                return new NameValue(((Number) saved).intValue());
            case 20:
                return new RankValue(((Number) saved).intValue());
            case 21:
                return new SectionValue(((Number) saved).intValue());
            case 22:
                return new OptionsValue(((Number) saved).intValue());
            case 23: {
                // a clickable annotation: its tag and its link styles
                List list = (List) saved;
                return new LogEntry(list.get(0), restore(list.get(1), LogFields.eventCodeField));
            }
            case 24: {
                List list = (List) saved;
                Float alignment = (Float) restore(list.get(0), LogFields.osInfoPair);
                Integer trim = (Integer) restore(list.get(1), LogFields.appPair);
                // Alignment and trim are restored separately, each with its own saver, and passed
                // on as boxed values.
                return new ColorValue(alignment, trim);
            }
            case 25:
            case 26:
                // Both indices store a bare number and restore it as an int.
                return ((Number) saved).intValue();
            case 28:
                return ((Number) saved).longValue();
            case 27: {
                List list = (List) saved;
                // One restored range per stored element, kept in the stored order.
                ArrayList ranges = new ArrayList(list.size());
                for (Object range : list) {
                    ranges.add(restore(range, LogFields.logSourceField));
                }
                return ranges;
            }
            case 29:
                return restoreRange((List) saved);
            default:
                throw new IllegalStateException("No saver " + this.index);
        }
    }

    /** A range stored by FieldIndex as [kind, item, start, end, tag]. */
    private static AnnotatedRange restoreRange(List list) {
        // Slots are [kind, item, start, end, tag]; the kind string chooses the saver that restores
        // the item.
        String kind = (String) list.get(0);
        Object saved = list.get(1);
        Object item;
        switch (kind) {
            case "Paragraph":
                item = restore(saved, LogFields.experimentIdsField);
                break;
            case "Span":
                item = restore(saved, LogFields.eventDataField);
                break;
            case "VerbatimTts":
                item = restore(saved, LogFields.logSourceNameField);
                break;
            case "Url":
                item = restore(saved, LogFields.logEventsField);
                break;
            // Any other kind, such as String, stored the item as is, so it is used unchanged.
            default:
                item = saved;
                break;
        }
        // Start and end go through Number so any boxed numeric form is accepted; the tag must be a
        // String or null.
        return new AnnotatedRange(item, intAt(list, 2), intAt(list, 3), (String) list.get(4));
    }
}
