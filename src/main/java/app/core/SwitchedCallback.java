package app.core;

import android.graphics.Typeface;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of a FontDirectoryManager, picked by case number.
 */
public final class SwitchedCallback implements Function1<Object, Object> {
    private final int kind;
    private final Object owner;

    public SwitchedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 15: {
                // Loads the font file of that name from the fonts directory; null when it is
                // missing or not a font.
                File file = new File(((FontDirectoryManager) this.owner).getFontsDirectory(), (String) arg);
                return file.isFile() ? FontFiles.load(file) : null;
            }
            default:
                throw new IllegalArgumentException("Unknown callback " + this.kind);
        }
    }
}
