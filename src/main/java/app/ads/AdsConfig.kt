package app.ads

/** Ad configuration shared by the ad layer; `adjust` switches Adjust revenue events. */
class AdsConfig private constructor() {
    class AdjustConfig(@JvmField var enabled: Boolean)

    @JvmField
    var adjust: AdjustConfig? = null

    companion object {
        private val instance = AdsConfig()

        @JvmStatic
        fun getInstance(): AdsConfig = instance
    }
}
