package app.core

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/** Where the media players read from: local files and the network. */
class MediaDataSources(context: Context) {
    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
}
