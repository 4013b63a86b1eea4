package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Jobs of list rows, by label; label 11 shows an item's icon afresh: the icon cached under the
 * item's key is dropped, and the row is redrawn, which loads the icon again.
 */
public final class IconRefreshJob extends SuspendLambdaBase implements CoroutineFunction {
    public final ItemHolder holder;
    public final ItemKey key;
    public final int label;

    public IconRefreshJob(ItemHolder holder, ItemKey key, Continuation completion, int label) {
        super(2, completion);
        this.holder = holder;
        this.key = key;
        this.label = label;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new IconRefreshJob(holder, key, completion, label);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((IconRefreshJob) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (label != 11) {
            throw new IllegalStateException("No row job " + label);
        }
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        IconCache cache = koin == null ? null : (IconCache) koin.getOrNull(ServiceLocator.keyOf(IconCache.class), null, null);
        if (cache != null) {
            cache.iconMap.remove(key);
        }
        ItemBinder.bind(holder, 0);
        return Unit.INSTANCE;
    }
}
