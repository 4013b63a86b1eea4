/*
 * Two-argument suspend lambda working on an ItemLoader, where label picks the job. Label 0
 * rebuilds the loader's entry list from its store, and label 1 marks the loader loaded and
 * notifies it. invoke creates a fresh copy for the given completion and runs it straight away.
 */
package app.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

// Package: app.core

public final class SuspendLambdaImpl extends SuspendLambdaBase implements CoroutineFunction {
    public final int label;
    public final ItemLoader owner;

    public SuspendLambdaImpl(ItemLoader loader, Continuation continuation, int i) {
        // The 2 matches the two arguments taken by invoke.
        super(2, continuation);
        this.label = i;
        this.owner = loader;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = UnitValue.INSTANCE;
        switch (this.label) {
            case 0: {
                Continuation continuation = (Continuation) completion;
                // A new instance is made for each call, so the state of this one is never reused.
                SuspendLambdaImpl lambda = (SuspendLambdaImpl) create(continuation, receiver);
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                Continuation continuation = (Continuation) completion;
                SuspendLambdaImpl lambda = (SuspendLambdaImpl) create(continuation, receiver);
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        switch (this.label) {
            case 0:
                return new SuspendLambdaImpl(this.owner, continuation, 0);
            default:
                // Any label other than 0 gives a copy with label 1.
                return new SuspendLambdaImpl(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = UnitValue.INSTANCE;
        ItemLoader loader = this.owner;
        switch (this.label) {
            case 0:
                // Rethrows if the resumed result holds a failure, so a failed resume never reaches
                // the loader.
                ResultUtils.throwOnFailure(result);
                List<AbstractIconHolder> all = ((ItemStore) loader.store).items.all();
                ArrayList entryList = new ArrayList();
                // Items whose conversion gives null are left out, so the list can be shorter than
                // the store's items.
                for (AbstractIconHolder iconHolder : all) {
                    ItemEntry entry = ItemLoader.toItem(iconHolder);
                    if (entry != null) {
                        entryList.add(entry);
                    }
                }
                // Swaps the whole list in at once instead of changing the old list.
                loader.entries = entryList;
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                // The flag is set before notifyLoaded runs, so anything notified already sees it
                // as true.
                loader.loaded = true;
                loader.notifyLoaded();
                return unit;
        }
    }
}
