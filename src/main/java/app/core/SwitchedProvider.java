package app.core;

import kotlin.jvm.functions.Function0;

/**
 * No-argument providers of a FontDirectoryManager, picked by case number.
 */
public final class SwitchedProvider implements Function0<Object> {
    private final int kind;
    private final Object owner;

    public SwitchedProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 13:
                // The fonts directory, created when absent.
                return ((FontDirectoryManager) this.owner).getFontsDirectory();
            default:
                throw new IllegalArgumentException("Unknown provider " + this.kind);
        }
    }
}
