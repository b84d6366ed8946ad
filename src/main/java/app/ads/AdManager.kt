package app.ads

class AdManager private constructor() {
    @JvmField
    val config: AdsConfig = AdsConfig.getInstance()

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
