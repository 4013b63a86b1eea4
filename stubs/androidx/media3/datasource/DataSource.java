// Stand-in for androidx.media3:media3-datasource (not served by Maven Central): only the members
// the launcher calls. A data source here reads nothing.
package androidx.media3.datasource;

/** Stand-in for media3's DataSource: a source of media bytes. */
public interface DataSource {
    /** Stand-in for media3's DataSource.Factory. */
    interface Factory {
        DataSource createDataSource();
    }
}
