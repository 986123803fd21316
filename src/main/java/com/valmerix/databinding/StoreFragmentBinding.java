/*
 * Collects every view the store screen's layout needs into one object, including the bindings of
 * three included layouts. inflate builds the tree and calls bind. bind looks up twenty required
 * views below the root in a fixed order, binds each included layout as soon as its container is
 * found, and passes everything to the constructor. The constructor then looks up five more views
 * with requireView and adds second names for three views already found. Any missing ID, whether
 * here or inside an included layout, ends in a NullPointerException naming that ID.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds store_fragment.xml.
 */
public final class StoreFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * The three fields of binding types hold the included layouts' own bindings. Their children
     * are reached through them, for example llBanner.tvOfferTimer.
     */
    public final StoreFragmentPlaceholderBinding placeholder;
    public final LinearLayout lrShimmer;
    public final NestedScrollView scrollView;
    public final StoreFragmentBannerBinding llBanner;
    public final LinearLayout layoutOfferBanner;
    public final StoreFragmentWatermarkBinding watermark;
    public final LinearLayout llTopCourses;
    public final TextView tvTopCoursesLabel;
    public final View vTopCourse;
    public final RecyclerView rvTopCourses;
    public final View vTopCourse1;
    public final LinearLayout llPackages;
    public final RecyclerView rvStudyPackages;
    public final CardView cvViewMore1;
    public final TextView tvViewMore1;
    public final RecyclerView rvTopEducators;
    public final TextView tvViewAll4;
    public final LinearLayout llBuyTogether;
    public final TextView tvViewallBuyTogether;
    public final RecyclerView rvBuyTogether;
    /**
     * These fields are filled in the constructor rather than by bind. Three of them are other
     * names for views already held above.
     */
    public final LinearLayout topClassesLayout;
    public final View topClassesList;
    public final TextView topClassesTitle;
    public final LinearLayout topCoursesLayout;
    public final LinearLayout topEducatorsLayout;
    public final View viewMoreCoursesLayout;
    public final TextView viewMoreCoursesText;
    public final LinearLayout viewMoreEducatorsLayout;

    public StoreFragmentBinding(RelativeLayout rootView, StoreFragmentPlaceholderBinding placeholder, LinearLayout lrShimmer, NestedScrollView scrollView, StoreFragmentBannerBinding llBanner, LinearLayout layoutOfferBanner, StoreFragmentWatermarkBinding watermark, LinearLayout llTopCourses, TextView tvTopCoursesLabel, View vTopCourse, RecyclerView rvTopCourses, View vTopCourse1, LinearLayout llPackages, RecyclerView rvStudyPackages, CardView cvViewMore1, TextView tvViewMore1, RecyclerView rvTopEducators, TextView tvViewAll4, LinearLayout llBuyTogether, TextView tvViewallBuyTogether, RecyclerView rvBuyTogether) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.lrShimmer = lrShimmer;
        this.scrollView = scrollView;
        this.llBanner = llBanner;
        this.layoutOfferBanner = layoutOfferBanner;
        this.watermark = watermark;
        this.llTopCourses = llTopCourses;
        this.tvTopCoursesLabel = tvTopCoursesLabel;
        this.vTopCourse = vTopCourse;
        this.rvTopCourses = rvTopCourses;
        this.vTopCourse1 = vTopCourse1;
        this.llPackages = llPackages;
        this.rvStudyPackages = rvStudyPackages;
        this.cvViewMore1 = cvViewMore1;
        this.tvViewMore1 = tvViewMore1;
        this.rvTopEducators = rvTopEducators;
        this.tvViewAll4 = tvViewAll4;
        this.llBuyTogether = llBuyTogether;
        this.tvViewallBuyTogether = tvViewallBuyTogether;
        this.rvBuyTogether = rvBuyTogether;
        // These lookups go through getRoot, so they depend on rootView being assigned first. They
        // run on every construction, including a direct constructor call. The first absent ID
        // among the five throws.
        this.topClassesLayout = requireView(getRoot(), R.id.topClassesLayout);
        this.topClassesList = requireView(getRoot(), R.id.topClassesList);
        this.topClassesTitle = requireView(getRoot(), R.id.topClassesTitle);
        this.topCoursesLayout = llTopCourses; // the top courses under the names TopEducatorsObserver reads
        this.topEducatorsLayout = requireView(getRoot(), R.id.topEducatorsLayout);
        // viewMoreCoursesLayout and viewMoreCoursesText refer to the same objects as cvViewMore1
        // and tvViewMore1. A change made through one name shows through the other.
        this.viewMoreCoursesLayout = cvViewMore1;
        this.viewMoreCoursesText = tvViewMore1;
        this.viewMoreEducatorsLayout = requireView(getRoot(), R.id.viewMoreEducatorsLayout);
    }

    public static StoreFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The parent only supplies layout
        // parameters, and the root is added by hand, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.store_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static StoreFragmentBinding bind(View rootView) {
        int id;
        // id always holds the ID of the lookup just attempted. Breaking out of this block
        // therefore leaves it naming the missing view for the message built after the block.
        missingId:
        {
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            // The included placeholder is bound right away, before lrShimmer is looked up. If
            // btnRetry is missing inside it, the placeholder's own bind throws naming btnRetry,
            // even when later views of this layout are also absent.
            StoreFragmentPlaceholderBinding binding_placeholder = StoreFragmentPlaceholderBinding.bind(placeholder);
            id = R.id.lrShimmer;
            LinearLayout lrShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lrShimmer == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.llBanner;
            View llBanner = ViewBindings.findChildViewById(rootView, id);
            if (llBanner == null) {
                break missingId;
            }
            // The banner follows the same pattern. A missing child such as tvOfferTimer throws
            // from StoreFragmentBannerBinding.bind, not from the labelled block here.
            StoreFragmentBannerBinding binding_llBanner = StoreFragmentBannerBinding.bind(llBanner);
            id = R.id.layoutOfferBanner;
            LinearLayout layoutOfferBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOfferBanner == null) {
                break missingId;
            }
            id = R.id.watermark;
            View watermark = ViewBindings.findChildViewById(rootView, id);
            if (watermark == null) {
                break missingId;
            }
            // The watermark's own bind requires llWatermark, tvMessage, tvActionText and btnAction
            // before this method goes on to llTopCourses.
            StoreFragmentWatermarkBinding binding_watermark = StoreFragmentWatermarkBinding.bind(watermark);
            id = R.id.llTopCourses;
            LinearLayout llTopCourses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTopCourses == null) {
                break missingId;
            }
            id = R.id.tvTopCoursesLabel;
            TextView tvTopCoursesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopCoursesLabel == null) {
                break missingId;
            }
            id = R.id.vTopCourse;
            // vTopCourse and vTopCourse1 are kept as plain View, so no cast is applied and any
            // view type under those IDs is accepted.
            View vTopCourse = ViewBindings.findChildViewById(rootView, id);
            if (vTopCourse == null) {
                break missingId;
            }
            id = R.id.rvTopCourses;
            RecyclerView rvTopCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTopCourses == null) {
                break missingId;
            }
            id = R.id.vTopCourse1;
            View vTopCourse1 = ViewBindings.findChildViewById(rootView, id);
            if (vTopCourse1 == null) {
                break missingId;
            }
            id = R.id.llPackages;
            LinearLayout llPackages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPackages == null) {
                break missingId;
            }
            id = R.id.rvStudyPackages;
            RecyclerView rvStudyPackages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStudyPackages == null) {
                break missingId;
            }
            id = R.id.cvViewMore1;
            CardView cvViewMore1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewMore1 == null) {
                break missingId;
            }
            id = R.id.tvViewMore1;
            TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore1 == null) {
                break missingId;
            }
            id = R.id.rvTopEducators;
            RecyclerView rvTopEducators = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTopEducators == null) {
                break missingId;
            }
            id = R.id.tvViewAll4;
            TextView tvViewAll4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll4 == null) {
                break missingId;
            }
            id = R.id.llBuyTogether;
            LinearLayout llBuyTogether = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBuyTogether == null) {
                break missingId;
            }
            id = R.id.tvViewallBuyTogether;
            TextView tvViewallBuyTogether = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewallBuyTogether == null) {
                break missingId;
            }
            id = R.id.rvBuyTogether;
            RecyclerView rvBuyTogether = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBuyTogether == null) {
                break missingId;
            }
            // Reaching this return means all twenty lookups succeeded. The constructor can still
            // throw for its five extra IDs, and the cast fails if the root is not a
            // RelativeLayout.
            return new StoreFragmentBinding((RelativeLayout) rootView, binding_placeholder, lrShimmer, scrollView, binding_llBanner, layoutOfferBanner, binding_watermark, llTopCourses, tvTopCoursesLabel, vTopCourse, rvTopCourses, vTopCourse1, llPackages, rvStudyPackages, cvViewMore1, tvViewMore1, rvTopEducators, tvViewAll4, llBuyTogether, tvViewallBuyTogether, rvBuyTogether);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the RelativeLayout the binding was built from. The constructor's requireView lookups
     * search below it.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The result type is inferred from the field it is assigned to. An ID bound to a view of
     * another type therefore fails with ClassCastException at that assignment in the constructor,
     * not inside this method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
