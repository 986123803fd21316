package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.ViewClickDispatcher
import com.valmerix.adapter.StudyGroupListAdapter
import com.valmerix.datamodels.CategoryModel

/**
 * The study-groups tab: the list of groups the user can join, with a "how it works" link that
 * opens [tutorialLink] (ViewClickDispatcher kind 10 logs the click and opens the link).
 * The link comes in the arguments ("tutorialLink"); the host fills [groups] through [showGroups].
 */
class StudyGroupFragment : Fragment() {
    var analytics: FirebaseAnalytics? = null
    var tutorialLink: String = ""
    val groups = ArrayList<CategoryModel>()
    var adapter: StudyGroupListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        val args = arguments
        if (args != null) {
            tutorialLink = args.getString("tutorialLink", "") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireActivity()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // The tutorial link row is shown only when a link was passed.
        if (tutorialLink.isNotEmpty()) {
            val tutorial = TextView(context)
            tutorial.text = "How study groups work"
            tutorial.setPadding(32, 24, 32, 24)
            tutorial.setOnClickListener(ViewClickDispatcher(this, 10))
            root.addView(tutorial)
        }
        val listView = ListView(context)
        adapter = StudyGroupListAdapter(context, groups)
        listView.adapter = adapter
        root.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    /** Replaces the listed groups and refreshes the list if it is already on screen. */
    fun showGroups(list: List<CategoryModel>) {
        groups.clear()
        groups.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
