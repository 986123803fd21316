/*
 * Binds a course-package screen whose root is a LinearLayout, resolving each required child view
 * by ID and exposing the found views as final fields. bind looks the children up one at a time in
 * a fixed order and keeps the ID it is trying in a local. On the first miss it leaves a labeled
 * block, so the thrown NullPointerException names that view. When all lookups succeed, it casts
 * the root and hands every kept view to the constructor by position; the constructor only stores
 * them, and getRoot returns the stored root. No lookups happen after construction.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.NonScrollExpandableListView;

/**
 * All fields are public and final, so callers read views directly and a binding never changes
 * which views it points to.
 */
public final class PackageCoursesBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it as is.
     */
    public final LinearLayout rootView;
    /**
     * Filled from the view with ID cvViewLesssCourses, not from an ID spelled like this field.
     */
    public final CardView cardViewLessCourses;
    public final CardView cardViewMore1;
    public final NonScrollExpandableListView elvFrequentQuestions;
    public final ImageView ivArrow;
    public final LinearLayout llAskToPay;
    public final LinearLayout llCategoryCourses1;
    public final LinearLayout llChangeCurrency;
    public final LinearLayout llFAQ;
    public final LinearLayout llFAQTitle;
    public final LinearLayout llGetWithPackage;
    public final LinearLayout llGiftToSomeone;
    public final LinearLayout llIncludeCourse;
    public final LinearLayout llNeedHelp;
    /**
     * llNumbers and llNeedHelp are kept, while the text views with IDs tvNumbers and tvNeedHelp
     * are only checked for presence in bind.
     */
    public final LinearLayout llNumbers;
    public final LinearLayout llShortCuts;
    public final LinearLayout llViewAll;
    /**
     * Filled from the view with ID llViewMore, which lacks the trailing 1 that this field name
     * carries.
     */
    public final LinearLayout llViewMore1;
    public final LinearLayout llWhatYouGet;
    public final LinearLayout llWhyThisPackage;
    /**
     * Typed LinearLayout and filled from ID rlUserJoined; bind casts to LinearLayout, so that view
     * must be a LinearLayout or a subclass.
     */
    public final LinearLayout rlUserJoined;
    public final RecyclerView rvCategoryCourses1;
    public final RecyclerView rvCourseFilters1;
    public final RecyclerView rvWhyCourse;
    public final TextView tvAskToPay;
    public final TextView tvCategoryTitle;
    public final TextView tvChangeCurrency;
    public final TextView tvFAQTitle;
    public final TextView tvGetWithPackage;
    public final TextView tvGiftToSomeone;
    public final TextView tvUserJoined;
    public final TextView tvViewAll;
    public final TextView tvViewMore1;
    public final TextView tvViewallSubShortcuts;
    public final TextView tvWhyThisCourse;
    public final TextView tvdropDownsMainTitle;
    public final TextView tvdropDownsTitlePartner;

    /**
     * Parameters are positional and many share a type, so swapping two LinearLayout or TextView
     * arguments here or in bind still compiles but puts views in the wrong fields; keep the order
     * identical to the field list. Nothing here rejects null; bind supplies only views it found.
     */
    public PackageCoursesBinding(LinearLayout rootView, CardView cardViewLessCourses,
            CardView cardViewMore1, NonScrollExpandableListView elvFrequentQuestions,
            ImageView ivArrow, LinearLayout llAskToPay, LinearLayout llCategoryCourses1,
            LinearLayout llChangeCurrency, LinearLayout llFAQ, LinearLayout llFAQTitle,
            LinearLayout llGetWithPackage, LinearLayout llGiftToSomeone,
            LinearLayout llIncludeCourse, LinearLayout llNeedHelp, LinearLayout llNumbers,
                                 LinearLayout llShortCuts, LinearLayout llViewAll,
                                 LinearLayout llViewMore1, LinearLayout llWhatYouGet,
                                 LinearLayout llWhyThisPackage, LinearLayout rlUserJoined,
                                 RecyclerView rvCategoryCourses1,
                                 RecyclerView rvCourseFilters1, RecyclerView rvWhyCourse,
                                 TextView tvAskToPay, TextView tvCategoryTitle,
                                 TextView tvChangeCurrency, TextView tvFAQTitle,
                                 TextView tvGetWithPackage, TextView tvGiftToSomeone,
                                 TextView tvUserJoined,
                                 TextView tvViewAll,
                                 TextView tvViewMore1, TextView tvViewallSubShortcuts,
                                 TextView tvWhyThisCourse, TextView tvdropDownsMainTitle,
            TextView tvdropDownsTitlePartner) {
        // Only references are copied, so each field and the inflated tree share the same view
        // objects, and changes made through a field show in that tree.
        this.rootView = rootView;
        this.cardViewLessCourses = cardViewLessCourses;
        this.cardViewMore1 = cardViewMore1;
        this.elvFrequentQuestions = elvFrequentQuestions;
        this.ivArrow = ivArrow;
        this.llAskToPay = llAskToPay;
        this.llCategoryCourses1 = llCategoryCourses1;
        this.llChangeCurrency = llChangeCurrency;
        this.llFAQ = llFAQ;
        this.llFAQTitle = llFAQTitle;
        this.llGetWithPackage = llGetWithPackage;
        this.llGiftToSomeone = llGiftToSomeone;
        this.llIncludeCourse = llIncludeCourse;
        this.llNeedHelp = llNeedHelp;
        this.llNumbers = llNumbers;
        this.llShortCuts = llShortCuts;
        this.llViewAll = llViewAll;
        this.llViewMore1 = llViewMore1;
        this.llWhatYouGet = llWhatYouGet;
        this.llWhyThisPackage = llWhyThisPackage;
        this.rlUserJoined = rlUserJoined;
        this.rvCategoryCourses1 = rvCategoryCourses1;
        this.rvCourseFilters1 = rvCourseFilters1;
        this.rvWhyCourse = rvWhyCourse;
        this.tvAskToPay = tvAskToPay;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvChangeCurrency = tvChangeCurrency;
        this.tvFAQTitle = tvFAQTitle;
        this.tvGetWithPackage = tvGetWithPackage;
        this.tvGiftToSomeone = tvGiftToSomeone;
        this.tvUserJoined = tvUserJoined;
        this.tvViewAll = tvViewAll;
        this.tvViewMore1 = tvViewMore1;
        this.tvViewallSubShortcuts = tvViewallSubShortcuts;
        this.tvWhyThisCourse = tvWhyThisCourse;
        this.tvdropDownsMainTitle = tvdropDownsMainTitle;
        this.tvdropDownsTitlePartner = tvdropDownsTitlePartner;
    }

    /**
     * Returns the stored root without a cast, because the field is already typed LinearLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the android.view.View hierarchy {@link PackageCoursesBinding}.
     * @param rootView The root android.widget.LinearLayout of the inflated binding layout.
     * @return The new instance of binding for the inflated android.view.View hierarchy.
     */
    @NonNull
    public static PackageCoursesBinding bind(@NonNull View rootView) {
        // The first ID is set before the labeled block, so even a failure of the first lookup
        // leaves id pointing at the right view.
        int id = R.id.cvViewLesssCourses;
        // The block ends in a return, so the error code below it runs only after a break.
        missingId: {
            // findChildViewById searches the descendants of rootView, not rootView itself. Each
            // result is cast to the expected widget class, so a view with the right ID but another
            // class throws ClassCastException instead of the missing-view error.
            @Nullable CardView cardViewLessCourses = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewLessCourses == null) {
                break missingId;
            }

            id = R.id.cvViewMore1;
            @Nullable CardView cardViewMore1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewMore1 == null) {
                break missingId;
            }

            id = R.id.elvFrequentQuestions;
            // The found view must be this custom list class or a subclass of it, since the cast
            // checks that type.
            @Nullable NonScrollExpandableListView elvFrequentQuestions =
                    (NonScrollExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (elvFrequentQuestions == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            @Nullable ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.llAskToPay;
            @Nullable LinearLayout llAskToPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAskToPay == null) {
                break missingId;
            }

            // IDs are checked in the order written; reordering these blocks changes which missing
            // ID gets reported when several are absent.
            id = R.id.llCategoryCourses1;
            @Nullable LinearLayout llCategoryCourses1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCategoryCourses1 == null) {
                break missingId;
            }

            id = R.id.llChangeCurrency;
            @Nullable LinearLayout llChangeCurrency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChangeCurrency == null) {
                break missingId;
            }

            id = R.id.llFAQ;
            @Nullable LinearLayout llFAQ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFAQ == null) {
                break missingId;
            }

            id = R.id.llFAQTitle;
            @Nullable LinearLayout llFAQTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFAQTitle == null) {
                break missingId;
            }

            id = R.id.llGetWithPackage;
            @Nullable LinearLayout llGetWithPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGetWithPackage == null) {
                break missingId;
            }

            id = R.id.llGiftToSomeone;
            @Nullable LinearLayout llGiftToSomeone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGiftToSomeone == null) {
                break missingId;
            }

            id = R.id.llIncludeCourse;
            @Nullable LinearLayout llIncludeCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIncludeCourse == null) {
                break missingId;
            }

            id = R.id.llNeedHelp;
            @Nullable LinearLayout llNeedHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNeedHelp == null) {
                break missingId;
            }

            id = R.id.llNumbers;
            @Nullable LinearLayout llNumbers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNumbers == null) {
                break missingId;
            }

            id = R.id.llShortCuts;
            @Nullable LinearLayout llShortCuts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llShortCuts == null) {
                break missingId;
            }

            id = R.id.llViewAll;
            @Nullable LinearLayout llViewAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llViewAll == null) {
                break missingId;
            }

            // ID llViewMore feeds the llViewMore1 variable and field.
            id = R.id.llViewMore;
            @Nullable LinearLayout llViewMore1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llViewMore1 == null) {
                break missingId;
            }

            id = R.id.llWhatYouGet;
            @Nullable LinearLayout llWhatYouGet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWhatYouGet == null) {
                break missingId;
            }

            id = R.id.llWhyThisPackage;
            @Nullable LinearLayout llWhyThisPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWhyThisPackage == null) {
                break missingId;
            }

            id = R.id.rlUserJoined;
            @Nullable LinearLayout rlUserJoined = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlUserJoined == null) {
                break missingId;
            }

            id = R.id.rvCategoryCourses1;
            @Nullable RecyclerView rvCategoryCourses1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryCourses1 == null) {
                break missingId;
            }

            id = R.id.rvCourseFilters1;
            @Nullable RecyclerView rvCourseFilters1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCourseFilters1 == null) {
                break missingId;
            }

            id = R.id.rvWhyCourse;
            @Nullable RecyclerView rvWhyCourse = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWhyCourse == null) {
                break missingId;
            }

            id = R.id.tvAskToPay;
            @Nullable TextView tvAskToPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAskToPay == null) {
                break missingId;
            }

            id = R.id.tvCategoryTitle;
            @Nullable TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tvChangeCurrency;
            @Nullable TextView tvChangeCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeCurrency == null) {
                break missingId;
            }

            id = R.id.tvFAQTitle;
            @Nullable TextView tvFAQTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFAQTitle == null) {
                break missingId;
            }

            id = R.id.tvGetWithPackage;
            @Nullable TextView tvGetWithPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGetWithPackage == null) {
                break missingId;
            }

            id = R.id.tvGiftToSomeone;
            @Nullable TextView tvGiftToSomeone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftToSomeone == null) {
                break missingId;
            }

            // tvNeedHelp, like tvNumbers and tvViewAllCourses below, must exist for bind to
            // succeed, but the constructor takes no parameter for it, so the binding does not
            // expose it.
            id = R.id.tvNeedHelp;
            @Nullable TextView tvNeedHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelp == null) {
                break missingId;
            }

            id = R.id.tvNumbers;
            @Nullable TextView tvNumbers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumbers == null) {
                break missingId;
            }

            id = R.id.tvUserJoined;
            @Nullable TextView tvUserJoined = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserJoined == null) {
                break missingId;
            }

            id = R.id.tvViewAll;
            @Nullable TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // tvViewAllCourses is a separate ID from tvViewAll above, and both must be present.
            id = R.id.tvViewAllCourses;
            @Nullable TextView tvViewAllCourses = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllCourses == null) {
                break missingId;
            }

            id = R.id.tvViewMore1;
            @Nullable TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore1 == null) {
                break missingId;
            }

            id = R.id.tvViewallSubShortcuts;
            @Nullable TextView tvViewallSubShortcuts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewallSubShortcuts == null) {
                break missingId;
            }

            id = R.id.tvWhyThisCourse;
            @Nullable TextView tvWhyThisCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWhyThisCourse == null) {
                break missingId;
            }

            id = R.id.tvdropDownsMainTitle;
            @Nullable TextView tvdropDownsMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvdropDownsMainTitle == null) {
                break missingId;
            }

            // Last required lookup; if it succeeds, every checked ID was found and control reaches
            // the return.
            id = R.id.tvdropDownsTitlePartner;
            @Nullable TextView tvdropDownsTitlePartner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvdropDownsTitlePartner == null) {
                break missingId;
            }

            // The root cast happens only here, after all children are found, so a root that is not
            // a LinearLayout surfaces as ClassCastException rather than as the missing-view
            // message. Arguments follow the constructor's parameter order exactly.
            return new PackageCoursesBinding(
                (LinearLayout) rootView, cardViewLessCourses, cardViewMore1, elvFrequentQuestions,
                ivArrow, llAskToPay, llCategoryCourses1, llChangeCurrency, llFAQ, llFAQTitle,
                llGetWithPackage, llGiftToSomeone, llIncludeCourse, llNeedHelp, llNumbers, llShortCuts,
                llViewAll, llViewMore1, llWhatYouGet, llWhyThisPackage, rlUserJoined, rvCategoryCourses1,
                rvCourseFilters1, rvWhyCourse, tvAskToPay, tvCategoryTitle, tvChangeCurrency, tvFAQTitle,
                tvGetWithPackage, tvGiftToSomeone, tvUserJoined, tvViewAll,
                tvViewMore1, tvViewallSubShortcuts, tvWhyThisCourse, tvdropDownsMainTitle,
                tvdropDownsTitlePartner);
        }
        // Example: a tree lacking llFAQ stops at that lookup with id set to R.id.llFAQ, the
        // message carries its full resource name, and the later IDs are never searched.
        String name = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
