/*
 * Each StickerDrawable carries its own matrix, so placing, moving and scaling only post transforms
 * to it, and drawing replays the list in order. The current sticker's corners(), read as x,y
 * pairs, place the border and icons, and onTouchEvent hit-tests the same points, icons before
 * stickers. The mode chosen on ACTION_DOWN decides what each ACTION_MOVE does, and lastX/lastY
 * carry the previous touch point between events.
 */
package com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.sticker.StickerDrawable
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The DIY canvas's sticker layer. Stickers are drawn in the order they were added; the current one
 * (the last added or touched) gets a border and two control icons: delete at its top-left corner
 * and scale at its bottom-right corner. A tap selects the top sticker under the finger (or none), a
 * drag moves it, dragging the scale icon scales it about its centre, and a tap on the delete icon
 * removes it. Border and icons can be switched off, e.g. while the canvas is captured.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * NONE ignores moves, DRAG translates the current sticker, and SCALE scales it about its
     * centre.
     */
    private enum class Mode { NONE, DRAG, SCALE }

    /**
     * Ordered bottom to top: the last element is drawn last and wins hit tests.
     */
    private val stickerList = ArrayList<StickerDrawable>()

    /** The stickers, bottom to top. */
    val stickers: List<StickerDrawable>
        get() = stickerList

    /**
     * Null when nothing is selected; then no border or icons are drawn and moves do nothing.
     */
    private var currentSticker: StickerDrawable? = null
    private var showBorder = true
    private var showIcons = true
    private var mode = Mode.NONE
    /**
     * The previous touch point, updated after every event, so each move applies only the change
     * since the last event.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val density = resources.displayMetrics.density
    /**
     * Example: at density 3 the icon radius is 36 px and its touch radius 54 px.
     */
    private val iconRadius = ICON_RADIUS_DP * density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ICON_COLOR }
    private val glyphPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    fun setBorder(show: Boolean) {
        showBorder = show
        invalidate()
    }

    fun setShowIcons(show: Boolean) {
        showIcons = show
        invalidate()
    }

    /** Adds the sticker now if the view has its size, else once it is laid out. */
    fun addSticker(sticker: StickerDrawable) {
        if (isLaidOut) {
            addStickerImmediately(sticker)
        } else {
            // post defers the add to a later UI-thread message, because before layout the width
            // and height are 0 and the sticker would not be centred.
            post { addStickerImmediately(sticker) }
        }
    }

    /** Adds the sticker on top, centred and sized to half the view's shorter side, and selects it. */
    fun addStickerImmediately(sticker: StickerDrawable) {
        // Example: a 1080×1920 view and a 400×200 sticker give 540 / 400 = 1.35, so the sticker is
        // scaled to 540×270 and moved to (270, 825).
        val fit = min(width, height) * STICKER_SHARE / max(sticker.width, sticker.height)
        // A zero or NaN fit, as from an unsized view, falls back to scale 1.
        val scale = if (fit > 0f) fit else 1f
        // reset discards any earlier transform, so a re-added sticker starts fresh.
        sticker.matrix.reset()
        sticker.matrix.postScale(scale, scale)
        sticker.matrix.postTranslate((width - sticker.width * scale) / 2f, (height - sticker.height * scale) / 2f)
        stickerList.add(sticker)
        currentSticker = sticker
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        stickerList.forEach { it.draw(canvas) }
        val current = currentSticker ?: return
        // Four x,y pairs in the order the border walks them: pair 0 gets the delete icon and pair
        // 2, the opposite corner, the scale icon.
        val corners = current.corners()
        if (showBorder) {
            for (i in 0 until 4) {
                // (i + 1) % 4 closes the outline, so the last edge runs from pair 3 back to pair
                // 0.
                val next = (i + 1) % 4
                canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * next], corners[2 * next + 1], borderPaint)
            }
        }
        if (showIcons) {
            val (deleteX, deleteY) = corners[0] to corners[1]
            val (scaleX, scaleY) = corners[4] to corners[5]
            val arm = iconRadius / 2
            canvas.drawCircle(deleteX, deleteY, iconRadius, iconPaint)
            // The two diagonals form a cross on the delete icon.
            canvas.drawLine(deleteX - arm, deleteY - arm, deleteX + arm, deleteY + arm, glyphPaint)
            canvas.drawLine(deleteX - arm, deleteY + arm, deleteX + arm, deleteY - arm, glyphPaint)
            canvas.drawCircle(scaleX, scaleY, iconRadius, iconPaint)
            canvas.drawLine(scaleX - arm, scaleY - arm, scaleX + arm, scaleY + arm, glyphPaint)
            // These two short strokes form an arrowhead at the lower-right end of the diagonal.
            canvas.drawLine(scaleX + arm, scaleY + arm, scaleX + arm, scaleY, glyphPaint)
            canvas.drawLine(scaleX + arm, scaleY + arm, scaleX, scaleY + arm, glyphPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val current = currentSticker
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = current?.corners()
                mode = when {
                    // Icons are tested before stickers, and delete before scale, so a touch on an
                    // icon never selects the sticker beneath it. A delete ends the gesture.
                    corners != null && showIcons && isOnIcon(x, y, corners[0], corners[1]) -> {
                        stickerList.remove(current)
                        currentSticker = null
                        Mode.NONE
                    }
                    corners != null && showIcons && isOnIcon(x, y, corners[4], corners[5]) -> Mode.SCALE
                    else -> {
                        // lastOrNull scans from the top, so among overlapping stickers the one
                        // drawn last is picked; a tap on empty space clears the selection.
                        currentSticker = stickerList.lastOrNull { it.contains(x, y) }
                        if (currentSticker != null) Mode.DRAG else Mode.NONE
                    }
                }
                invalidate()
            }
            // current was read before this event; after a delete it is null on later moves, so
            // they do nothing.
            MotionEvent.ACTION_MOVE -> if (current != null) {
                when (mode) {
                    Mode.DRAG -> current.matrix.postTranslate(x - lastX, y - lastY)
                    Mode.SCALE -> {
                        val center = current.center()
                        // Example: with the centre at (500,500), a move from (600,500) to
                        // (650,500) gives 100 and then 150, so the sticker is scaled by 1.5. Only
                        // the distance matters, not the direction.
                        val before = hypot(lastX - center.x, lastY - center.y)
                        val after = hypot(x - center.x, y - center.y)
                        // A zero distance would give a zero or infinite factor, so such a move is
                        // skipped.
                        if (before > 0f && after > 0f) {
                            current.matrix.postScale(after / before, after / before, center.x, center.y)
                        }
                    }
                    Mode.NONE -> Unit
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mode = Mode.NONE
        }
        // Stored for every action, including DOWN, so the first move measures from the touch-down
        // point.
        lastX = x
        lastY = y
        // Claiming every gesture keeps MOVE and UP events coming, even when the touch misses every
        // sticker.
        return true
    }

    private fun isOnIcon(x: Float, y: Float, iconX: Float, iconY: Float) =
        hypot(x - iconX, y - iconY) <= iconRadius * TOUCH_SLOP_FACTOR

    companion object {
        private const val ICON_RADIUS_DP = 12f
        private const val TOUCH_SLOP_FACTOR = 1.5f
        private const val STICKER_SHARE = 0.5f
        private val ICON_COLOR = Color.parseColor("#ED7D31")
    }
}
