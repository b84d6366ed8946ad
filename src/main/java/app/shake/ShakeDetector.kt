/*
 * Turns sensor readings into shake events. Each update's three-axis acceleration is scaled to
 * multiples of standard gravity and combined into one magnitude. onShake fires whenever that
 * magnitude exceeds the limit. Both callbacks first check CrashShield, and any throwable is passed
 * to it instead of escaping.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.crash.CrashShield
import kotlin.math.sqrt

class ShakeDetector: SensorEventListener {
    var listener: ShakeListener? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isIgnored(this)) return
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isIgnored(this)) return
        try {
            // Copies the mutable property so the null check and the call use the same reference.
            val listener = listener
            if (listener != null) {
                val cm2 = 9.80665f
                // Acceleration per axis in units of standard gravity
                val px = (event.values[0] / cm2).toDouble()
                val py = (event.values[1] / cm2).toDouble()
                val pz = (event.values[2] / cm2).toDouble()
                // Example: a device at rest reading (0, 0, 9.80665) gives force 1.0, below the
                // limit.
                val force = sqrt(px * px + py * py + pz * pz)


                val limit = 2.3
                // This fires on every event above the limit, so one shake can call onShake many
                // times.
                if (force > limit) {
                    listener.onShake()
                }
            }
        } catch (e: Throwable) {
            CrashShield.report(this, e)
        }
    }

    interface ShakeListener {
        fun onShake()
    }
}
