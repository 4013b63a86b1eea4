/*
 * One Parcelable.Creator class serves thirty parcelable types, chosen by the integer type code
 * given at construction. Both newArray and createFromParcel switch on the same codes: 0 through 28
 * have their own cases, and any other value falls to UriHolder. The two switches must stay paired,
 * so adding or renumbering a type means editing both. Each createFromParcel case reads fields in a
 * fixed order, which must match the order in which the type's writer stores them.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import dralalio.launcher.theming.color_palette.ColorPalette;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Shared creator for type 0, the ComplianceOptionsWrapper layout.
     */
    public static final TypedParcelCreator DEFAULT_CREATOR = new TypedParcelCreator(0);
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ComplianceOptionsWrapper[i];
            case 1:
                return new IntentResult[i];
            case 2:
                return new BooleanSavedState[i];
            case 3:
                return new ColorPalette[i];
            case 4:
                return new EntryState[i];
            case 5:
                return new ResultState[i];
            case 6:
                return new RangeSavedState[i];
            case 7:
                return new CombinedPalettes[i];
            case 8:
                return new ParceledState[i];
            case 9:
                return new ParceledRecord[i];
            case 10:
                return new LaunchedRequest[i];
            case 11:
                return new ManagerSavedState[i];
            case 12:
                return new ParceledEntry[i];
            case 13:
                return new IntPair[i];
            case 14:
                return new SenderRequest[i];
            case 15:
                return new com.auth0.android.jwt.JWT[i];
            case 16:
                return new AnchorSavedState[i];
            case 17:
                return new AnimationSavedState[i];
            case 18:
                return new IntegerSavedState[i];
            case 19:
                return new IndexSavedState[i];
            case 20:
                return new ParcelImpl[i];
            case 21:
                return new FloatValue[i];
            case 22:
                return new IntValue[i];
            case 23:
                return new LongValue[i];
            case 24:
                return new SpanItem[i];
            case 25:
                return new GridSavedState[i];
            case 26:
                return new ParceledItem[i];
            case 27:
                return new EmptyParcelable[i];
            case 28:
                return new StringTriple[i];
            default:
                return new UriHolder[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ComplianceOptionsWrapper options;
        Object created;
        Object result;
        // Used only by case 16. It starts true and is cleared unless the stored int is exactly 1.
        boolean flag = true;
        switch (this.type) {
            case 0:
                int startPosition = parcel.dataPosition();
                // Without the object header, rewind the consumed int and fall back to the default instance.
                if (parcel.readInt() != -204102970) {
                    parcel.setDataPosition(startPosition - 4);
                    options = ComplianceOptionsWrapper.DEFAULT;
                } else {
                    // readHeader returns the end offset of this object, and the loop consumes
                    // fields until the data position reaches it.
                    int end = ParcelFieldReader.readHeader(parcel);
                    boolean enabled = false;
                    // A field missing from the parcel keeps its default here: null options and
                    // enabled false.
                    ComplianceOptions complianceOptions = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        // The char cast keeps only the low 16 bits as the field id, so a header of
                        // 0x00040002 selects field 2.
                        char fieldId = (char) header;
                        if (fieldId == 1) {
                            complianceOptions = (ComplianceOptions) ParcelFieldReader.readParcelable(parcel, header, ComplianceOptions.CREATOR);
                        } else if (fieldId != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            enabled = ParcelFieldReader.readBoolean(parcel, header);
                        }
                    }
                    ParcelFieldReader.ensureAtEnd(parcel, end);
                    options = new ComplianceOptionsWrapper(complianceOptions, enabled);
                }
                result = options;
                break;
            case 1:
                int resultCode = parcel.readInt();
                Intent intent = null;
                // An int presence flag comes after the result code. A nonzero flag means an Intent
                // follows, and 0 leaves the intent null.
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                result = new IntentResult(intent, resultCode);
                break;
            case 2:
                BooleanSavedState booleanState = new BooleanSavedState(parcel);
                booleanState.value = parcel.readByte() != 0;
                result = booleanState;
                break;
            case 3:
                // Java evaluates arguments left to right, so the four ints are passed in the same
                // order as they sit in the parcel.
                result = new ColorPalette(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
                break;
            case 4:
                result = new EntryState(parcel);
                break;
            case 5:
                result = new ResultState(parcel);
                break;
            case 6:
                RangeSavedState rangeState = new RangeSavedState(parcel);
                rangeState.minValue = parcel.readFloat();
                rangeState.maxValue = parcel.readFloat();
                ArrayList values = new ArrayList();
                rangeState.values = values;
                parcel.readList(values, Float.class.getClassLoader());
                rangeState.step = parcel.readFloat();
                // createBooleanArray reads a length-prefixed array, and only its first element is
                // used. The writer must therefore store at least one element.
                rangeState.focused = parcel.createBooleanArray()[0];
                result = rangeState;
                break;
            case 7:
                Parcelable.Creator creator = ColorPalette.CREATOR;
                // The four palettes are read back to back, in argument order, by ColorPalette's
                // own creator.
                result = new CombinedPalettes((ColorPalette) creator.createFromParcel(parcel), (ColorPalette) creator.createFromParcel(parcel), (ColorPalette) creator.createFromParcel(parcel), (ColorPalette) creator.createFromParcel(parcel));
                break;
            case 8:
                result = new ParceledState(parcel);
                break;
            case 9:
                result = new ParceledRecord(parcel);
                break;
            case 10:
                LaunchedRequest launchedRequest = new LaunchedRequest();
                launchedRequest.key = parcel.readString();
                launchedRequest.requestCode = parcel.readInt();
                result = launchedRequest;
                break;
            case 11:
                ManagerSavedState managerState = new ManagerSavedState();
                // These defaults are replaced by the reads below. The parcel order is: active
                // keys, added keys, entries, entry index, primary key, result keys, results,
                // launched requests.
                managerState.primaryKey = null;
                managerState.resultKeys = new ArrayList<>();
                managerState.results = new ArrayList<>();
                managerState.activeKeys = parcel.createStringArrayList();
                managerState.addedKeys = parcel.createStringArrayList();
                managerState.entries = parcel.createTypedArray(EntryState.CREATOR);
                managerState.entryIndex = parcel.readInt();
                managerState.primaryKey = parcel.readString();
                managerState.resultKeys = parcel.createStringArrayList();
                managerState.results = parcel.createTypedArrayList(ResultState.CREATOR);
                managerState.launchedRequests = parcel.createTypedArrayList(LaunchedRequest.CREATOR);
                result = managerState;
                break;
            case 12:
                result = new ParceledEntry(parcel);
                break;
            case 13:
                result = new IntPair(parcel.readInt(), parcel.readInt());
                break;
            case 14:
                // The parcel holds an IntentSender, then an Intent, then two ints, in that order.
                result = new SenderRequest((IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader()), (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
                break;
            case 15:
                created = new com.auth0.android.jwt.JWT(parcel.readString());
                result = created;
                break;
            case 16:
                AnchorSavedState anchorState = new AnchorSavedState();
                anchorState.anchorPosition = parcel.readInt();
                anchorState.anchorOffset = parcel.readInt();
                if (parcel.readInt() != 1) {
                    flag = false;
                }
                anchorState.anchorFromEnd = flag;
                result = anchorState;
                break;
            case 17:
                AnimationSavedState animationState = new AnimationSavedState(parcel);
                animationState.animationName = parcel.readString();
                animationState.progress = parcel.readFloat();
                // Only an exact 1 means playing; 0 or any other value reads as false.
                animationState.playing = parcel.readInt() != 1 ? false : true;
                animationState.assetFolder = parcel.readString();
                animationState.repeatMode = parcel.readInt();
                animationState.repeatCount = parcel.readInt();
                result = animationState;
                break;
            case 18:
                IntegerSavedState integerState = new IntegerSavedState(parcel);
                // readValue returns a boxed Integer, which may be null, so the value may be
                // absent.
                integerState.value = (Integer) parcel.readValue(IntegerSavedState.class.getClassLoader());
                result = integerState;
                break;
            case 19:
                IndexSavedState indexState = new IndexSavedState(parcel);
                indexState.index = parcel.readInt();
                result = indexState;
                break;
            case 20:
                created = ParcelImpl.CREATOR.createFromParcel(parcel);
                result = created;
                break;
            case 21:
                result = new FloatValue(parcel.readFloat());
                break;
            case 22:
                result = new IntValue(parcel.readInt());
                break;
            case 23:
                result = new LongValue(parcel.readLong());
                break;
            case 24:
                SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.gapDirection = parcel.readInt();
                // hasGapAfter is true only when the stored int equals 1.
                spanItem.hasGapAfter = parcel.readInt() != 1 ? false : true;
                int gapCount = parcel.readInt();
                // A count of 0 or less allocates no array. A count of 3 allocates int[3], and
                // readIntArray then reads the array's own length prefix and its three ints into
                // it.
                if (gapCount > 0) {
                    int[] gapPerSpan = new int[gapCount];
                    spanItem.gapPerSpan = gapPerSpan;
                    parcel.readIntArray(gapPerSpan);
                }
                result = spanItem;
                break;
            case 25:
                GridSavedState gridState = new GridSavedState();
                gridState.anchorPosition = parcel.readInt();
                gridState.visibleAnchorPosition = parcel.readInt();
                int offsetCount = parcel.readInt();
                // The size is recorded as read, even when it is 0 or negative; the array is only
                // allocated for a positive count.
                gridState.spanOffsetsSize = offsetCount;
                if (offsetCount > 0) {
                    int[] offsets = new int[offsetCount];
                    gridState.spanOffsets = offsets;
                    parcel.readIntArray(offsets);
                }
                int lookupCount = parcel.readInt();
                gridState.spanLookupSize = lookupCount;
                if (lookupCount > 0) {
                    int[] lookup = new int[lookupCount];
                    gridState.spanLookup = lookup;
                    parcel.readIntArray(lookup);
                }
                // The three layout flags are ints, and only the value 1 means true.
                gridState.reverseLayout = parcel.readInt() == 1;
                gridState.anchorLayoutFromEnd = parcel.readInt() == 1;
                gridState.lastLayoutRtl = parcel.readInt() != 1 ? false : true;
                // The full-span list is read with SpanItem's class loader, so its elements come
                // back through the type 24 case.
                gridState.fullSpanItems = parcel.readArrayList(SpanItem.class.getClassLoader());
                result = gridState;
                break;
            case 26:
                result = new ParceledItem(parcel);
                break;
            case 27:
                // The stored int is read only to move the position past it. Every parcel yields
                // the same shared instance.
                parcel.readInt();
                result = EmptyParcelable.INSTANCE;
                break;
            case 28:
                // The three strings are passed to the constructor in the order they are read.
                result = new StringTriple(parcel.readString(), parcel.readString(), parcel.readString());
                break;
            default:
                // Any type code outside 0 to 28 reaches this branch, which reads a single Uri.
                result = new UriHolder((Uri) parcel.readParcelable(UriHolder.class.getClassLoader()));
                break;
        }
        return result;
    }
}
