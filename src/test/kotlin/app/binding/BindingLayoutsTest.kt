/*
 * Robolectric tests for the generated data-binding mapper. Every layout the mapper knows must
 * inflate into a binding, and binding again from its root must return that same binding. Bindings
 * whose view slots are stored out of index order must hold the views whose ids their fields name.
 * A root inflated from another layout must be refused, with its tag in the error message.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melrofen.smilewallpaper.sillywallpaper.DataBinderMapperImpl
import com.melrofen.smilewallpaper.sillywallpaper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var inflater: LayoutInflater

    @Before
    fun setUp() {
        // A new activity for every test, so the inflater is never shared between tests.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        inflater = LayoutInflater.from(activity)
    }

    /**
     * Inflates with no parent and no attaching, so the binding's root stands alone.
     */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(inflater, layoutId, null, false)

    /**
     * Compares resource entry names so that failures are readable; View.NO_ID is handled first
     * because getResourceEntryName throws for an id that does not exist.
     */
    private fun name(id: Int) = if (id == View.NO_ID) "no id" else activity.resources.getResourceEntryName(id)

    /** Each view must carry the id its callers mean by the field that holds it. */
    private fun assertIds(vararg views: Pair<View, Int>) {
        views.forEach { (view, id) -> assertEquals(name(id), name(view.id)) }
    }

    @Test
    fun everyMappedLayoutInflatesToItsBindingAndCanBeBoundAgainFromItsRoot() {
        val lookup = DataBinderMapperImpl.layoutIdLookup
        // 35 is the number of layouts the mapper knows; adding or removing a bound layout changes
        // it.
        assertEquals(35, lookup.size())
        for (i in 0 until lookup.size()) {
            val layoutId = lookup.keyAt(i)
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, null, false)
            assertNotNull(name(layoutId), binding)
            // bind on a root that already has a binding returns that binding, not a new one.
            assertSame(name(layoutId), binding, DataBindingUtil.bind<ViewDataBinding>(binding!!.root))
            // No bindings are pending right after inflation.
            assertEquals(name(layoutId), false, binding.hasPendingBindings())
        }

        // attached to a parent, and as an activity's content view
        val parent = FrameLayout(activity)
        // activity_splash binds as VideoBinding; with attach true, the root is placed in the given
        // frame.
        val attached = DataBindingUtil.inflate<VideoBinding>(inflater, R.layout.activity_splash, parent, true)
        assertSame(parent, attached.root.parent)
        val main = DataBindingUtil.setContentView<MainBinding>(activity, R.layout.activity_main)
        // setContentView puts the layout in the activity, so findViewById and the binding field
        // reach the same view.
        assertSame(activity.findViewById(R.id.view_pager), main.viewPager)
    }

    // the bindings whose slots are out of index order
    @Test
    fun bindingsWithSlotsOutOfOrderHoldTheViewsTheirCallersName() {
        // Each pair checks a field's view id against the expected id; two fields whose slots were
        // swapped would each show the other's name.
        val settings = inflate<SettingsBase>(R.layout.activity_setting)
        assertIds(settings.imgBack to R.id.img_back, settings.linearLanguage to R.id.linear_language,
            settings.linearRate to R.id.linear_rate, settings.linearShare to R.id.linear_share,
            settings.linearPrivacyPolicy to R.id.linear_privacy_policy)

        val options = inflate<HomeOptionsBaseBinding>(R.layout.dialog_option_set_wallpaper)
        assertIds(options.linearHomeScreen to R.id.linear_home_screen,
            options.linearLockScreen to R.id.linear_lock_screen,
            options.linearHomeAndLock to R.id.linear_home_and_lock)

        val rate = inflate<RateDialogBase>(R.layout.dialog_rate_app)
        assertIds(rate.imgStart1 to R.id.img_start_1, rate.imgStart2 to R.id.img_start_2,
            rate.imgStart3 to R.id.img_start_3, rate.imgStart4 to R.id.img_start_4,
            rate.imgStart5 to R.id.img_start_5, rate.tvLater to R.id.tv_later)

        val guide = inflate<GuideItemBaseBinding>(R.layout.item_on_boarding)
        assertIds(guide.imgGuide to R.id.img_guide, guide.tvTitle to R.id.tv_title, guide.tvSubText to R.id.tv_sub_text)
    }

    @Test
    fun aRootFromAnotherLayoutIsRefusedWithItsTag() {
        val settingsRoot = inflater.inflate(R.layout.activity_setting, null, false)
        val error = assertThrows(IllegalArgumentException::class.java) {
            // getDataBinder checks the root's tag against the requested layout. The tag is the
            // layout name plus an index, here layout/activity_setting_0 where activity_main was
            // asked for.
            DataBinderMapperImpl().getDataBinder(null, settingsRoot, R.layout.activity_main)
        }
        assertEquals("The tag for activity_main is invalid. Received: layout/activity_setting_0", error.message)
    }
}
