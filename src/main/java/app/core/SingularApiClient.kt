package app.core

import android.content.Context
import android.net.ConnectivityManager

/** The launcher's client of the Singular attribution API; it checks the network it sends over. */
class SingularApiClient(private val context: Context) {
    fun getConnectivityManager(): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
