/*
 * Wraps a drawable with a placement matrix. Geometry queries map its local box through the matrix,
 * contains maps back through the inverse, and draw applies the matrix to the canvas.
 */
package app.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable

/**
 * A sticker on the DIY canvas: a drawable and the matrix that places it (move and scale) in the
 * sticker view's coordinates.
 */
class StickerDrawable(val drawable: Drawable) {

    /**
     * Starts as the identity, so a new sticker sits at the view origin at its own size.
     */
    val matrix = Matrix()

    /** The drawable's own size; one without a size (a plain colour) counts as DEFAULT_SIZE. */
    val width: Int
        get() = drawable.intrinsicWidth.takeIf { it > 0 } ?: DEFAULT_SIZE

    val height: Int
        get() = drawable.intrinsicHeight.takeIf { it > 0 } ?: DEFAULT_SIZE

    /** The four corners in view coordinates, clockwise from the top left: x0, y0, x1, y1, … */
    fun corners(): FloatArray {
        // With width 100, height 50 and a translation of (10, 20), the result is 10,20, 110,20,
        // 110,70, 10,70.
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    fun center(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /** Whether the view point (x, y) lies on the sticker. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix scaled to zero cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        // Bounds are reset on each draw, so a drawable with no intrinsic size still paints a
        // DEFAULT_SIZE square.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        const val DEFAULT_SIZE = 200
    }
}
