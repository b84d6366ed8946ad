/*
 * Keeps one eagerly created instance, which Java reaches as the static AdsTracker.instance().
 */
package tracking

/**
 * The ad-event tracker; the banner load only makes sure it exists.
 */
class AdsTracker private constructor() {

    companion object {
        private val tracker = AdsTracker()

        @JvmStatic
        fun instance(): AdsTracker = tracker
    }
}
