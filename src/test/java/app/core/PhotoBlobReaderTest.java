/*
 * Passes a one-column cursor with two rows to PhotoBlobReader and reads the stream it leaves in
 * the DataHolder.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;

import android.database.MatrixCursor;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoBlobReaderTest {
    @Test
    public void readsThePhotoBlobOfTheFirstRow() throws Exception {
        MatrixCursor cursor = new MatrixCursor(new String[] {"data15"});
        cursor.addRow(new Object[] {new byte[] {1, 2, 3}});
        // The second row's byte must not appear: only the first row's three bytes are expected.
        cursor.addRow(new Object[] {new byte[] {9}});
        DataHolder<Object> holder = new DataHolder<>();

        // The cursor starts before its first row when handed over.
        new PhotoBlobReader(0, holder).invoke(cursor);

        byte[] read = new byte[3];
        ((InputStream) holder.value).read(read);
        assertArrayEquals(new byte[] {1, 2, 3}, read);
    }
}
