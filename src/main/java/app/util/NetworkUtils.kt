/*
 * Reports connectivity from the active network's transport types.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /** Whether the active network runs over Wi-Fi, mobile data or Ethernet; false without a context. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        // A null context, another service type or missing capabilities all return false rather
        // than throwing.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Only the transport is checked, not internet capability, so a Wi-Fi link counts even
        // without a working connection, while a Bluetooth-only network does not.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
