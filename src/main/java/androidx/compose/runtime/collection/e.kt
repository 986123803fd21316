/*
 * Holds one untyped value, b_4, and exposes it either as a read-write property delegate or by
 * casting it to the host type that each callback expects. Secondary constructors fill b_4 with a
 * WeakReference to a Context, a logger or true, or a SparseArray, and set a to match. The handlers
 * cast b_4 to CourseActivity, Logger, LearnFragmentNew, JoinNewCourseActivity, PurchasesObserver
 * or ExploreCourseFragment, so an instance must be built around the object its callback expects or
 * the cast throws ClassCastException. onItemClick also branches on a.
 */
package androidx.compose.runtime.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.callbacks.CourseCallback
import com.valmerix.R
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.PurchasesObserver
import com.valmerix.callback.CategorySelectListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.BundleItem
import com.valmerix.fragment.ExploreCourseFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CourseNavigator
import io.ktor.client.HttpClient
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.slf4j.Logger
import org.slf4j.LoggerFactory

 /**
  * a is fixed at construction and is read only by onItemClick; b_4 can be replaced at any time
  * through setValue.
  */
 class e (value: Any?, val a:Int ) : ReadWriteProperty<Any, Any?>,
    Consumer<Throwable>,CourseCallback, ItemClickListener,CategorySelectListener {
    var b_4: Any? = value

    constructor(source: Context): this(null, 8){
        // getValue then returns the WeakReference itself, not the Context; a is 8.
        b_4=WeakReference<Context>(source)
    }

    // Kind 9 holds the HTTP client logger, kind 10 holds TRUE
    constructor(kind: Int, marker: Byte):this(null, kind){
        // Any other kind leaves b_4 null, with a equal to that kind.
        when (kind) {
            9 -> b_4 = LoggerFactory.getLogger(HttpClient::class.java)
            10 -> b_4 = true
        }
    }

    constructor(initialValue: Int):this(null, 0){
        // a is 0, and b_4 is a new SparseArray with initial capacity 10.
        b_4=SparseArray<Any>(10)
    }


    /**
     * thisRef and property are ignored, so every property delegated to one instance shares one
     * value.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        b_4=value
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
       return b_4
    }


    // Course Activity
    override fun onUpgradeClick() {
        (b_4 as CourseActivity).apply {
            viewModel.firebaseAnalytics.logEvent("CourseScr_EarnCertDialog_UpgrdClick",null)
            // Missing category ids fall back to "0", and a null upgrade flag counts as true.
            CourseNavigator.openUpgrade(
                bundleId,
                hostActivity,
                viewModel.courseId,
                viewModel.catId?:"0",
                viewModel.subCatId?:"0",
                viewModel.upgradeFlag.value?:true)
        }
    }

    //Logger
    fun c(message:String){
        (b_4 as Logger).info(message)
    }


    //Learn
    override fun accept(it: Throwable) {
        (b_4 as LearnFragmentNew).apply {
            // Each error only logs the event; the throwable itself is not inspected.
            learnViewModel.firebaseAnalytics.logEvent(
                "Er_atmptTest",null
            )
        }
    }

    // Item clicks
    override fun onItemClick(position: Int, viewId: View?) {
        // a of 2 treats b_4 as JoinNewCourseActivity; any other a treats it as PurchasesObserver.
        when(a){
            2->{
                (b_4 as JoinNewCourseActivity).apply {
                    // Deselecting always succeeds, but selecting only works while selectedIds.size
                    // < maxSelection. Example: with maxSelection 3 and 3 selected, clicking an
                    // unselected row changes nothing but still refreshes that row.
                    when (courses[position].isSelected()) {
                        true -> {
                            courses[position].setSelected(false)
                            selectedCount--
                            selectedIds.remove(courses[position].getId())
                            selectedCourses.remove(courses[position])
                        }
                        false -> {
                            if (selectedIds.size < maxSelection) {
                                courses[position].setSelected(true)
                                selectedCount++
                                selectedIds.add(courses[position].getId())
                                selectedCourses.add(courses[position])
                                binding.btnProceed.visibility = View.VISIBLE
                            }
                        }
                    }
                    courseAdapter.notifyItemChanged(position)
                    // The button's final state follows selectedCount, overriding the VISIBLE set
                    // above.
                    if (selectedCount > 0) {
                        binding.btnProceed.visibility = View.VISIBLE
                        binding.btnProceed.setText(R.string.proceed)
                    } else binding.btnProceed.visibility = View.GONE
                }
            }
            else->{
                // Passes the category, the clicked item's bundle id and a fixed courseId of "0" to
                // PaymentBaseActivity, then finishes the current activity.
                val bundle = Bundle()
                (b_4 as PurchasesObserver).apply {
                    bundle.putString("catId", activity.catId)
                    bundle.putString("catName", activity.catName)
                    // items[position] must be a BundleItem; otherwise the cast throws.
                    bundle.putInt("bundleId", activity.items[position].getBundleId())
                    bundle.putString("courseId", "0")
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }

    }

    // Explore course fragment
    override fun onExploreAllClicked(item: String, selectedCategoryPosition: Int, selectedCategoryName: String,source:String) {
        (b_4 as ExploreCourseFragment).apply {
            // The loading view is shown before any other work.
            binding.loadingView.visibility=View.VISIBLE
            // The subcategory list is cleared only when switching to a different main category.
            if (selectedCategoryPosition!=mainCategoryAdapter.selectedPosition)
            {
                subCategories.clear()
                subCategoryAdapter.refreshList()
            }

            // The parent name always comes from the first main category, so an empty
            // mainCategories throws IndexOutOfBoundsException.
            val parentCatName = mainCategories[0].getName()

            val bundle = Bundle()
            bundle.putString("Cat_Name",selectedCategoryName)
            analytics.logEvent("LearnScr_headerCourseScr_exploreAll",bundle)

            // Stores the pending selection, sets scrollOffset to the category position, resets
            // paging to page 0 and loads the first page; otherwise the item goes to
            // chooseExamToAdd.
            if (showAllCourses) {
                categoryId = item
                pendingSelection = selectedCategoryName
                scrollOffset = selectedCategoryPosition
                pageNumber = 0
                pendingCategoryName = parentCatName
                pendingCategoryId = selectedCategoryName
                pendingMainCategory = item
                ExploreCourseFragment.loadCoursesPage(this)
            } else chooseExamToAdd(item, selectedCategoryName)
        }
    }
}
