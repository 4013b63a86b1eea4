/*
 * Wraps a ChoiceData so two chips are equal exactly when their data are equal, null matching null.
 */
package app.core;

import java.util.Objects;

/** A reply chip for one of the notification's actions. */
public final class ChoiceItem implements ChoiceBase {
    public final ChoiceData data;

    public ChoiceItem(ChoiceData data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChoiceItem && Objects.equals(((ChoiceItem) other).data, data);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals; null data hashes to 0.
        return Objects.hashCode(data);
    }
}
