package app.core;

import java.util.ArrayList;
import java.util.List;

/** Building the list of reply chips. */
public final class ReplyListUtils {
    private ReplyListUtils() {
    }

    public static List newList() {
        return new ArrayList();
    }

    /** The chips built, read-only. */
    public static List build(List list) {
        return java.util.Collections.unmodifiableList(list);
    }

    /** Kotlin's index overflow in an indexed loop. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
