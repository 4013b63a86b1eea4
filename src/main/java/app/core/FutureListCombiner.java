package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Async transform that works in one of two modes, chosen by which constructor is called. Mode 0
 * checks the held futures and either exits early with null or returns a combined future built with
 * a NoOpCombiner. Mode 1 packs the config, input, size and futures into a CombineStep and runs it
 * as async work on the config's executor.
 */
public final class FutureListCombiner implements AsyncTransform {

    public final int mode;
    public final FutureCombineConfig config;
    public final int size;
    public final ArrayList futures;

    /**
     * Parameter order (config, int, list) selects mode 0.
     */
    public FutureListCombiner(FutureCombineConfig combineConfig, int i, ArrayList arrayList) {
        this.mode = 0;
        this.config = combineConfig;
        this.size = i;
        this.futures = arrayList;
    }

    /**
     * Parameter order (config, list, int) selects mode 1; mixing up the two overloads changes
     * behaviour silently.
     */
    public FutureListCombiner(FutureCombineConfig combineConfig, ArrayList arrayList, int i) {
        this.mode = 1;
        this.config = combineConfig;
        this.futures = arrayList;
        this.size = i;
    }

    /**
     * In mode 0 the argument is ignored; in mode 1 it must be a CombineInput, or the cast throws
     * ClassCastException.
     */
    public final ListenableFuture apply(Object obj) throws ExecutionException {
        int currentMode = this.mode;
        int count = this.size;
        ArrayList arrayList = this.futures;
        FutureCombineConfig combineConfig = this.config;
        int index = 0;
        switch (currentMode) {
            case 0:
                ArrayList results = new ArrayList(count);
                // Walks the first size entries, so a size larger than the list throws
                // IndexOutOfBoundsException.
                while (index < count) {
                    // Boolean.TRUE.equals treats a null result from getDone as not done.
                    if (Boolean.TRUE.equals(FutureUtils.getDone((Future) arrayList.get(index)))) {
                        // Fails with NullPointerException if the matching item is missing
                        ((List) combineConfig.items).get(index).getClass();
                        CombineSupport.onEarlyExit();
                        return null;
                    }
                    index++;
                }
                FutureList futureList = FutureList.copyOf(results);
                NoOpCombiner combiner = new NoOpCombiner();
                CombinedListFuture combinedFuture = new CombinedListFuture(futureList, true);
                // The task must be assigned before init is called.
                combinedFuture.task = new CombineTask(combinedFuture, combiner);
                combinedFuture.init();
                return combinedFuture;
            default:
                CombineInput input = (CombineInput) obj;
                FutureList inputList = FutureList.copyOf(arrayList);
                CombineStep step = new CombineStep();
                step.config = combineConfig;
                step.input = input;
                step.size = count;
                step.futures = arrayList;
                AsyncWork work = AsyncWorkFactory.create(step);
                // The config's executor is cast to Executor here, so it must hold one.
                Executor executor = (Executor) combineConfig.executor;
                CombinedListFuture asyncFuture = new CombinedListFuture(inputList, false);
                asyncFuture.task = new CombineTask(asyncFuture, work, executor);
                asyncFuture.init();
                return asyncFuture;
        }
    }
}
