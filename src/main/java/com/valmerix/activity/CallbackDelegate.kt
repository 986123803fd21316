package com.valmerix.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.callback.ItemClickListener
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.Course
import com.valmerix.fragment.LearnFragment
import com.valmerix.util.CourseNavigator
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.assetpacks.Q
import com.google.android.play.core.assetpacks.T0
import com.google.android.play.core.assetpacks.Y
import com.google.android.play.core.assetpacks.a0
import com.google.android.play.core.assetpacks.b0
import com.google.android.play.core.assetpacks.c0
import com.google.android.play.core.assetpacks.d0
import com.google.android.play.core.assetpacks.e0
import com.google.android.play.core.assetpacks.model.b
import com.google.android.play.core.assetpacks.n0
import com.google.android.play.integrity.internal.e
import com.razorpay.ValidationListener
import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Shared callback holding a [target] and a [data] object, used as:
 *
 *  1. Course item click callback for a [LearnFragment] (see [ItemClickListener])
 *  2. A property delegate that stores [data] (see [ReadWriteProperty])
 *  3. An asset pack session state update (see [d0])
 *  4. Removing a finished [TaskCompletionSource] (see [onComplete])
 *  5. Razorpay validation callbacks (see [ValidationListener])
 */
class CallbackDelegate(val target: Any?, var data: Any?) : ValidationListener, ItemClickListener,
    d0, OnCompleteListener<Any?>, ReadWriteProperty<Any, Any?> {

    constructor(target: Any?) : this(target, target)

    /** Takes [data] first and [target] second; [swapped] only tells this constructor apart. */
    constructor(data: Any?, target: Any?, swapped: Boolean) : this(target, data)

    /**
     * Reads the session update in target and merges it into the tracker in data. Returns false
     * only when the bundle has no non-zero session_id; a session without a pack name throws Q.
     */
    override fun a() : Any? {
        val sessionTracker = data as e0
        val bundle = target as Bundle

        val sessionId: Int = bundle.getInt("session_id")
        // A missing key also reads as 0 from getInt, so an update with no session id is dropped
        // here.
        if (sessionId == 0) {
            return false
        }

        if (sessionTracker.c.containsKey(sessionId)) {
            val packState: a0 = sessionTracker.a(sessionId).c
            val status: Int = bundle.getInt(b.a("status", packState.a))
            val statusBeforeUpdate = packState.d
            // n0.d compares the stored status with the incoming one; when it is true the incoming
            // status is ignored and the stored status is acted on again.
            val isPackStateStale: Boolean = n0.d(statusBeforeUpdate, status)
            val packName = packState.a

            if (isPackStateStale) {
                val propagatedStatus = packState.d
                e0.f.a(
                    "Found stale update for session %s with status %d.",
                    sessionId,
                    statusBeforeUpdate
                )

                // Statuses 4, 5 and 6 each go to their own T0 call; any other stored status is
                // only logged.
                if (propagatedStatus == 4) {
                    (sessionTracker.e.a() as T0).b(sessionId, packName)
                } else if (propagatedStatus == 5) {
                    (sessionTracker.e.a() as T0).a(sessionId)
                } else if (propagatedStatus == 6) {
                    (sessionTracker.e.a() as T0).d(listOf(packName))
                }
            } else {
                // The new status is stored before the branch below, so a later update is compared
                // with this one.
                packState.d = status

                // For statuses 4, 5 and 6 the session is handed to sessionTracker.b and packName
                // to sessionTracker.b.a; chunk flags are not refreshed for them.
                if (status == 5 || status == 6 || status == 4) {
                    sessionTracker.b(androidx.constraintlayout.core.d(sessionTracker, sessionId))
                    sessionTracker.b.a(packName)
                } else {
                    for (chunk: c0 in packState.f) {
                        val chunkIntents: ArrayList<Intent?>? = bundle.getParcelableArrayList<Intent>(
                            b.b("chunk_intents", packName, chunk.a)
                        )
                        if (chunkIntents == null) continue
                        // Each chunk intent index i marks chunk.d[i], so the bundle list must not
                        // be longer than the chunk's flag list.
                        for (i in chunkIntents.indices) {
                            val intentData: Uri? = chunkIntents[i]?.data
                            // Only an intent that carries a Uri sets its flag; a null intent or
                            // one without data leaves the flag as it was.
                            if (intentData == null) continue
                            chunk.d[i].a = true
                        }
                    }
                }
            }
        } else {
            // No session is registered under this id yet: build one from the bundle.
            val packNames = bundle.getStringArrayList("pack_names")

            // A session is only built for the first pack name; any further names in the list are
            // not read.
            if (packNames == null || packNames.isEmpty()) {
                throw Q("Session without pack received.")
            }

            val packName = packNames[0]
            val version = bundle.getLong(b.a("pack_version", packName))
            // A missing version tag is stored as an empty string rather than null.
            val versionTag = bundle.getString(b.a("pack_version_tag", packName), "")
            val status = bundle.getInt(b.a("status", packName))
            val totalBytesToDownload = bundle.getLong(b.a("total_bytes_to_download", packName))

            val slices = ArrayList<c0>()
            // A pack with no slice_ids key is stored with an empty slice list.
            val sliceIds = bundle.getStringArrayList(b.a("slice_ids", packName))?: mutableListOf()
            for (sliceId in sliceIds) {
                val intents: ArrayList<Intent?>? = bundle.getParcelableArrayList<Intent>(
                    b.b("chunk_intents", packName, sliceId)
                )

                val partialChunkFlags = ArrayList<Y>()
                val chunkIntents = intents ?: mutableListOf<Intent?>()
                for (chunkIntent in chunkIntents) {
                    val flag = Y()
                    // A chunk is flagged when its intent is present, so a null entry keeps the
                    // index but stays unflagged.
                    flag.a = chunkIntent != null
                    partialChunkFlags.add(flag)
                }

                val uncompressedHash = bundle.getString(b.b("uncompressed_hash_sha256", packName, sliceId))
                val uncompressedSize = bundle.getLong(b.b("uncompressed_size", packName, sliceId))
                val patchFormat = bundle.getInt(b.b("patch_format", packName, sliceId), 0)

                // A non-zero patch format is stored with compression format 0; compression format
                // is read only for unpatched slices.
                val chunk = if (patchFormat != 0) {
                    c0(sliceId, uncompressedHash, uncompressedSize, partialChunkFlags, 0, patchFormat)
                } else {
                    val compressionFormat = bundle.getInt(b.b("compression_format", packName, sliceId), 0)
                    c0(sliceId, uncompressedHash, uncompressedSize, partialChunkFlags, compressionFormat, 0)
                }

                slices.add(chunk)
            }

            val packState = a0(packName, version, status, totalBytesToDownload, slices, versionTag)
            val session = b0(
                sessionId, bundle.getInt("app_version_code"),
                packState
            )
            // Registered here, so the next update for this id takes the merge branch above.
            sessionTracker.c.put(sessionId, session)
        }

        return true
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        data = value
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? = data

    override fun onCourseClick(position: Int, view: View?) {
        // Negative positions and positions at or past the end of the course list are ignored.
        if (position > -1) {
            val courses = data as List<Course>
            if (position < courses.size) {
                (target as LearnFragment).run {
                    // The click event is logged for every valid position, but the course only
                    // opens for a subscribed user.
                    if (isSubscribed) {
                        CourseNavigator.openCourse(activity, courses[position].getCourseId())
                    }
                    analytics.logEvent("Sub_courses_for_you_click", null)
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val integrityService = data as e
        val tcs = target as TaskCompletionSource<*>

        // Guarded by the lock object in f so the removal from e does not race other users of that
        // collection.
        synchronized(integrityService.f) { integrityService.e.remove(tcs) }
    }

    /* Razorpay Listener */
    override fun onValidationError(errorResponse: Map<String, String>) {
        val activity = target as RecommendedDocActivity
        activity.webView.visibility = View.GONE
        // The dialog is only dismissed while the activity is alive; the web view is hidden and the
        // toast shown either way.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss()
            }
        }
        Log.d("com.example", "Validation failed: " + errorResponse["field"] + " " + errorResponse["description"])

        Toast.makeText(
            activity,
            "Validation: " + errorResponse["field"] + " " + errorResponse["description"],
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onValidationSuccess() {
        val activity = target as RecommendedDocActivity
        try {
            activity.webView.visibility = View.VISIBLE
            ProgressDialogHelper.show(activity)
            // data must be the payment JSONObject; a wrong type throws ClassCastException, which
            // lands in the catch below.
            activity.razorpay.submit(data as JSONObject, activity)
        } catch (e: Exception) {
            // Undoes the steps above on failure: the dialog is closed and the web view hidden
            // again.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (ProgressDialogHelper.isShowing()) {
                    ProgressDialogHelper.dismiss()
                }
            }
            activity.webView.visibility = View.GONE
            Log.e("com.example", "Exception: ", e)
        }
    }
}
