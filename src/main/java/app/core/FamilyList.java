package app.core;

import java.util.List;

/** A family of the fonts given ({@link FontEntry}s), of different weights and styles. */
public final class FamilyList extends FamilySpec {
    public final List fonts;

    public FamilyList(List fonts) {
        this.fonts = fonts;
    }
}
