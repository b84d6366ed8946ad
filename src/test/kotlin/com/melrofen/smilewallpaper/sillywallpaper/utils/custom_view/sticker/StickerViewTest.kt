/*
 * Tests StickerView's touch handling on a 400 by 400 view: where new stickers are placed, which
 * sticker a tap makes current, dragging a sticker's body, and the delete and scale icons on the
 * current sticker's corners. Touches go through dispatchTouchEvent as made-up MotionEvents.
 * assertSpan reads a sticker's corners array with the top-left at indices 0 and 1 and the
 * bottom-right at 4 and 5.
 */
package com.melrofen.smilewallpaper.sillywallpaper.utils.custom_view.sticker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.sticker.StickerDrawable
import app.sticker.StickerPostRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerViewTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var view: StickerView

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The view is not attached here; tests either lay it out by hand or attach it with
        // setContentView.
        view = StickerView(activity)
    }

    /** A 400 x 400 canvas: a sticker (200 px, as it has no size of its own) sits at 100..300. */
    private fun layOut() = view.layout(0, 0, 400, 400)

    private fun sticker() = StickerDrawable(ColorDrawable(Color.RED))

    /**
     * Down time, event time and meta state are all 0.
     */
    private fun touch(action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    /**
     * A single move carries the whole distance between down and up.
     */
    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        touch(MotionEvent.ACTION_MOVE, toX, toY)
        touch(MotionEvent.ACTION_UP, toX, toY)
    }

    private fun assertSpan(sticker: StickerDrawable, left: Float, top: Float, right: Float, bottom: Float) {
        val corners = sticker.corners()
        assertEquals(listOf(left, top, right, bottom), listOf(corners[0], corners[1], corners[4], corners[5]))
    }

    @Test
    fun stickersAreAddedCentredOnceLaidOutAndTheNewestIsCurrent() {
        val first = sticker()
        // Posted before the view is attached or sized; it only runs once the main looper idles
        // after layout.
        view.post(StickerPostRunnable(view, first))
        activity.setContentView(view, ViewGroup.LayoutParams(400, 400))
        // Attaching alone adds nothing until the posted runnable runs.
        assertTrue(view.stickers.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(first), view.stickers)
        assertSpan(first, 100f, 100f, 300f, 300f)

        val second = sticker()
        // Added at once and made current, so the delete icon belongs to it.
        view.addStickerImmediately(second)
        assertEquals(listOf(first, second), view.stickers)
        // the delete icon sits on the current sticker's top-left corner
        tap(100f, 100f)
        // Only the current, newest sticker was removed.
        assertEquals(listOf(first), view.stickers)
    }

    @Test
    fun aTapSelectsTheTopStickerUnderTheFingerAndTheDeleteIconRemovesOnlyTheCurrentOne() {
        layOut()
        val bottom = sticker()
        val top = sticker()
        view.addSticker(bottom)
        view.addSticker(top)

        // Both stickers cover the point (200, 200); the newer one is on top and moves 100 px right
        // to 200..400, while the lower one stays at 100..300.
        drag(200f, 200f, 300f, 200f)
        assertSpan(top, 200f, 100f, 400f, 300f)
        assertSpan(bottom, 100f, 100f, 300f, 300f)

        // (150, 200) now lies only on the lower sticker, so it becomes current; (100, 100) is its
        // delete icon, which removes it.
        tap(150f, 200f)
        tap(100f, 100f)
        assertEquals(listOf(top), view.stickers)

        // a tap on empty canvas leaves no sticker current, so the spot of top's delete icon only
        // selects it; the next tap there removes it
        tap(50f, 350f)
        tap(200f, 100f)
        assertEquals(listOf(top), view.stickers)
        tap(200f, 100f)
        assertTrue(view.stickers.isEmpty())
    }

    @Test
    fun theScaleIconScalesAboutTheCentreAndHiddenIconsDoNothing() {
        layOut()
        val sticker = sticker()
        view.addSticker(sticker)

        // The scale icon sits on the bottom-right corner (300, 300); dragging it to (400, 400)
        // doubles the distance from the centre (200, 200), giving 0..400.
        drag(300f, 300f, 400f, 400f)
        assertSpan(sticker, 0f, 0f, 400f, 400f)

        view.setShowIcons(false)
        // With icons hidden, the same spot drags the body: moving by -50 on each axis gives
        // -50..350.
        drag(400f, 400f, 350f, 350f)
        assertSpan(sticker, -50f, -50f, 350f, 350f)
        // The hidden delete icon at the top-left corner (-50, -50) removes nothing.
        tap(-50f, -50f)
        assertEquals(listOf(sticker), view.stickers)

        view.setShowIcons(true)
        tap(-50f, -50f)
        assertTrue(view.stickers.isEmpty())
    }
}
