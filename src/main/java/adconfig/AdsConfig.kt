/*
 * Holds one process-wide AdsConfig, created eagerly in the companion, whose mutable adjust field
 * callers may set.
 */
package adconfig

/**
 * The ad configuration: adjust is the Adjust revenue-event setting, null while Adjust is not set up.
 */
class AdsConfig private constructor() {

    @JvmField
    var adjust: AdjustConfig? = null

    companion object {
        private val config = AdsConfig()

        @JvmStatic
        fun getInstance(): AdsConfig = config
    }
}

class AdjustConfig(@JvmField var enabled: Boolean)
