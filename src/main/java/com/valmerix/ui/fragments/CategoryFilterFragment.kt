/*
 * Shows a bottom sheet listing the categories passed under "CAT_LIST" and reports a tapped row to
 * the host context. onCreate reads that list and the preferences, and onCreateView wires the
 * RecyclerView to the adapter. onViewCreated submits the list with an "All Exams" row at index 0,
 * and onStart sets the adapter's selected position from the stored "selectedCategory" value. The
 * host must implement CategoryFilterListener or onAttach throws, and a tap calls the listener and
 * then dismisses the sheet.
 */
package com.valmerix.ui.fragments


import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapterk.CategoryAdapter
import com.valmerix.databinding.DialogNoReferralCodeBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.sharedpref.ValmerixSharePref

class CategoryFilterFragment : HiltBottomSheetFragment() {

    /**
     * Set in onCreate from the arguments and changed in onViewCreated when the "All Exams" row is
     * prepended.
     */
    private var categories: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = null
    private lateinit var binding: DialogNoReferralCodeBinding
    private var listener: CategoryFilterListener? = null
    private var prefs: SharedPreferences? = null
    /**
     * Built with the fragment, so onStart can set selectedPosition and onViewCreated can submit
     * the list without waiting on other setup.
     */
    private val adapter = CategoryAdapter(::onItemClicked)

    interface CategoryFilterListener {
        fun onCategorySelected(pos: Int, catId: Int, categoryName : String)
    }

    /**
     * Sends the row's position, id and name to the host, then closes the sheet. With no listener
     * stored, a click only dismisses.
     */
    private fun onItemClicked(category: CourseDictionary.UserCategoriesOfInterest, pos: Int) {
        listener?.onCategorySelected(pos, category.getCategoryIdValue(), category.getCategoryName())
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.d("TAG", "onCancel: ----------")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a list under "CAT_LIST". A null result fails this non-null cast
        // and onCreate throws.
        categories =
            arguments?.getSerializable("CAT_LIST") as ArrayList<CourseDictionary.UserCategoriesOfInterest>
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        enterTransition=TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_out)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each view is looked up by id, and a missing one throws naming its resource. The heading
        // is only checked for presence.
        val root = inflater.inflate(R.layout.filter_by_catogory_bottom_sheet_dialog,container,false)
        val hading = ViewBindings.findChildViewById(root, R.id.hadingBottom) as TextView?
        if (hading != null) {
            val rvCategory = ViewBindings.findChildViewById(root, R.id.rvCategory) as RecyclerView?
            if (rvCategory != null) {
                // The rvCategory view goes into the binding's okButton slot, which is why it is
                // cast back to RecyclerView to get its layout manager and adapter.
                binding = DialogNoReferralCodeBinding(1, root as ConstraintLayout,rvCategory)
                (binding.okButton as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
                (binding.okButton as RecyclerView).adapter = adapter
                return binding.root
            }
            val id = R.id.rvCategory
            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(id))
        }
        val id = R.id.hadingBottom
        throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(id))
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "onDestroy: -----:")
    }
    override fun onDetach() {
        super.onDetach()
        Log.d("TAG", "onDetach: -----------")
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    override fun onStart() {
        super.onStart()
        // On API 23 and later the value comes from ValmerixSharePref, and a null or a thrown read
        // leaves the adapter's selection as it was. Below that, default SharedPreferences are used
        // with 0 as the fallback, which is the "All Exams" row once onViewCreated has run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val selectedCategory = ValmerixSharePref.getInt("selectedCategory")
                if (selectedCategory != null) {
                    this.adapter.selectedPosition = selectedCategory.toInt()
                }
            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }
        else {
            adapter.selectedPosition = prefs?.getInt("selectedCategory", 0) ?: 0
        }
    }
    override fun onStop() {
        super.onStop()
        Log.d("TAG", "onStop: ---------")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG", "onViewCreated: ...."+this.categories)
        // Put an "All Exams" entry at the top unless the list already starts with one
        if(!"All Exams".equals(categories?.getOrNull(0)?.getCategoryName(), ignoreCase = true)) {
            // Id 0 marks this added row. For example, [Maths, Physics] becomes [All Exams, Maths,
            // Physics], so every stored position counts this row as 0.
            val allExam =CourseDictionary.UserCategoriesOfInterest()
            allExam.setCategoryId(0)
            allExam.setCategoryName("All Exams")
            allExam.initDefaults()
            categories?.add(0, allExam)
            adapter.submitList(categories)
        }
        else
            adapter.submitList(categories)
    }

    /**
     * The host context itself must implement CategoryFilterListener, otherwise a RuntimeException
     * is thrown here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is CategoryFilterListener) {
            try {
                context
            } catch ( e: ClassCastException) {
                context.toString()
                null
            }
        } else {
            throw RuntimeException("$context must implement Callbacks")
        }
    }
}
