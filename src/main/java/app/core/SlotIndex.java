package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;

/**
 * Definition options of the app module (ActionDispatcher4 case 20), numbered by the entry they
 * belong to (0 media, 1 weather, 2 gestures, 3 icon packs, 4 usage, 5 account, 6 lock screen,
 * 7 invites): each makes its definition also found under the interfaces its type implements.
 */
public final class SlotIndex implements Function1<Object, Object> {
    public final int index;

    public SlotIndex(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object definition) {
        Definitions.bindInterfaces((BeanDefinition<?>) definition);
        return Unit.INSTANCE;
    }
}
