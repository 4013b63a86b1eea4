package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;

/**
 * Options lambda of one ModuleRegistry entry, selected by number: it binds the definition also
 * under the interfaces its type implements.
 */
public final class ExtraOptions implements Function1<BeanDefinition<?>, Unit> {
    public final int index;

    public ExtraOptions(int index) {
        this.index = index;
    }

    @Override
    public Unit invoke(BeanDefinition<?> definition) {
        Definitions.bindInterfaces(definition);
        return Unit.INSTANCE;
    }
}
