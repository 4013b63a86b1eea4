// Stand-in for androidx.media3:media3-datasource (not served by Maven Central): only the members
// the launcher calls. It reads nothing.
package androidx.media3.datasource;

import android.content.Context;

/** Stand-in for media3's DefaultDataSource (local files and network). */
public final class DefaultDataSource implements DataSource {
    /** Stand-in for media3's DefaultDataSource.Factory. */
    public static final class Factory implements DataSource.Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultDataSource();
        }
    }
}
