/*
 * Runs one of three deferred jobs chosen by taskId, so one Runnable class serves several posts. Id
 * 0 cancels the adapter's shared currentToast. Id 1 rebuilds the Facebook app-events session from
 * default shared preferences when none is active. Any other id asks ANRDetector to check the
 * process state, guarded by CrashShieldHandler.
 */
package com.valmerix.testModule.adapters

import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SourceApplicationInfo
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID

class TaskRunnable(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            // With no stored toast, the ?. call makes this do nothing.
            0 -> QuestionPagerAdapter.currentToast?.cancel()
            // Restores the stored app events session if none is active
            1 -> if (ActivityLifecycleTracker.currentSession == null) {
               val  preferences =
                    PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
               val  startTime = preferences.getLong(
                    "com.facebook.appevents.SessionInfo.sessionStartTime",
                    0
                )
                val endTime = preferences.getLong(
                    "com.facebook.appevents.SessionInfo.sessionEndTime",
                    0
                )
                var sessionInfo: SessionInfo? = null
                var sourceApplicationInfo: SourceApplicationInfo? = null
                val sessionIDStr =
                    preferences.getString(  "com.facebook.appevents.SessionInfo.sessionId", null)

                var uuid: UUID
                // A session is rebuilt only when both times are non-zero and an id is stored. A
                // start time of 0 leaves sessionInfo null, and currentSession stays null.
                if (startTime != 0L && endTime != 0L && sessionIDStr != null) {
                    sessionInfo = SessionInfo(startTime, endTime)
                    sessionInfo.interruptionCount = preferences.getInt(
                        "com.facebook.appevents.SessionInfo.interruptionCount",
                        0
                    )
                    val sourcePreferences =
                        PreferenceManager.getDefaultSharedPreferences(
                            FacebookSdk.getApplicationContext()
                        )
                    // Source-app details are attached only when a calling package was saved;
                    // otherwise sourceApplicationInfo remains null.
                    if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingApplicationPackage = sourcePreferences.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val openedByAppLink = sourcePreferences.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                        sourceApplicationInfo = SourceApplicationInfo(callingApplicationPackage, openedByAppLink)
                    }
                    sessionInfo.sourceApplicationInfo = sourceApplicationInfo
                    // diskRestoreTime records when the session was read back from preferences.
                    sessionInfo.diskRestoreTime = System.currentTimeMillis()
                    // The stored id must be in UUID string form for fromString to parse it.
                    uuid = UUID.fromString(sessionIDStr)
                    sessionInfo.sessionId = uuid
                }
                ActivityLifecycleTracker.currentSession = sessionInfo
            }

            // Checks the process state for ANR errors
            else -> if (!CrashShieldHandler.isObjectCrashing(ANRDetector::class.java)) {
                try {
                    ANRDetector.checkProcessError(
                        FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    )
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Exceptions are caught and dropped by the first clause, so only non-Exception
                    // throwables such as Errors reach handleThrowable.
                    CrashShieldHandler.handleThrowable(e, ANRDetector::class.java)
                }
            }
        }
    }
}
