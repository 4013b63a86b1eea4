package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * What a {@link FutureListCombiner} in mode 1 continues with: given the items whose futures
 * answered true, the future of the next stage.
 */
public interface CombineInput {
    ListenableFuture continueWith(List items);
}
