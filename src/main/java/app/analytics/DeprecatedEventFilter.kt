/*
 * Filters outgoing analytics events against a deprecation list taken from the app's fetched
 * settings. loadDeprecatedConfig parses the restrictive data setting, a JSON object keyed by event
 * name. Entries flagged is_deprecated_event go into deprecatedEvents, and the rest become
 * DeprecatedParamRule entries holding their deprecated_param names. filterDeprecatedEvents then
 * removes matching events from the caller's list in place, but only while enabled is true. Nothing
 * is removed until a load has filled deprecatedEvents, and both calls first consult CrashShield
 * and report failures to it.
 */
package app.analytics

import app.crash.CrashShield
import app.sdk.SdkConfig
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Per-event parameter rules, cleared at the start of each successful parse.
     */
    val deprecatedParams: MutableList<DeprecatedParamRule?> = ArrayList<DeprecatedParamRule?>()
    /**
     * Exact event names that filterDeprecatedEvents drops.
     */
    val deprecatedEvents = HashSet<String?>()
    /**
     * Gate for filterDeprecatedEvents; while false, the list passed in is left untouched.
     */
    var enabled: Boolean = false

    /**
     * Reads the restrictive data setting and collects deprecated events and per-event deprecated parameters.
     */
    @Synchronized
    fun loadDeprecatedConfig() {
        if (CrashShield.isIgnored(this)) {
            return
        }

        try {
            // With no settings available for this application ID, the method returns and both
            // collections keep their previous contents.
            val settings = FetchedAppSettingsManager.queryAppSettings(SdkConfig.getApplicationId(), false)
            if (settings == null) {
                return
            }

            val restrictiveDataSetting = settings.restrictiveDataSetting
            // Example: {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}} adds e1
            // to deprecatedEvents and a rule named e2 with params ["p"].
            if (restrictiveDataSetting != null && restrictiveDataSetting.length > 0) {
                val restrictiveParams = JSONObject(restrictiveDataSetting)
                this.deprecatedParams.clear()
                val keys = restrictiveParams.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val restrictiveParamJSON = restrictiveParams.getJSONObject(key)
                    if (restrictiveParamJSON != null) {
                        // optBoolean yields false when the key is missing or not boolean, so such
                        // entries become parameter rules.
                        val isDeprecated = restrictiveParamJSON.optBoolean("is_deprecated_event")
                        if (isDeprecated) {
                            this.deprecatedEvents.add(key)
                        } else {
                            val deprecatedParams = restrictiveParamJSON.optJSONArray("deprecated_param")
                            val deprecatedParamsWList = ArrayList<String>()
                            val deprecatedParamRule = DeprecatedParamRule()
                            deprecatedParamRule.name = key
                            // Defaults to an empty list, so a rule without deprecated_param still
                            // has non-null params.
                            deprecatedParamRule.params = deprecatedParamsWList
                            if (deprecatedParams != null) {
                                deprecatedParamRule.params = Utility.convertJSONArrayToList(deprecatedParams)
                            }
                            this.deprecatedParams.add(deprecatedParamRule)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (ex: Throwable) {
            // Only Throwables that are not Exceptions reach this report, since the previous catch
            // takes every Exception.
            CrashShield.report(this, ex)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>) {
        // CrashShield is keyed here by the class object, while loadDeprecatedConfig passes the
        // object instance.
        if (CrashShield.isIgnored(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removing through the iterator allows in-place deletion without a
                // ConcurrentModificationException.
                val eventsToSendIter = events.iterator()
                while (eventsToSendIter.hasNext()) {
                    val event: AppEvent = eventsToSendIter.next()
                    if (deprecatedEvents.contains(event.name)) {
                        eventsToSendIter.remove()
                    }
                }
            }
        } catch (ex: Throwable) {
            CrashShield.report(DeprecatedEventFilter::class.java, ex)
        }
    }

    /**
     * Pairs an event name with the parameter names marked deprecated for it; filled only by
     * loadDeprecatedConfig.
     */
    class DeprecatedParamRule {
        var name: String? = null
        var params: List<String>? = null
    }
}
