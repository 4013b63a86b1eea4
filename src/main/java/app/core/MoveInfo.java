package app.core;

/** A pending move of a row's view, from (left, top) to (right, bottom) as x and y positions. */
public final class MoveInfo {
    public final ItemHolder holder;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MoveInfo(ItemHolder holder, int left, int top, int right, int bottom) {
        this.holder = holder;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
