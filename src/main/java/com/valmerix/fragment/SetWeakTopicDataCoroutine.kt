/*
 * Fills the weak-topics list on the activity page. It builds the adapter from the fragment's weak
 * tests, then on the main thread attaches a snap helper and that adapter to the list's
 * RecyclerView.
 */
package com.valmerix.fragment

import androidx.recyclerview.widget.SnapHelper
import com.valmerix.adapter.EnrolledCourseAdapter
import com.valmerix.databinding.FragmentDiscussTabBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetWeakTopicDataCoroutine(private val pageFragment: MyActivityFragment) {

    suspend fun call() {
        // The adapter is built on the caller's dispatcher. Only the view changes below switch to
        // Main, since views must be touched on the main thread.
        pageFragment.practiceAdapter =
            EnrolledCourseAdapter(pageFragment.activity, pageFragment.weakTests, 1)
        withContext(Dispatchers.Main) {
            val helper: SnapHelper = androidx.recyclerview.widget.LinearSnapHelper()
            // The cast throws if the page binding is of another type.
            val binding = pageFragment.binding as FragmentDiscussTabBinding
            val rv = binding.weakTopicsLayout.recyclerView
            // attaching a snap helper fails if a fling listener is already set
            if (rv.onFlingListener == null) helper.attachToRecyclerView(rv)
            rv.adapter = pageFragment.practiceAdapter
            rv.isNestedScrollingEnabled = false
        }
    }
}
