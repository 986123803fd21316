/*
 * Shows a list of saved doubts, documents or videos taken from the launching Intent, chosen by its
 * "TYPE" extra. onCreate inflates the layout by hand, looks up the RecyclerView and toolbar
 * children, and throws if either is missing. Otherwise it builds the binding and sets the title.
 * It then attaches SavedDoubtsAdapter for doubts or SavedDocVidListAdapter for the rest, both fed
 * from the serialized "LIST" extra. The back button goes through onClick to the back-press
 * dispatcher.
 */
package com.valmerix.activity


import androidx.viewbinding.ViewBindings
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.SavedDoubtsAdapter
import com.valmerix.adapter.SavedDocVidListAdapter
import com.valmerix.databinding.FilterBottomSheetBinding
import com.valmerix.databinding.ToolbarBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.TimelineItem
import com.valmerix.util.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class SavedDocVideoActivity : Hilt_SavedDocVideoActivity(), View.OnClickListener {
    /**
     * Assigned only in onCreate after both required views are found; since it is lateinit, reading
     * it earlier throws.
     */
    lateinit var binding: FilterBottomSheetBinding
    /**
     * Stays null for doubt lists; only the non-doubt branch of onCreate sets it.
     */
    var adapter: SavedDocVidListAdapter? = null
    /**
     * Only the back button's id is handled; clicks from any other view fall to the empty branch.
     */
    override fun onClick(view: View) = when(view.id){
        R.id.ivBackButton -> {
            onBackPressedDispatcher.onBackPressed()
        }
        else -> {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        val root = layoutInflater.inflate(R.layout.activity_saved_doc_video, null, false)
        val layout = root as ConstraintLayout
        // ID of the child view looked up last, reported when it is missing
        var missingId = R.id.rvSavedList
        // A null lookup result skips straight to the exception at the end of onCreate.
        val savedList = ViewBindings.findChildViewById(root, missingId) as RecyclerView?
        if (savedList != null) {
            missingId = R.id.toolbar
            val toolbar: View? = ViewBindings.findChildViewById(root, missingId)
            if (toolbar != null) {
                // The binding's contentView slot holds the RecyclerView and its secondaryView slot
                // holds the toolbar binding, which is why later code casts them back.
                binding = FilterBottomSheetBinding(0, savedList, layout, ToolbarBinding.bind(toolbar))


                setContentView(layout)

                // The match is case-sensitive. A missing TYPE extra makes both flags false, so the
                // title and adapter fall back to the video case.
                val isDoc:Boolean = intent.getStringExtra("TYPE").equals("DOC", false)
                val isDoubt:Boolean = intent.getStringExtra("TYPE").equals("DOUBT", false)
                (binding.secondaryView as ToolbarBinding).backButton.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(this)

                (binding.secondaryView as ToolbarBinding).titleView.text = when {
                    isDoc -> {
                        getString(R.string.saved_docs)
                    }
                    isDoubt -> {
                        getString(R.string.saved_doubts)
                    }
                    else -> {
                        getString(R.string.saved_video)
                    }
                }

                (binding.secondaryView as ToolbarBinding).backButton.setOnClickListener(this)
                (binding.contentView as RecyclerView).layoutManager = layoutManager
                (binding.contentView as RecyclerView).isNestedScrollingEnabled = false
                (binding.contentView as RecyclerView).setHasFixedSize(false)



                if(isDoubt) {
                    @Suppress("UNCHECKED_CAST")
                    val courseList = (if (Build.VERSION.SDK_INT >= 33)
                        intent.getSerializableExtra("LIST", java.io.Serializable::class.java)
                    else
                        intent.getSerializableExtra("LIST")) as MutableList<QuizItem>?

                    val doubtAdapter = SavedDoubtsAdapter().apply {
                        context = this@SavedDocVideoActivity
                        items = courseList
                        Typeface.createFromAsset(
                            assets, "fonts/lato_regular.ttf"
                        )
                        Typeface.createFromAsset(
                            assets, "fonts/lato_bold.ttf"
                        )
                        // Colours are masked to their RGB bits and written as "#" plus hex, so
                        // 0xFF123456 becomes "#123456".
                        textColor = "#" + (ContextCompat.getColor(
                            this@SavedDocVideoActivity, R.color.pure_black
                        ) and 0x00ffffff).toString(16)
                        backgroundColor =
                            "#" + (ContextCompat.getColor(
                                this@SavedDocVideoActivity, R.color.screen_bg_white
                            ) and 0x00ffffff).toString(16)
                    }

                    (binding.contentView as RecyclerView).adapter = doubtAdapter
                } else {
                    val courseList: Serializable? = if (Build.VERSION.SDK_INT >= 33)
                        intent.getSerializableExtra("LIST", java.io.Serializable::class.java)
                    else
                        intent.getSerializableExtra("LIST")
                    (binding.contentView as RecyclerView).adapter = adapter
                    @Suppress("UNCHECKED_CAST")
                    adapter = SavedDocVidListAdapter(this, courseList as ArrayList<TimelineItem?>?, binding.contentView as RecyclerView)

                    (binding.contentView as RecyclerView).adapter = adapter
                }
                return
            }
        }
        // Reached only when a required child view is missing; the message names the resource of
        // whichever id was looked up last.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }
}
