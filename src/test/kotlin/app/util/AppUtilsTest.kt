/*
 * Exercises AppUtils under Robolectric: paid ad impressions turned into analytics events and
 * running revenue totals kept in SharedPreferences, ASCII-only case folding, a UTF-8 validity
 * scan, file text round trips, structural type equality through a TypeSystemContext, component
 * lookup through parent holders, and small preference and saved-state helpers. The revenue tests
 * share process-wide state, the pending revenue total and the Adjust config, which the @Before and
 * @After hooks put back so each test starts with nothing pending and Adjust off. Logged events are
 * read back from ShadowLog by tag, so the assertions count event names instead of calling the
 * analytics libraries.
 */
package app.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import adconfig.AdjustConfig
import adconfig.AdsConfig
import com.google.android.gms.ads.AdValue
import components.ComponentHolder
import components.ParentComponentHolder
import helpers.RevenueTotals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import prefs.Absent
import prefs.BooleanValue
import prefs.PreferenceEditor
import types.ClassDescriptor
import types.FlexibleTypeDescriptor
import typesystem.KotlinTypeMarker
import typesystem.SimpleTypeMarker
import typesystem.TypeArgumentMarker
import typesystem.TypeSystemContext
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same preference file the revenue code writes to: tests seed KEY_INSTALL_TIME here and
     * read the running totals and the sent-event flags back from it.
     */
    private val prefs = context.getSharedPreferences("qts_ad_pref", 0)
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private val day = 24 * 3600 * 1000L

    @Before
    fun resetPending() {
        // RevenueTotals lives for the whole process, so an amount left pending by an earlier test
        // would be added into this test's totals.
        RevenueTotals.pendingRevenueMicros = 0f
    }

    @After
    fun resetAdjust() {
        // Leaves Adjust off for the next test, because the first test turns it on partway through.
        AdsConfig.getInstance().adjust = null
    }

    /**
     * Keeps the second space-separated word of each logged message, which the assertions treat as
     * the event name; a message without a space would throw IndexOutOfBoundsException here.
     */
    private fun events(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg.split(" ")[1] }

    /**
     * AdValue takes micros, millionths of the currency unit, so 4000 is 0.004 EUR.
     */
    private fun impression(micros: Long) =
        AppUtils.logPaidAdImpression(context, AdValue(1, "EUR", micros), "unit-1", "admob")

    @Test
    fun paidImpressionsAccumulateToOneCentEvent() {
        // An install time of now keeps the install age under three days, so no day-based revenue
        // event is due in this test.
        prefs.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply()
        impression(4000)
        impression(4000)
        // Two impressions add up to 8000 micros (0.008), below one cent, so the _001 event is held
        // back and the whole sum waits in the pending preference.
        assertFalse("paid_ad_impression_value_001" in events("FirebaseAnalytics"))
        assertEquals(8000f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1f))
        // The third impression brings the pending sum to 12000 micros (0.012), which crosses one
        // cent: one _001 event fires and the pending preference resets.
        impression(4000)
        // Both tags must receive the same events: the per-impression and running-total events once
        // per impression, and the _001 event only once.
        for (tag in listOf("FirebaseAnalytics", "AppEventsLogger")) {
            val logged = events(tag)
            assertEquals(1, logged.count { it == "paid_ad_impression_value_001" })
            assertEquals(3, logged.count { it == "paid_ad_impression" })
            assertEquals(3, logged.count { it == "paid_ad_impression_value" })
            assertEquals(3, logged.count { it == "event_current_total_revenue_ad" })
            assertFalse(logged.any { it.startsWith("event_total_revenue_ad_in") })
        }
        // The _001 event carries the accumulated 0.012, not the 0.004 of the impression that
        // triggered it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").single { "_001" in it.msg }.msg.contains("{value=0.012}"))
        assertEquals(0f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1f))
        // The overall total keeps all three impressions, 3 × 0.004 = 0.012, and is compared with a
        // small float tolerance.
        assertEquals(0.012f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f), 1e-6f)
        // Adjust gets nothing until its config is enabled, then an event and the ad revenue
        assertTrue(ShadowLog.getLogsForTag("Adjust").isEmpty())
        // Enabling Adjust after three impressions checks that only later impressions reach it,
        // with none of the earlier ones replayed.
        AdsConfig.getInstance().adjust = AdjustConfig(true)
        impression(2500)
        val adjust = ShadowLog.getLogsForTag("Adjust").map { it.msg }
        // The single 2500-micro impression gives exactly two entries: an event with 0.0025 in USD,
        // then an ad-revenue record with 0.0025 in the ad's own currency and the admob_sdk source.
        assertEquals(2, adjust.size)
        assertTrue(adjust[0].startsWith("trackEvent") && adjust[0].contains("0.0025 USD"))
        assertTrue(adjust[1].startsWith("trackAdRevenue") && adjust[1].contains("admob_sdk, revenue=0.0025 EUR"))
    }

    @Test
    fun threeAndSevenDayRevenueEventsAreSentOnce() {
        // Installed four days ago: past the three-day mark but short of the seven-day one.
        prefs.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis() - 4 * day).apply()
        impression(1000)
        impression(1000)
        // Two impressions still give a single 3-day event, because KEY_PUSH_EVENT_REVENUE_3_DAY is
        // set after the first send and blocks a repeat.
        assertEquals(listOf("event_total_revenue_ad_in_3_days"), events("FirebaseAnalytics").filter { it.startsWith("event_total") })
        assertTrue(prefs.getBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", false))
        assertFalse(prefs.getBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", false))
        // Moving the install time to eight days ago makes the 7-day event due; the log read below
        // covers both phases, so one entry of each proves the 3-day event did not fire again.
        prefs.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis() - 8 * day).apply()
        impression(1000)
        impression(1000)
        assertEquals(
            listOf("event_total_revenue_ad_in_3_days", "event_total_revenue_ad_in_7_days"),
            events("AppEventsLogger").filter { it.startsWith("event_total") }
        )
    }

    @Test
    fun asciiCaseHelpersFoldOnlyAsciiLetters() {
        // Only A–Z and a–z fold: '@' and '`' differ by the same 0x20 bit as a letter's two cases
        // but are not letters, é and É lie outside ASCII, and strings of different lengths never
        // match.
        assertTrue(AppUtils.equalsIgnoreCaseAscii("Hello, World", "hELLO, wORLD"))
        assertFalse(AppUtils.equalsIgnoreCaseAscii("a@", "a`"))
        assertFalse(AppUtils.equalsIgnoreCaseAscii("é", "É"))
        assertFalse(AppUtils.equalsIgnoreCaseAscii("ab", "abc"))
        // Characters outside ASCII pass through both converters unchanged.
        assertEquals("abc-é", AppUtils.toLowerAscii("AbC-é"))
        assertEquals("ABC-é", AppUtils.toUpperAscii("aBc-é"))
        val unchanged = "already lower"
        // A string with nothing to convert comes back as the same instance, not as a new string.
        assertSame(unchanged, AppUtils.toLowerAscii(unchanged))
    }

    @Test
    fun utf8ScanFindsMalformedAndTruncatedSequences() {
        // One-, two-, three- and four-byte characters (the last written as a surrogate pair) make
        // a valid buffer, which scans to 0.
        val valid = "aé€\uD83D\uDE00".toByteArray()
        assertEquals(0, AppUtils.findMalformedUtf8(valid, 0, valid.size))
        // An overlong two-byte form, an encoded surrogate, and a lead byte beyond the Unicode
        // range each give -1.
        assertEquals(-1, scan(0xC0, 0x80))
        assertEquals(-1, scan(0xED, 0xA0, 0x80))
        assertEquals(-1, scan(0xF5, 0x80, 0x80, 0x80))
        // Cut-off sequences return their packed state instead of 0 or -1
        assertEquals(0xC3.toByte().toInt(), scan(0x61, 0xC3))
        assertEquals(0xE2.toByte().toInt(), scan(0xE2))
        // Two bytes of a three-byte sequence pack as first xor (second shl 8), with 0xE2 as -30
        // and 0x82 as -126 once they are signed bytes.
        assertEquals(-30 xor (-126 shl 8), scan(0xE2, 0x82))
        // Three of four bytes: the lead 0xF0 (-16), the second byte 0x9F (-97) shifted by 8 and
        // the third byte 0x98 (-104) shifted by 16.
        assertEquals(-16 xor ((-104 shl 16) xor (-97 shl 8)), scan(0xF0, 0x9F, 0x98))
        // A byte that is not a continuation byte after a lead byte makes the sequence malformed,
        // not cut off, so the result is -1.
        assertEquals(-1, scan(0xE2, 0x41))
    }

    /**
     * Takes ints so that bytes above 0x7F can be written unsigned; each one is narrowed to a
     * signed byte before the scan.
     */
    private fun scan(vararg bytes: Int) =
        ByteArray(bytes.size) { bytes[it].toByte() }.let { AppUtils.findMalformedUtf8(it, 0, it.size) }

    @Test
    fun fileTextRoundTripOverwritesAndRethrows() {
        // A throwaway file that deleteOnExit removes when the JVM exits.
        val file = File.createTempFile("text", ".txt").apply { deleteOnExit() }
        AppUtils.writeFileText(file, "héllo € and more", Charsets.UTF_8)
        assertEquals("héllo € and more", AppUtils.readFileToString(file))
        // The shorter second write must replace the content completely, with no tail left over
        // from the longer first text.
        AppUtils.writeFileText(file, "short", Charsets.UTF_8)
        assertEquals("short", AppUtils.readFileToString(file))
        // Reading a file that does not exist throws FileNotFoundException instead of returning
        // empty text.
        assertThrows(FileNotFoundException::class.java) { AppUtils.readFileToString(File(file.path + ".missing")) }
    }

    @Test
    fun typeEqualityComparesArgumentsAndFlexibleBounds() {
        val string = Simple("String")
        val listOfString = Simple("List", listOf(Arg(string)))
        // The two List<String> values are built from separate objects, so a match shows that
        // equality walks the arguments and does not rely on identity.
        assertTrue(AppUtils.areTypesEqualOrFlexible(Types, listOfString, Simple("List", listOf(Arg(Simple("String"))))))
        assertFalse(AppUtils.areTypesEqualOrFlexible(Types, listOfString, Simple("List", listOf(Arg(Simple("Int"))))))
        // Nullability counts: String and nullable String are not equal.
        assertFalse(AppUtils.areTypesEqual(Types, string, Simple("String", nullable = true)))
        // Star projections (an Arg with a null type) match each other but do not match a real type
        // argument.
        assertTrue(AppUtils.areTypesEqual(Types, Simple("List", listOf(Arg(null))), Simple("List", listOf(Arg(null)))))
        assertFalse(AppUtils.areTypesEqual(Types, Simple("List", listOf(Arg(null))), listOfString))
        // Variance counts: an invariant argument and an out argument of the same type are not
        // equal.
        assertFalse(AppUtils.areTypesEqual(Types, listOfString, Simple("List", listOf(Arg(string, "out")))))
        val flexible = Flexible(string, Simple("String", nullable = true))
        // Flexible types match when both bounds match; a different upper bound, or a comparison
        // with a plain simple type, fails.
        assertTrue(AppUtils.areTypesEqualOrFlexible(Types, flexible, Flexible(Simple("String"), Simple("String", nullable = true))))
        assertFalse(AppUtils.areTypesEqualOrFlexible(Types, flexible, Flexible(string, string)))
        assertFalse(AppUtils.areTypesEqualOrFlexible(Types, flexible, string))
        // Flexible types nested as arguments are compared by the same bound-by-bound rule.
        assertTrue(AppUtils.areTypesEqualOrFlexible(Types, Simple("Map", listOf(Arg(flexible))), Simple("Map", listOf(Arg(Flexible(string, Simple("String", nullable = true)))))))
    }

    /**
     * A minimal simple type, holding a constructor name, its arguments and a nullable flag, which
     * is enough for Types to answer every query.
     */
    private class Simple(val name: String, val args: List<Arg> = emptyList(), val nullable: Boolean = false) : ClassDescriptor

    /**
     * A null type marks a star projection; variance is a plain string that Types compares by
     * equals.
     */
    private class Arg(val type: KotlinTypeMarker?, val variance: String = "inv") : TypeArgumentMarker

    private class Flexible(val lower: Simple, val upper: Simple) : FlexibleTypeDescriptor

    /**
     * The type constructor is the name, so equal names mean equal constructors; identicalArguments
     * holds only for the same list instance, which sends separately built lists through the
     * per-argument comparison, and no type is ever reported as definitely not-null.
     */
    private object Types : TypeSystemContext {
        override fun argumentsCount(type: SimpleTypeMarker) = (type as Simple).args.size
        override fun isMarkedNullable(type: SimpleTypeMarker) = (type as Simple).nullable
        override fun asDefinitelyNotNullType(type: SimpleTypeMarker): Any? = null
        override fun typeConstructor(type: SimpleTypeMarker): Any = (type as Simple).name
        override fun areEqualTypeConstructors(first: Any, second: Any) = first == second
        override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker) = (first as Simple).args === (second as Simple).args
        override fun getArgument(type: SimpleTypeMarker, index: Int): TypeArgumentMarker = (type as Simple).args[index]
        override fun isStarProjection(argument: TypeArgumentMarker) = (argument as Arg).type == null
        override fun getVariance(argument: TypeArgumentMarker): Any = (argument as Arg).variance
        override fun getType(argument: TypeArgumentMarker): KotlinTypeMarker = (argument as Arg).type!!
        override fun asSimpleType(type: KotlinTypeMarker): ClassDescriptor? = type as? Simple
        override fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeDescriptor? = type as? Flexible
        override fun lowerBound(type: FlexibleTypeDescriptor): SimpleTypeMarker = (type as Flexible).lower
        override fun upperBound(type: FlexibleTypeDescriptor): SimpleTypeMarker = (type as Flexible).upper
    }

    @Test
    fun componentCastFollowsParentHolders() {
        class Component : ComponentHolder
        val component = Component()
        val parent = object : ParentComponentHolder {
            override fun generatedComponent(): Any = component
        }
        val grandParent = object : ParentComponentHolder {
            override fun generatedComponent(): Any = parent
        }
        // castComponent unwraps holder after holder: grandParent yields parent, and parent yields
        // the component itself.
        assertSame(component, AppUtils.castComponent(grandParent, Component::class.java))
        // If the component at the end of the chain is of the wrong class, the cast fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { AppUtils.castComponent(parent, String::class.java) }
        // An object that is neither a holder nor the requested class gives IllegalStateException.
        assertThrows(IllegalStateException::class.java) { AppUtils.castComponent(Any(), Component::class.java) }
    }

    @Test
    fun preferencePutsAndSavedStateTag() {
        val editor = PreferenceEditor()
        AppUtils.putNullableBoolean(editor, "shown", true)
        AppUtils.putNullableBoolean(editor, "rated", null)
        AppUtils.putSerializedString(editor, "name", "Ann")
        AppUtils.putSerializedString(editor, "city", null)
        // A boolean is stored as BooleanValue with false as its second field, and a null passed to
        // either helper is stored as Absent.
        assertEquals(mapOf("shown" to BooleanValue(true, false), "rated" to Absent, "name" to "Ann", "city" to Absent), editor.values)
        // Both members of this owner throw when read, so the check below only passes if setting
        // the tag stores the reference without touching it.
        val owner = object : SavedStateRegistryOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
            override val savedStateRegistry: SavedStateRegistry get() = throw UnsupportedOperationException()
        }
        val view = View(context)
        AppUtils.setViewTreeSavedStateOwner(view, owner)
        // The same owner is found again through the view-tree lookup.
        assertSame(owner, view.findViewTreeSavedStateRegistryOwner())
    }
}
