package app.core;

import kotlin.coroutines.Continuation;

public interface ValueSource extends ValueSourceParent {
    /**
     * The source's value. Suspending: returns COROUTINE_SUSPENDED and resumes continuation with the
     * value once it is there (CoroutineBody 9).
     */
    Object get(Continuation<?> continuation);

    /** Brings the entry shown now up to date (nothing when none is shown). */
    default void update() {
        compareAndUpdate(this, null, false, null, 5);
    }

    static void release(ValueSource valueSource, ValueEntry valueEntry) {
        ((ValueSourceImpl) valueSource).setEntry(valueEntry, null);
    }

    static Object transform(ValueSource _this, ActionFunction actionFunction, Continuation continuation) {
        return ((ValueSourceImpl) _this).transform(null, actionFunction, continuation);
    }

    /**
     * Shows the alert dialog build fills in ({@link AlertDialogHost}) over the launcher screen in
     * front, from scope on the main thread; nothing when no screen is in front.
     */
    static void post(kotlinx.coroutines.CoroutineScope scope, Action build) {
        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), 0, (dialogScope, continuation) -> {
            new DialogManager().show(new BuilderDialogContent() {
                @Override
                public void fill(DialogBuilder builder) {
                    build.invoke(builder);
                }
            });
            return UnitValue.INSTANCE;
        }, 2);
    }

    static ResultHolder resolve(ValueSource valueSource, ActionFunction actionFunction) {
        return ((ValueSourceImpl) valueSource).resolve(null, actionFunction);
    }

    /**
     * Bit 1 of i drops valueEntry and bit 4 drops valueFilter; a null argument skips that check.
     */
    static boolean compareAndUpdate(ValueSource _this, ValueEntry valueEntry, boolean z, ValueFilter valueFilter, int i) {
        ValueFilter valueFilter2;
        if ((i & 1) != 0) {
            valueEntry = null;
        }
        if ((i & 4) != 0) {
            valueFilter = null;
        }
        ValueSourceImpl valueSourceImpl = (ValueSourceImpl) _this;
        StateHolder state = valueSourceImpl.state;
        ValueEntry valueEntry3 = (ValueEntry) state.getValue();
        if (valueEntry3 != null) {
            // false only when nothing is held or the given entry differs; the filter must be the
            // same instance.
            if (valueEntry != null && !valueEntry.equals(valueEntry3)) {
                return false;
            }
            if (valueFilter != null) {
                valueFilter2 = valueEntry3.filter;
                if (valueFilter != valueFilter2) {
                    return false;
                }
            }
            if (z) {
                // With z set, an entry that is not ready is left alone but still counts as
                // success.
                if (!valueEntry3.isReady()) {
                    return true;
                }
            }
            valueEntry3.update();
            // The copy is stored only if state still holds this entry after update, so a
            // replacement made during update survives.
            boolean same = ReferenceUtils.same(state.getValue(), valueEntry3);
            if (same) {
                state.setValue(valueEntry3.copy());
                return true;
            }
            return true;
        }
        return false;
    }

    /** {@link #resolve(ValueSource, ActionFunction)} for a step written as an Action. */
    static ResultHolder resolve(ValueSource valueSource, Action action) {
        return ((ValueSourceImpl) valueSource).resolve(null, action::invoke);
    }
}
