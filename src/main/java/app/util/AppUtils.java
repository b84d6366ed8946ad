/*
 * Static helpers fall into several groups. Each paid ad impression is reported to Firebase
 * Analytics, the Facebook app-events logger and, when enabled in config, Adjust. Totals kept in
 * the app's ad SharedPreferences file drive follow-up total, threshold and one-time 3- and 7-day
 * events. Other helpers fold ASCII case, scan bytes as UTF-8, read and write files while keeping
 * close failures, and wrap preference-editor writes. The last group compares Kotlin type markers,
 * where the two equality methods recurse into each other.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import helpers.RevenueTotals;

import prefs.Absent;
import prefs.BooleanValue;
import prefs.PreferenceEditor;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.savedstate.R;

import components.ComponentHolder;
import components.ParentComponentHolder;

import lang.KotlinUnit;

import androidx.savedstate.SavedStateRegistryOwner;

import encoding.Charsets;

import markers.Interface;

import typesystem.KotlinTypeMarker;
import typesystem.SimpleTypeMarker;
import typesystem.TypeArgumentMarker;
import typesystem.TypeSystemContext;

import app.ads.AdManager;

import checks.Intrinsics;

import types.ClassDescriptor;
import types.FlexibleTypeDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class AppUtils implements Interface {

    /**
     * ASCII letters match regardless of case, and all other characters must be equal. The same
     * reference returns true, and differing lengths return false, before any character is scanned.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, CharSequence otherSequence) {
        int length = charSequence.length();
        if (charSequence == otherSequence) {
            return true;
        }
        if (length != otherSequence.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = charSequence.charAt(i);
            char otherCharAt = otherSequence.charAt(i);
            if (charAt != otherCharAt) {
                // offset from 'a' as an unsigned char, so non-letters fall outside 0..25
                char letterIndex = (char) ((charAt | ' ') - 97);
                // 'Q' and 'q' both fold to 16 and match. '@' folds to 65535 and '[' folds to 26,
                // so a mismatch involving either of them fails.
                if (letterIndex >= 26 || letterIndex != (char) ((otherCharAt | ' ') - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unwraps ParentComponentHolder layers through generatedComponent() until a ComponentHolder
     * appears, then casts it to componentClass, which throws ClassCastException on a mismatch. Any
     * other object throws IllegalStateException naming its class.
     */
    public static Object castComponent(Object componentHolder, Class componentClass) {
        if (componentHolder instanceof ComponentHolder) {
            return componentClass.cast(componentHolder);
        } else if (componentHolder instanceof ParentComponentHolder) {
            return castComponent(((ParentComponentHolder) componentHolder).generatedComponent(), componentClass);
        } else {
            throw new IllegalStateException("Given component holder " + componentHolder.getClass() + " does not implement " + ComponentHolder.class + " or " + ParentComponentHolder.class);
        }
    }

    /**
     * Packs a lead byte and one following byte into a state for a character cut off at the end of
     * input, or returns -1 if malformed. The limits are on signed bytes: first <= -12 (0xF4)
     * bounds the lead, and second <= -65 (0xBF) requires a continuation byte.
     */
    public static int incompleteState(int first, int second) {
        return first <= -12 && second <= -65 ? first ^ second << 8 : -1;
    }

    /**
     * Builds the state for a cut-off sequence whose lead byte is at index - 1, using the zero, one
     * or two bytes left before limit. findMalformedUtf8 only calls it with those counts, and any
     * other count throws AssertionError.
     */
    public static int decodeUtf8Partial(byte[] bytes, int index, int limit) {
        int shifted;
        int first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return first > -12 ? -1 : (int) ((byte) first);
        } else if (remaining == 1) {
            return incompleteState(first, bytes[index]);
        } else if (remaining == 2) {
            byte second = bytes[index];
            byte third = bytes[index + 1];
            if (first > -12 || second > -65 || third > -65) {
                return -1;
            }
            shifted = (third << 16) ^ (second << 8);
        } else {
            throw new AssertionError();
        }
        return first ^ shifted;
    }

    /**
     * Returns 0 if bytes from index up to limit end on a complete UTF-8 character, and -1 at the
     * first malformed sequence. Otherwise it returns a nonzero state made from the bytes left
     * after the last complete character. Non-negative (ASCII) bytes are skipped; a lead byte picks
     * the two-, three- or four-byte form, whose continuation bytes must be -128..-65 (0x80..0xBF).
     */
    public static int findMalformedUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        return first;
                    }
                    // Leads 0xC0 and 0xC1 (-64, -63) can only form overlong encodings. They, and
                    // stray continuation bytes that are not the last byte, fall through to -1.
                    if (first >= -62) {
                        index += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                } else if (first < -16) {
                    if (next >= limit - 1) {
                        return decodeUtf8Partial(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // After 0xE0 the second byte must be at least 0xA0 (-96) to rule out overlong
                    // forms. After 0xED it must stay below 0xA0 to exclude UTF-16 surrogates.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index += 3;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                } else {
                    if (next >= limit - 2) {
                        return decodeUtf8Partial(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    int second = bytes[next];
                    if (second <= -65) {
                        second += 112;
                        // The lead's low nibble lands in bits 28..31 and the second byte plus 112
                        // in the low bits, so bits 30..31 stay clear only for U+10000..U+10FFFF.
                        // F0 90 sums to 0 and F4 8F to 0x3FFFFFFF, so both pass. F0 80 gives -16
                        // (overlong) and F4 90 gives 0x40000000 (too high), so both fail.
                        if (second + (first << 28) >> 30 == 0) {
                            int fourthIndex = index + 3;
                            if (bytes[thirdIndex] <= -65) {
                                index += 4;
                                if (bytes[fourthIndex] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                return -1;
            }
            index = next;
        }
        return 0;
    }

    /**
     * Revenue in currency units is valueMicros / 1,000,000, so 2,500 micros is 0.0025. Each
     * impression is logged with raw micros and with that value to Firebase and the Facebook
     * logger, tagged USD. Next the lifetime total, the 0.01 threshold and the one-time 3- and
     * 7-day events are updated. Adjust ad revenue is sent last, with the AdValue's own currency
     * code.
     */
    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, String network) {
        float valueMicros = adValue.getValueMicros();
        int precisionType = adValue.getPrecisionType();
        Bundle microsBundle = new Bundle();
        microsBundle.putDouble("valuemicros", (double) valueMicros);
        microsBundle.putString("currency", "USD");
        microsBundle.putInt("precision", precisionType);
        microsBundle.putString("adunitid", adUnitId);
        microsBundle.putString("network", network);
        double revenue = ((double) valueMicros) / 1000000.0d;
        Bundle valueBundle = new Bundle();
        valueBundle.putDouble("value", revenue);
        valueBundle.putString("currency", "USD");
        valueBundle.putInt("precision", precisionType);
        valueBundle.putString("adunitid", adUnitId);
        valueBundle.putString("network", network);
        if (AdManager.getInstance().config.adjust != null) {
            if (AdManager.getInstance().config.adjust.enabled) {
                AdManager.getInstance().config.adjust.getClass();
                AdjustEvent adjustEvent = new AdjustEvent("");
                adjustEvent.setRevenue(revenue, "USD");
                Adjust.trackEvent(adjustEvent);
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_value", valueBundle);
        Intrinsics.checkNotNullParameter(context, "context");
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression_value", valueBundle);
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", microsBundle);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression", microsBundle);
        SharedPreferences sharedPreferences = context.getSharedPreferences("qts_ad_pref", 0);
        // The lifetime total (0 if unset) grows by this impression. apply() updates the in-memory
        // preferences at once, so logTotalRevenueAd right after already reads the new total.
        float totalRevenue = (float) (((double) sharedPreferences.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0.0f)) + revenue);
        sharedPreferences.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", totalRevenue).apply();
        logTotalRevenueAd(context, "event_current_total_revenue_ad");
        // Pending micros live in the static RevenueTotals.pendingRevenueMicros, shared across
        // calls in the process, and a copy is stored under a second key.
        float pendingMicros = RevenueTotals.pendingRevenueMicros + valueMicros;
        RevenueTotals.pendingRevenueMicros = pendingMicros;
        context.getSharedPreferences("qts_ad_pref", 0).edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", RevenueTotals.pendingRevenueMicros).apply();
        float pendingRevenue = pendingMicros / 1000000.0f;
        // Reaching 0.01 in currency units reports and resets the pending sum. Impressions of 4,000
        // micros reach 12,000 (0.012) on the third call, which logs 0.012 and restarts from 0.
        if (((double) pendingRevenue) >= 0.01d) {
            RevenueTotals.pendingRevenueMicros = 0.0f;
            context.getSharedPreferences("qts_ad_pref", 0).edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", RevenueTotals.pendingRevenueMicros).apply();
            Bundle thresholdBundle = new Bundle();
            thresholdBundle.putFloat("value", pendingRevenue);
            FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_value_001", thresholdBundle);
            AppEventsLogger.newLogger(context).logEvent("paid_ad_impression_value_001", thresholdBundle);
        }
        // Fires once, after 259,200,000 ms (3 days) since the stored install time, then sets its
        // flag. An install time that was never stored reads as 0, so the check passes at once. The
        // 7-day block below repeats this with 604,800,000 ms and its own flag.
        long installTime = context.getSharedPreferences("qts_ad_pref", 0).getLong("KEY_INSTALL_TIME", 0);
        if (!context.getSharedPreferences("qts_ad_pref", 0).getBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", false)) {
            if (System.currentTimeMillis() - installTime >= 259200000) {
                Log.d("QtsLogEventManager", "logTotalRevenueAdAt3DaysIfNeed: ");
                logTotalRevenueAd(context, "event_total_revenue_ad_in_3_days");
                context.getSharedPreferences("qts_ad_pref", 0).edit().putBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", true).apply();
            }
        }
        long installTimeForWeek = context.getSharedPreferences("qts_ad_pref", 0).getLong("KEY_INSTALL_TIME", 0);
        if (!context.getSharedPreferences("qts_ad_pref", 0).getBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", false)) {
            if (System.currentTimeMillis() - installTimeForWeek >= 604800000) {
                Log.d("QtsLogEventManager", "logTotalRevenueAdAt7DaysIfNeed: ");
                logTotalRevenueAd(context, "event_total_revenue_ad_in_7_days");
                context.getSharedPreferences("qts_ad_pref", 0).edit().putBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", true).apply();
            }
        }
        if (AdManager.getInstance().config.adjust != null && AdManager.getInstance().config.adjust.enabled) {
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
            adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
            Adjust.trackAdRevenue(adjustAdRevenue);
        }
    }

    /**
     * Reports the stored lifetime revenue, or 0 if none was stored, to Firebase and the Facebook
     * logger under eventName.
     */
    public static void logTotalRevenueAd(Context context, String eventName) {
        float totalRevenue = context.getSharedPreferences("qts_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0.0f);
        Bundle bundle = new Bundle();
        bundle.putFloat("value", totalRevenue);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
        AppEventsLogger.newLogger(context).logEvent(eventName, bundle);
    }

    public static void logUserClickAd(Context context, String adUnitId) {
        Log.d("QtsLogEventManager", "User click ad for ad unit " + adUnitId + ".");
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", bundle);
        AppEventsLogger.newLogger(context).logEvent("event_user_click_ads", bundle);
    }

    /**
     * A null flag is written as Absent.INSTANCE instead of a BooleanValue.
     */
    public static final void putNullableBoolean(PreferenceEditor preferenceEditor, String key, Boolean bool) {
        preferenceEditor.put(bool != null ? new BooleanValue(bool, false) : Absent.INSTANCE, key);
    }

    public static final void putSerializedString(PreferenceEditor preferenceEditor, String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        preferenceEditor.put(RevenueTotals.stringValue(value), key);
    }

    /**
     * Reads the file as text with Charsets.DEFAULT and closes the reader on both paths. After a
     * read failure, a close error is added to it as suppressed; after success, a close error
     * propagates. rethrow lets checked IOExceptions escape unwrapped.
     */
    public static String readFileToString(File file) {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.DEFAULT);
            String content;
            try {
                content = RevenueTotals.readText(inputStreamReader);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    closeFinally(inputStreamReader, error);
                }
            }
            closeFinally(inputStreamReader, null);
            return content;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the owner as this view's tag under the androidx saved-state view-tree id, replacing
     * any earlier value under that id.
     */
    public static final void setViewTreeSavedStateOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }

    /**
     * Revenue is converted from micros in float precision and always tagged USD, whatever the
     * AdValue's currency. The order id is passed through unchanged.
     */
    public static void trackAdjustEvent(AdValue adValue, String orderId, String eventToken) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setRevenue(((float) adValue.getValueMicros()) * 1.0f / 1000000.0f, "USD");
        adjustEvent.setOrderId(orderId);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Cheap checks come first: argument count, nullable marker, definitely-not-null form and type
     * constructor, after which identicalArguments can short-circuit. Otherwise each argument pair
     * must agree on being a star projection. Non-star pairs also need equal variance and equal
     * types via areTypesEqualOrFlexible, which recurses back here. For example, List<out String>
     * and List<in String> fail on variance.
     */
    public static boolean areTypesEqual(TypeSystemContext context, SimpleTypeMarker first, SimpleTypeMarker second) {
        if (context.argumentsCount(first) != context.argumentsCount(second) || context.isMarkedNullable(first) != context.isMarkedNullable(second) || (context.asDefinitelyNotNullType(first) == null) != (context.asDefinitelyNotNullType(second) == null) || !context.areEqualTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))) {
            return false;
        }
        if (context.identicalArguments(first, second)) {
            return true;
        }
        int count = context.argumentsCount(first);
        for (int i = 0; i < count; i++) {
            TypeArgumentMarker firstArgument = context.getArgument(first, i);
            TypeArgumentMarker secondArgument = context.getArgument(second, i);
            if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
                return false;
            }
            if (!context.isStarProjection(firstArgument)) {
                if (context.getVariance(firstArgument) != context.getVariance(secondArgument)) {
                    return false;
                }
                if (!areTypesEqualOrFlexible(context, context.getType(firstArgument), context.getType(secondArgument))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The same reference is equal, and two simple types go to areTypesEqual. Two flexible types
     * need equal lower bounds and equal upper bounds. A simple type against a flexible one, or
     * markers of neither kind, are unequal.
     */
    public static boolean areTypesEqualOrFlexible(TypeSystemContext context, KotlinTypeMarker first, KotlinTypeMarker second) {
        boolean equal = true;
        if (first == second) {
            return true;
        }
        ClassDescriptor firstSimple = context.asSimpleType(first);
        ClassDescriptor secondSimple = context.asSimpleType(second);
        if (!(firstSimple == null || secondSimple == null)) {
            return areTypesEqual(context, firstSimple, secondSimple);
        }
        FlexibleTypeDescriptor firstFlexible = context.asFlexibleType(first);
        FlexibleTypeDescriptor secondFlexible = context.asFlexibleType(second);
        if (firstFlexible == null || secondFlexible == null) {
            return false;
        }
        if (!areTypesEqual(context, context.lowerBound(firstFlexible), context.lowerBound(secondFlexible)) || !areTypesEqual(context, context.upperBound(firstFlexible), context.upperBound(secondFlexible))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Flips bit 0x20 on ASCII A-Z only. With no uppercase letter, the same instance is returned
     * uncopied. Otherwise one copy is converted from the first uppercase letter on, so "abC1"
     * becomes "abc1".
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirror of toLowerAscii for a-z, so "aB" becomes "AB".
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * The string is encoded before the file is opened, then written in one call. FileOutputStream
     * replaces any existing contents, and closing follows readFileToString's rules.
     */
    public static void writeFileText(File file, String str, Charset charset) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            Intrinsics.checkNotNullParameter(str, "text");
            Intrinsics.checkNotNullParameter(charset, "charset");
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
                KotlinUnit unit = KotlinUnit.INSTANCE;
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    closeFinally(fileOutputStream, error);
                }
            }
            closeFinally(fileOutputStream, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Closes the stream after a body that threw cause (or none), keeping a close failure as
    // suppressed by cause.
    private static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // With no earlier failure, a close error propagates itself.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so thrown leaves unchanged. The RuntimeException
        // return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
