/*
 * Fun interface for native ad results; handling a failure is optional and does nothing by default.
 */
package app.ads

fun interface AdLoadListener {
    fun onAdLoaded(ad: NativeAd?)
    fun onAdFailed() {}
}
