package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * The save halves of the LogFields savers, one per index: each turns a value into what is stored
 * for it (a Boolean, a number, a String or a list of those), saving nested values with their own
 * savers through {@link LogFields#valueOrFalse}. The restore halves are {@link FieldNumber}'s.
 */
public final class FieldIndex implements CoroutineFunction {
    /** The unspecified text size: no unit, NaN as its number. */
    static final long UNSPECIFIED_UNIT = 0x7FC00000L;
    /** The bits of a packed text size that hold its unit (1L << 32 sp, 2L << 32 em). */
    static final long UNIT_TYPE_MASK = 0xFF00000000L;

    /** Which saver this is. */
    public final int index;

    public FieldIndex(int index) {
        this.index = index;
    }

    private static Object save(Object value, FieldLookup saver, LookupKey key) {
        return LogFields.valueOrFalse(value, saver, key);
    }

    /** A packed text size, boxed as a {@link LongValue} or as a {@link LongCompare}. */
    static long packed(Object value) {
        return value instanceof LongValue ? ((LongValue) value).value : ((LongCompare) value).value;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        LookupKey key = (LookupKey) arg1;
        switch (this.index) {
            case 0:
                // a URL annotation: its URL
                return ((UrlValue) arg2).url;
            case 1:
                // a baseline shift: its multiplier
                return ((StateValue) arg2).value;
            case 2: {
                AnnotatedText text = (AnnotatedText) arg2;
                return CollectionsKt.arrayListOf(new Object[]{text.text,
                        save(text.annotations, LogFields.clientInfoField, key)});
            }
            case 3: {
                // a text range packed as start (upper half) and end (lower half)
                long range = ((LongCompare) arg2).value;
                return CollectionsKt.arrayListOf(new Object[]{(int) (range >> 32), (int) range});
            }
            case 4: {
                ExtraKind shadow = (ExtraKind) arg2;
                return CollectionsKt.arrayListOf(new Object[]{
                        save(new LongCompare(shadow.color), LogFields.sessionPair, key),
                        save(new LongCompare(shadow.offset), LogFields.deviceInfoPair, key),
                        shadow.blurRadius});
            }
            case 5: {
                // a text size: unspecified as false, else its number and unit
                long unit = packed(arg2);
                if (unit == UNSPECIFIED_UNIT) {
                    return false;
                }
                return CollectionsKt.arrayListOf(new Object[]{Float.intBitsToFloat((int) unit),
                        save(unit & UNIT_TYPE_MASK, LogFields.metricPair, key)});
            }
            case 6: {
                // an offset: unspecified as false, else x and y
                long offset = ((LongCompare) arg2).value;
                if (offset == LongCompare.UnspecifiedPackedFloats) {
                    return false;
                }
                return CollectionsKt.arrayListOf(new Object[]{Float.intBitsToFloat((int) (offset >> 32)),
                        Float.intBitsToFloat((int) offset)});
            }
            case 7:
                // a line-height alignment: its ratio
                return (Float) arg2;
            case 8: {
                IndexValue locales = (IndexValue) arg2;
                ArrayList list = new ArrayList(locales.languageTags.size());
                for (String tag : locales.languageTags) {
                    list.add(save(Locale.forLanguageTag(tag), LogFields.sessionField, key));
                }
                return list;
            }
            case 9:
                return ((Locale) arg2).toLanguageTag();
            case 10:
                return ((IdValue) arg2).value;
            case 11: {
                // a clickable annotation: its tag and its link styles
                LogEntry entry = (LogEntry) arg2;
                return CollectionsKt.arrayListOf(new Object[]{entry.label,
                        save(entry.kind, LogFields.eventCodeField, key)});
            }
            case 12:
                return ((NameValue) arg2).value;
            case 13:
                return ((RankValue) arg2).value;
            case 14: {
                List ranges = (List) arg2;
                ArrayList list = new ArrayList(ranges.size());
                for (Object range : ranges) {
                    list.add(save(range, LogFields.logSourceField, key));
                }
                return list;
            }
            case 15:
                return ((SectionValue) arg2).value;
            case 16:
                return ((OptionsValue) arg2).value;
            case 17: {
                ColorValue style = (ColorValue) arg2;
                return CollectionsKt.arrayListOf(new Object[]{
                        save(style.alignment, LogFields.osInfoPair, key),
                        save(style.trim, LogFields.appPair, key)});
            }
            case 18:
            case 19:
                // a line-height trim or mode: the int itself
                return (Integer) arg2;
            case 20:
                // a text size's unit: the long itself
                return (Long) arg2;
            case 21:
                return saveRange((AnnotatedRange) arg2, key);
            case 22: {
                ShortcutSpec spec = (ShortcutSpec) arg2;
                ShortcutCategory indent = spec.category;
                ColorValue lineHeightStyle = spec.color;
                return CollectionsKt.arrayListOf(new Object[]{
                        save(new IdValue(spec.id), LogFields.locationPair, key),
                        save(new NameValue(spec.name), LogFields.networkPair, key),
                        save(new LongValue(spec.time), LogFields.experimentPair, key),
                        save(indent != null ? new TimeRange(indent.firstLine, indent.restLine) : null,
                                LogFields.eventTimezoneField, key),
                        save(spec.boolValue, CacheFactory.boolAdapter, key),
                        save(lineHeightStyle, LogFields.settingsField, key),
                        save(new ByteValue(spec.byteValue), CacheFactory.byteAdapter, key),
                        save(new RankValue(spec.rank), LogFields.prefsPair, key),
                        save(spec.toggle, CacheFactory.toggleAdapter, key)});
            }
            case 23:
                return ((StringValue) arg2).value;
            case 24: {
                ShortcutConfig style = (ShortcutConfig) arg2;
                GroupValue transform = style.geometricTransform;
                FlagsValue decoration = style.decoration;
                return CollectionsKt.arrayListOf(new Object[]{
                        save(new LongCompare(style.color), LogFields.sessionPair, key),
                        save(new LongCompare(style.fontSize), LogFields.experimentPair, key),
                        save(style.fontWeight, LogFields.networkInfoField, key),
                        save(style.fontStyle, LogFields.userPair, key),
                        save(style.fontSynthesis, LogFields.configPair, key),
                        // the font family is not saved
                        -1,
                        style.fontFeatureSettings,
                        save(new LongCompare(style.letterSpacing), LogFields.experimentPair, key),
                        save(style.baselineShift, LogFields.deviceInfoField, key),
                        save(transform != null ? new Tuple(transform.scaleX, transform.skewX) : null,
                                LogFields.productSupportField, key),
                        save(style.locales, LogFields.sequenceField, key),
                        save(new LongCompare(style.background), LogFields.sessionPair, key),
                        save(decoration != null ? new ValueHolder(decoration.value) : null,
                                LogFields.productIdField, key),
                        save(style.shadow, LogFields.osInfoField, key)});
            }
            case 25: {
                LinkStyles styles = (LinkStyles) arg2;
                return CollectionsKt.arrayListOf(new Object[]{
                        save(styles.style, LogFields.eventDataField, key),
                        save(styles.focusedStyle, LogFields.eventDataField, key),
                        save(styles.hoveredStyle, LogFields.eventDataField, key),
                        save(styles.pressedStyle, LogFields.eventDataField, key)});
            }
            case 26: {
                // a platform paragraph style: whether font padding is included, then its emoji
                // support
                BoolValue style = (BoolValue) arg2;
                return CollectionsKt.arrayListOf(new Object[]{style.enabled,
                        save(new FlagValue(style.flag), CacheFactory.intAdapter, key)});
            }
            case 27:
                return ((ByteValue) arg2).value;
            case 28: {
                // a text motion: its linearity, then whether subpixel positioning is on
                ToggleValue motion = (ToggleValue) arg2;
                return CollectionsKt.arrayListOf(new Object[]{
                        save(new IdFlag(motion.idFlag), CacheFactory.idFlagAdapter, key), motion.enabled});
            }
            case 29:
                return ((FlagValue) arg2).value;
            case 30:
                return ((IdFlag) arg2).value;
            default:
                throw new IllegalStateException("No saver " + this.index);
        }
    }

    /** A range as [kind, item, start, end, tag]; the item is saved with the saver of its kind. */
    private static Object saveRange(AnnotatedRange range, LookupKey key) {
        Object item = range.item;
        String kind;
        Object saved;
        if (item instanceof ShortcutSpec) {
            kind = "Paragraph";
            saved = save(item, LogFields.experimentIdsField, key);
        } else if (item instanceof ShortcutConfig) {
            kind = "Span";
            saved = save(item, LogFields.eventDataField, key);
        } else if (item instanceof StringValue) {
            kind = "VerbatimTts";
            saved = save(item, LogFields.logSourceNameField, key);
        } else if (item instanceof UrlValue) {
            kind = "Url";
            saved = save(item, LogFields.logEventsField, key);
        } else {
            kind = "String";
            saved = item;
        }
        return CollectionsKt.arrayListOf(new Object[]{kind, saved, range.start, range.end, range.tag});
    }
}
