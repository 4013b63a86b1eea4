package app.core

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job

/**
 * A list row showing one icon in [imageView]; [pendingJob] is the load of its drawable while it
 * runs (CoroutineBody 8 sets the loaded drawable and clears it).
 */
class IconViewHolder(@JvmField val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
    @JvmField
    var pendingJob: Job? = null
}
