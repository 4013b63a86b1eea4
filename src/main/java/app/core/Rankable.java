package app.core;

/** An entry of a ranked list (search results, suggestions) with the item it shows. */
public class Rankable {
    public final Item item;
    /** Where the entry ranks among its kind; higher ranks come later. */
    public int rank;

    public Rankable(Item item) {
        this.item = item;
    }

    /** The launcher item behind an entry; hidden items are left out of the lists. */
    public static class Item {
        public final boolean hidden;

        public Item(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
