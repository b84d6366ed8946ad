/*
 * A process-wide slot; the bitmap stays referenced until something sets it back to null.
 */
package shared

import android.graphics.Bitmap

/**
 * The picture DIY Save drew, handed to the DIY result screen.
 */
object SharedBitmap {
    var bitmap: Bitmap? = null
}
