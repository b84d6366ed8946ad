/*
 * Robolectric tests for SDK-side helpers. ShakeDetector is fed synthetic accelerometer events,
 * CrashShield mutes a detector whose listener throws, DeprecatedEventFilter reads its rules from
 * fetched app settings and drops events, and LogDispatcher sends one call to every listener. These
 * helpers keep static switches and lists, which the tests set directly.
 */
package app

import android.hardware.Sensor
import app.analytics.DeprecatedEventFilter
import app.crash.CrashShield
import app.logging.LogDispatcher
import app.sdk.SdkConfig
import app.shake.ShakeDetector
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SdkCopiesTest {
    /**
     * Runs after every test so that an enabled shield, an enabled filter or disabled auto-logging
     * cannot carry into the next test.
     */
    @After
    fun resetSwitches() {
        CrashShield.enabled = false
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        DeprecatedEventFilter.enabled = false
    }

    /**
     * Builds an accelerometer event carrying x, y and z in m/s².
     */
    private fun acceleration(x: Float, y: Float, z: Float) = SensorEventBuilder.newBuilder()
        .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(x, y, z)).build()

    @Test
    fun shakeDetectorFiresOnJoltsAndCrashShieldSilencesAFailingDetector() {
        var shakes = 0
        val detector = ShakeDetector()
        detector.listener = object : ShakeDetector.ShakeListener {
            override fun onShake() {
                shakes++
            }
        }
        detector.onSensorChanged(acceleration(0f, 0f, 9.8f))
        detector.onSensorChanged(acceleration(15f, 12f, 9.8f))
        // The resting reading and the first jolt fire nothing.
        assertEquals(0, shakes)
        detector.onSensorChanged(acceleration(20f, 10f, 9.8f))
        detector.onSensorChanged(acceleration(0f, 30f, 0f))
        // The next two readings fire once each.
        assertEquals(2, shakes)

        val failing = ShakeDetector()
        failing.listener = object : ShakeDetector.ShakeListener {
            override fun onShake() {
                shakes++
                throw IllegalStateException("listener failed")
            }
        }
        // With the shield off, the listener's exception does not mark the detector as ignored.
        failing.onSensorChanged(acceleration(30f, 0f, 0f))
        assertFalse(CrashShield.isIgnored(failing))
        CrashShield.enabled = true
        failing.onSensorChanged(acceleration(30f, 0f, 0f))
        assertTrue(CrashShield.isIgnored(failing))
        // The shield logged one report under the InstrumentData tag when it caught the failure.
        assertEquals(1, ShadowLog.getLogsForTag("InstrumentData").size)
        failing.onSensorChanged(acceleration(30f, 0f, 0f))
        // Four: two from the first detector, plus one from each of the two calls before the
        // failing detector was ignored; the third call never reaches its listener.
        assertEquals(4, shakes)
        // With auto-logging off the object is still ignored, but nothing is reported
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        CrashShield.report(detector, IllegalStateException())
        assertTrue(CrashShield.isIgnored(detector))
        assertEquals(1, ShadowLog.getLogsForTag("InstrumentData").size)
    }

    @Test
    fun deprecatedEventFilterReadsRulesAndDropsDeprecatedEvents() {
        // Cleared first because the filter keeps its event set in static state.
        DeprecatedEventFilter.deprecatedEvents.clear()
        SdkConfig.setApplicationId("app-1")
        // Each top-level key is an event. is_deprecated_event drops the whole event,
        // deprecated_param lists parameter names, and an empty object still yields a rule with no
        // parameters.
        FetchedAppSettingsManager.setAppSettings(
            "app-1",
            FetchedAppSettings("""{"old_event":{"is_deprecated_event":true},"purchase":{"deprecated_param":["card","pin"]},"view":{}}""")
        )
        DeprecatedEventFilter.loadDeprecatedConfig()
        assertEquals(setOf("old_event"), DeprecatedEventFilter.deprecatedEvents)
        val rules = DeprecatedEventFilter.deprecatedParams.associate { it!!.name to it.params }
        assertEquals(mapOf("purchase" to listOf("card", "pin"), "view" to emptyList<String>()), rules)

        val events = mutableListOf(AppEvent("old_event"), AppEvent("purchase"), AppEvent("old_event"))
        DeprecatedEventFilter.filterDeprecatedEvents(events)
        // Nothing is removed while the filter is disabled.
        assertEquals(3, events.size)
        DeprecatedEventFilter.enabled = true
        DeprecatedEventFilter.filterDeprecatedEvents(events)
        // Once the filter is enabled, both old_event entries are removed and purchase stays.
        assertEquals(listOf("purchase"), events.map { it.name })

        // Settings for another app id are absent: the rules read so far stay
        SdkConfig.setApplicationId("app-2")
        DeprecatedEventFilter.loadDeprecatedConfig()
        // The two rules read for app-1, purchase and view, are still there.
        assertEquals(2, DeprecatedEventFilter.deprecatedParams.size)
    }

    @Test
    fun logDispatcherBroadcastsToEveryListener() {
        val received = mutableListOf<String>()
        // Each listener prefixes its own name, so the output shows which listener received each
        // call and in what order.
        fun listener(name: String) = object : LogDispatcher.Listener() {
            override fun log(message: String?, vararg args: Any?) {
                received += "$name:$message:${args.toList()}"
            }
        }
        LogDispatcher.listeners = arrayOf(listener("a"), listener("b"))
        // A null argument is passed through unchanged and prints as null in the list.
        LogDispatcher.broadcaster.log("saved", 3, null)
        LogDispatcher.listeners = emptyArray()
        LogDispatcher.broadcaster.log("dropped")
        // The call made with an empty listener array reached no one, so only the two earlier
        // entries remain.
        assertEquals(listOf("a:saved:[3, null]", "b:saved:[3, null]"), received)
    }

}
