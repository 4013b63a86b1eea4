package app.core;

/** A turn of a grid by a multiple of 90 degrees clockwise: 0, 90, 180 or 270. */
public enum Rotation {
    NONE(0),
    CLOCKWISE_90(90),
    CLOCKWISE_180(180),
    CLOCKWISE_270(270);

    public final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    /** The rows of {@code grid} (all of the same length) turned by this rotation. */
    public byte[][] apply(byte[][] grid) {
        byte[][] result = grid;
        for (int turn = 0; turn < degrees / 90; turn++) {
            int rows = result.length;
            int columns = rows == 0 ? 0 : result[0].length;
            byte[][] turned = new byte[columns][rows];
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < columns; column++) {
                    turned[column][rows - 1 - row] = result[row][column];
                }
            }
            result = turned;
        }
        return result;
    }
}
