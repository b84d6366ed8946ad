package app.ads

/**
 * Notified by the native ad callbacks after each load success or failure.
 */
interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailed()
}
