/*
 * A bottom sheet that lists the Test objects passed to its constructor in a RecyclerView, with a
 * label that closes it. onCreateView inflates the layout, checks that four required views exist,
 * and wraps them in an ArrowTargetBinding. It then sets up the cache manager and analytics, wires
 * the close label and the adapter, and posts a runnable to the list. The binding is non-null only
 * between onCreateView and onDestroyView, so every binding!! access must fall inside that window.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.Course.LearnScreenCallbacks
import com.valmerix.adapter.AttemptedTestsAdapter
import com.valmerix.databinding.ArrowTargetBinding
import com.valmerix.datamodels.Test
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.MyActivityViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class AttemptedTestsBottomDialog(
    val type: Int,
    var tests: ArrayList<Test>
) : HiltBottomSheetFragment() {

    // Used by the system when it recreates the dialog; the list then starts empty.
    constructor() : this(0, ArrayList())

    val viewModel: MyActivityViewModel by viewModels()
    var userCacheManager: UserCacheManager? = null
    var analytics: FirebaseAnalytics? = null
    var binding: ArrowTargetBinding? = null
    var adapter: AttemptedTestsAdapter? = null
    var pageIndex=0
    var testCount=0
    var isCacheEnabled: Boolean = false

    init {
        tests.size.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_attempted_view_more_bottom_dialog,
            container,
            false
        )
        // missingId always holds the ID being checked, so on failure the exception below names the
        // first view that was absent.
        var missingId = R.id.pbLoader
        val pbLoader = view.findViewById<ProgressBar>(missingId)
        if (pbLoader != null) {
            missingId = R.id.rvAttemptTest
            val rvAttemptTest = view.findViewById<RecyclerView>(missingId)
            if (rvAttemptTest != null) {
                missingId = R.id.tvAttemptedTest
                // Only the presence of tvAttemptedTest is required; the view itself is not kept.
                if (view.findViewById<TextView>(missingId) != null) {
                    missingId = R.id.tvViewMoreOthers
                    val tvViewMoreOthers = view.findViewById<TextView>(missingId)
                    if (tvViewMoreOthers != null) {
                        // The casts below read secondView as the RecyclerView and thirdView as the
                        // TextView label, so these arguments have to stay in this order; the root
                        // cast throws ClassCastException if the layout root is not a
                        // NestedScrollView.
                        binding = ArrowTargetBinding(1, pbLoader, view as NestedScrollView, rvAttemptTest, tvViewMoreOthers)

                        userCacheManager = UserCacheManager(requireActivity())
                        analytics= FirebaseAnalytics.getInstance(requireActivity())
                        PreferenceManager.getDefaultSharedPreferences(requireActivity())
                        isCacheEnabled = userCacheManager!!.hasUserList()

                        (binding!!.thirdView as TextView).setOnClickListener {
                            // Tapping the view-more label closes the sheet rather than loading
                            // more items.
                            dismiss()
                        }



                        (binding!!.thirdView as TextView).visibility = View.VISIBLE
                        // The adapter receives the same list instance the dialog holds, not a copy
                        // made here.
                        adapter = AttemptedTestsAdapter(requireActivity(), tests,0,LearnScreenCallbacks(this))
                        (binding!!.secondView as RecyclerView).layoutManager = LinearLayoutManager(activity)
                        (binding!!.secondView as RecyclerView).itemAnimator = DefaultItemAnimator()
                        // The count is the full list size, so every test passed in is offered for
                        // display.
                        adapter!!.count = tests.size
                        (binding!!.secondView as RecyclerView).adapter = adapter
                        testCount= tests.size
                        // Runs once the list has been laid out
                        (binding!!.secondView as RecyclerView).post(androidx.compose.ui.viewinterop.a(this, 6))
                        return binding!!.rootView as NestedScrollView
                    }

                }

            }

        }
        // Reached only when one of the four lookups returned null; getResourceName turns the ID
        // into its readable resource name for the message.
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later binding!! access
        // throws until onCreateView runs again.
        binding = null
    }


    /** A view model observer that hands each value to a function (a FunctionObserver), under the name the activity tab's listener uses. */
    class FunctionDelegateObserver<T>(function: (T?) -> Unit) : androidx.lifecycle.Observer<T?> by FunctionObserver(function)
}
