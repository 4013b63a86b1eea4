/*
 * Holds a row and column pair that is compared by value, and the marker constructor sets both to
 * zero.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridCell {
  public static final int NONE = 0;

  static {
    CellKind.of(0);
    CellKind.of(1);
    CellKind.of(2);
    CellKind.of(3);
  }

  public final int row,
                   col;

  public GridCell(DefaultConstructorMarker gen) {
    row = 0;
    col = 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GridCell) {
        return (row == ((GridCell) other).row) &&
               (col == ((GridCell) other).col);
      }
      return false;
    }
    return true;
  }
  @Override
  public final int hashCode() {
    // For example, row 1 and col 2 give ((16337 + 1) * 31 + 2) * 31 = 15700880.
    return ((16337 + row) * 31 + col) * 31;
  }
}
