/*
 * A course tap opens the tapped course when connected. A finished review-info task hands its
 * result to the review manager, or logs failure. The database callback builds an event list and
 * folds in rows of event_metadata by event_id. execute passes secondary as an iterable to the
 * scheduler. A value pair built for one interface makes the casts of the others throw.
 */
package com.valmerix.fragment

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.analytics.FirebaseAnalytics

// One object serves several listener interfaces; each entry point reads the two held values its own way.
class MultiActionCallback(
    val primary: Any,
    val secondary: Any
) : ItemClickListener,
    OnCompleteListener<Any>,
    com.google.android.datatransport.runtime.synchronization.a.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.p.a {

    override fun onItemClick(position: Int, view: View) {
        val thiz = primary as LearnFragmentNew
        val localCourses = secondary as List<Course>
        // When the helper check on the host activity fails, the activity goes to the fallback helper instead.
        if (!CommonUtil.isConnected(thiz.requireActivity())) {
            val activity: FragmentActivity = thiz.requireActivity()
            CommonUtil.showNoInternetDialog(activity)
        } else if (position > -1 && position < localCourses.size) {
            view.isClickable = true
            view.isEnabled = true
            val activity: FragmentActivity = thiz.requireActivity()
            val courseId = localCourses[position].courseId
            val imageUrl = localCourses[position].image
            val courseName = localCourses[position].title
            val subjectCount = localCourses[position].subjectCount
            CourseNavigator.openCourse(-1, activity, courseId, imageUrl, courseName, subjectCount)
            // The banner flag is set only after a course was opened, never in the offline or
            // out-of-range cases.
            thiz.isCategoryBannerShown = true
            thiz.learnViewModel.firebaseAnalytics.logEvent("Sub_courses_for_you_click", null)
        }
    }

    override fun onComplete(task: Task<Any>) {
        val activity = primary as Activity
        val reviewManager = secondary as com.google.android.play.core.review.ReviewManager
        // Only a successful task is read; its result is cast to ReviewInfo, which throws for any
        // other result type.
        if (task.isSuccessful) {
            FirebaseAnalytics.getInstance(activity).logEvent("playstore_rating_Success", null)
            val request = task.result as ReviewInfo
            val flow = reviewManager.a(activity, request)
            flow.addOnCompleteListener { _ ->
            }
        } else {
            // Failure logs an analytics event and a debug line, and nothing else is attempted.
            FirebaseAnalytics.getInstance(activity).logEvent("playstore_rating_Failed0", null)
            Log.d("Play Store Rating", "Failure")
        }
    }

    // Loads events for the context, tops the batch up from the other enum values, then attaches the stored metadata.
    override fun apply(t: Any?): Any? {
        val target = t as SQLiteDatabase
        val store = primary as com.google.android.datatransport.runtime.scheduling.persistence.p
        val config = store.d
        val limit = config.c()
        val eventContext = secondary as com.google.android.datatransport.runtime.m
        val arrayList = store.k(target, eventContext, limit)
        for (performer in com.google.android.datatransport.e.values()) {
            if (performer != eventContext.d()) {
                // Room left is recomputed on each pass from config.c(). With c() at 10 and 7
                // entries gathered, the next k call is given 3; at 10 entries the loop stops. The
                // value equal to eventContext.d() is skipped.
                val capacity = config.c() - arrayList.size
                if (capacity <= 0) break
                arrayList.addAll(store.k(target, eventContext.e(performer), capacity))
            }
        }
        val hashMap = HashMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.p.b>>()
        val sb = StringBuilder("event_id IN (")
        // The filter is built from each entry's b(): ids 4 and 9 give event_id IN (4,9), with a
        // comma only between entries.
        for (index in 0 until arrayList.size) {
            sb.append((arrayList[index] as com.google.android.datatransport.runtime.scheduling.persistence.j).b())
            if (index < arrayList.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        val query = target.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
        try {
            while (query.moveToNext()) {
                val eventId = query.getLong(0)
                // Rows are grouped into one set per event_id, created the first time that id
                // appears.
                var orDefault = hashMap[eventId]
                if (orDefault == null) {
                    orDefault = HashSet<com.google.android.datatransport.runtime.scheduling.persistence.p.b>()
                    hashMap[eventId] = orDefault
                }
                orDefault.add(
                    com.google.android.datatransport.runtime.scheduling.persistence.p.b(
                        query.getString(1),
                        query.getString(2)
                    )
                )
            }
        } finally {
            // The cursor is closed in finally so a read error does not leak it.
            query.close()
        }
        val iterator = arrayList.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as com.google.android.datatransport.runtime.scheduling.persistence.j
            // Entries without metadata keep their place unchanged. Others are swapped in place,
            // with order kept, for a new b made from b(), c() and the builder once every pair is
            // added.
            if (hashMap.containsKey(next.b())) {
                val builder = next.a().i()
                for (key in hashMap[next.b()]!!) {
                    builder.a(key.a, key.b)
                }
                iterator.set(
                    com.google.android.datatransport.runtime.scheduling.persistence.b(
                        next.b(),
                        next.c(),
                        builder.b()
                    )
                )
            }
        }
        // The same list object that was filled and edited is returned.
        return arrayList
    }

    override fun execute(): Any? {
        val scheduler = primary as com.google.android.datatransport.runtime.scheduling.jobscheduling.i
        // secondary must be an Iterable here or the cast throws; the callback always returns null.
        scheduler.c.h(secondary as Iterable<*>)
        return null
    }
}
