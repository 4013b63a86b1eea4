package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Builds the default container: kind 26 an ArrayList, kind 25 a LinkedHashMap. */
public final class ObjectFactory implements ValueProvider2 {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provideValue() {
        return kind == 25 ? new LinkedHashMap() : new ArrayList();
    }
}
