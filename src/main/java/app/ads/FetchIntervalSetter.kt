/*
 * A reusable function object that sets the Firebase Remote Config fetch interval; callers can pass
 * the shared companion instance wherever a settings-builder lambda is expected.
 */
package app.ads

import kotlin.jvm.internal.Lambda
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FetchIntervalSetter(arity: Int) : Lambda<Unit>(arity),
    (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {
        // 3600 seconds is one hour.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L)
    }

    companion object {
        val instance = FetchIntervalSetter(1)

        fun invoke(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) = instance.invoke(remoteConfigSettings)
    }
}
