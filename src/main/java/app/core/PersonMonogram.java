/*
 * Value object pairing an optional letter with background and foreground color ints, with
 * value-based equals, hashCode and toString and a shared companion instance.
 */
package app.core;

public final class PersonMonogram {

    public static final PersonMonogramCompanion Companion = new PersonMonogramCompanion();
    public final Character letter;
    public final int backgroundColor;
    public final int foregroundColor;

    public PersonMonogram(Character c, int i, int i2) {
        this.letter = c;
        this.backgroundColor = i;
        this.foregroundColor = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonMonogram)) {
            return false;
        }
        PersonMonogram personMonogram = (PersonMonogram) obj;
        // Letters are compared through ReferenceUtils.equal before the two colors.
        if (!ReferenceUtils.equal(this.letter, personMonogram.letter)) {
            return false;
        }
        return this.backgroundColor == personMonogram.backgroundColor && this.foregroundColor == personMonogram.foregroundColor;
    }

    public final int hashCode() {
        Character ch = this.letter;
        // A null letter hashes as 0; that value times 31 is combined with backgroundColor through
        // HashCombiner, and the foreground color's hash is added to the result.
        return Integer.hashCode(this.foregroundColor) + HashCombiner.combine(this.backgroundColor, (ch == null ? 0 : ch.hashCode()) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PersonMonogram(letter=");
        sb.append(this.letter);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", foregroundColor=");
        // Hands foregroundColor, the closing ")" and the builder to StringBuilderUtils.appendTail
        // and returns whatever string it produces.
        return StringBuilderUtils.appendTail(this.foregroundColor, ")", sb);
    }
}
