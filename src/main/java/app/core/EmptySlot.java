package app.core;

/** What a composer's rememberedValue gives for a slot that holds nothing yet. */
public final class EmptySlot {
}
