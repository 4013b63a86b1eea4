package app.core;

/**
 * Base of {@link SizedCounter}: holds the size given at construction.
 */
public class PEmcudiuGWwE4UkXJ5ncTTcU {
    public final int size;

    public PEmcudiuGWwE4UkXJ5ncTTcU(int size) {
        this.size = size;
    }
}
