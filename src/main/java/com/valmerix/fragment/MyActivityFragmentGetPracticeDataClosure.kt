/*
 * Loads the recently practised items saved as JSON in the fragment's preferences, turns them into
 * Content entries on the fragment's contentList and shows them in a single horizontal row. Parsing
 * runs on the IO dispatcher. The list building and view changes run after withContext returns,
 * back on the dispatcher the caller launched with. The closure replaces whatever
 * fragment.contentList and fragment.practiceAdapter held before.
 */
package com.valmerix.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.ContentListAdapter
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.PracticeItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyActivityFragmentGetPracticeDataClosure(val fragment: MyActivityFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userModel = withContext(Dispatchers.IO) {
            // A missing key yields null JSON, which Gson turns into a null list. That sends
            // control to the else branch, which hides the practice section.
            val json = fragment.preferences!!.getString("recentpracticedata", null)
            Gson().fromJson<java.util.ArrayList<PracticeItem>>(
                json,
                RecentPracticeItemsTypeToken().type
            )
        }

        if (userModel != null) {
            fragment.contentList = java.util.ArrayList()
            for (f in userModel) {
                // Items with an empty id are dropped, and a non-numeric id makes toLong throw
                // NumberFormatException.
                if (f.id.isNotEmpty()) {
                    fragment.contentList!!.add(
                        Content(
                            f.name,
                            "PRACTICE",
                            f.id.toLong(),
                            f.name, "", ""
                        )
                    )
                }
            }

            if (fragment.contentList!!.isNotEmpty() && fragment.isAdded) {
                fragment.viewBinding.practiceHeader.visibility = View.VISIBLE
                fragment.viewBinding.practiceRecycler.visibility = View.VISIBLE

                // This entry is appended only when at least one real practice item exists, so the
                // incorrect-questions entry always comes last and never shows alone.
                fragment.contentList!!.add(
                    Content(
                        "Practice incorrect questions",
                        "INCORRECT_PRACTICE",
                        0,
                        "Practice incorrect questions",
                        "",
                        ""
                    )
                )

                fragment.practiceAdapter = ContentListAdapter(
                    fragment.requireActivity(),
                    { result -> },
                    fragment.contentList
                )

                // A span count of 1 with horizontal orientation gives one row that scrolls
                // sideways.
                val gridLayoutManager = GridLayoutManager(fragment.requireActivity(), 1, RecyclerView.HORIZONTAL, false)
                fragment.viewBinding.practiceRecycler.layoutManager = gridLayoutManager
                fragment.viewBinding.practiceRecycler.isNestedScrollingEnabled = false
                fragment.viewBinding.practiceRecycler.adapter = fragment.practiceAdapter
            }
        } else {
            fragment.viewBinding.practiceHeader.visibility = View.GONE
            fragment.viewBinding.practiceRecycler.visibility = View.GONE
        }
    }
}
