/*
 * Holds one id in memory. Set it first, since reading it while unset throws IllegalStateException.
 */
package app.sdk

/** App-side SDK configuration: the application id the analytics SDK settings are kept under. */
object SdkConfig {
    private var applicationId: String? = null

    @JvmStatic
    fun getApplicationId(): String = checkNotNull(applicationId) { "SDK application id is not set" }

    @JvmStatic
    fun setApplicationId(id: String) {
        applicationId = id
    }
}
