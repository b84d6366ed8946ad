/*
 * Each draw rebuilds a rounded-rectangle path from the current size and clips the canvas to it
 * around the normal image drawing. save and restoreToCount keep the clip from affecting anything
 * drawn afterwards.
 */
package com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to rounded corners.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Converted to pixels once, at construction: a density of 2.75 gives 16 × 2.75 = 44 px.
     */
    private val cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density
    private val clipPath = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on every draw, so the corners follow any size change without extra hooks.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    companion object {
        const val CORNER_RADIUS_DP = 16f
    }
}
