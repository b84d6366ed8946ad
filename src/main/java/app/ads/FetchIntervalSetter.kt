package app.ads

import kotlin.jvm.internal.Lambda
import xc.k_2

class FetchIntervalSetter(arity: Int) : Lambda<Unit>(arity),
    (k_2.a_2) -> Unit {

    override fun invoke(remoteConfigSettings: k_2.a_2) {
        remoteConfigSettings.b = 3600L
    }

    companion object {
        /**
         * Shared instance; every call writes the same fixed value, so one instance suffices.
         */
        val instance = FetchIntervalSetter(1)
    }
}
