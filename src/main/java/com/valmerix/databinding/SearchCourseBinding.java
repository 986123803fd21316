package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;

/**
 * Binding for the search course screen, with a single fixed layout and no variant field. Every
 * field is non-null once inflate returns.
 */
public final class SearchCourseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView viewAllDocsCard;

    @NonNull
    public final CardView viewAllTestsCard;

    @NonNull
    public final CardView viewAllVideosCard;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout searchIconLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final TextView docText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView categoryNameText;

    @NonNull
    public final TextView testText;

    @NonNull
    public final TextView videoText;

    /**
     * The parameter order is the same as the field order, and inflate passes its arguments in
     * exactly this order. Reordering one without the other swaps views of the same type with no
     * compile error. For example, swapping tvDoc and tvTest would still compile.
     */
    public SearchCourseBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cvViewAllDocs,
            @NonNull CardView cvViewAllTests,
            @NonNull CardView cvViewAllVideos,
            @NonNull EditText etSearch,
            @NonNull ImageView ivBackButton,
            @NonNull ImageView ivSearch,
            @NonNull LinearLayout llHeader,
            @NonNull LinearLayout llNoData,
            @NonNull LinearLayout llOptions,
            @NonNull LinearLayout llSearchIcon,
            @NonNull ProgressBar progressWheel,
            @NonNull RelativeLayout rlLayout,
            @NonNull RecyclerView rvSuggestions,
            @NonNull TextView tvDoc,
            @NonNull TextView tvHintSearch,
            @NonNull TextView tvSearchCatName,
            @NonNull TextView tvTest,
            @NonNull TextView tvVid
    ) {
        this.rootView = rootView;
        this.viewAllDocsCard = cvViewAllDocs;
        this.viewAllTestsCard = cvViewAllTests;
        this.viewAllVideosCard = cvViewAllVideos;
        this.searchInput = etSearch;
        this.backButton = ivBackButton;
        this.searchIcon = ivSearch;
        this.headerLayout = llHeader;
        this.noDataLayout = llNoData;
        this.optionsLayout = llOptions;
        this.searchIconLayout = llSearchIcon;
        this.progressBar = progressWheel;
        this.contentLayout = rlLayout;
        this.suggestionsList = rvSuggestions;
        this.docText = tvDoc;
        this.hintText = tvHintSearch;
        this.categoryNameText = tvSearchCatName;
        this.testText = tvTest;
        this.videoText = tvVid;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.activity_search_course, null, false);

        // Nineteen ids are passed on, but every lookup below must succeed. If any one of them is
        // missing, inflate throws before a binding is built.
        int id = IdRes.cvViewAllDocs;
        CardView cvViewAllDocs = (CardView) com.payu.gpay.utils.c.t(id, root);
        if (cvViewAllDocs == null) {
            throw missingId(root, id);
        }

        id = IdRes.cvViewAllTests;
        CardView cvViewAllTests = (CardView) com.payu.gpay.utils.c.t(id, root);
        if (cvViewAllTests == null) {
            throw missingId(root, id);
        }

        id = IdRes.cvViewAllVideos;
        CardView cvViewAllVideos = (CardView) com.payu.gpay.utils.c.t(id, root);
        if (cvViewAllVideos == null) {
            throw missingId(root, id);
        }

        id = IdRes.etSearch;
        EditText etSearch = (EditText) com.payu.gpay.utils.c.t(id, root);
        if (etSearch == null) {
            throw missingId(root, id);
        }

        id = IdRes.ivBackButton;
        ImageView ivBackButton = (ImageView) com.payu.gpay.utils.c.t(id, root);
        if (ivBackButton == null) {
            throw missingId(root, id);
        }

        id = IdRes.ivSearch;
        ImageView ivSearch = (ImageView) com.payu.gpay.utils.c.t(id, root);
        if (ivSearch == null) {
            throw missingId(root, id);
        }

        id = IdRes.llHeader;
        LinearLayout llHeader = (LinearLayout) com.payu.gpay.utils.c.t(id, root);
        if (llHeader == null) {
            throw missingId(root, id);
        }

        id = IdRes.llNoData;
        LinearLayout llNoData = (LinearLayout) com.payu.gpay.utils.c.t(id, root);
        if (llNoData == null) {
            throw missingId(root, id);
        }

        id = IdRes.llOptions;
        LinearLayout llOptions = (LinearLayout) com.payu.gpay.utils.c.t(id, root);
        if (llOptions == null) {
            throw missingId(root, id);
        }

        id = IdRes.llSearchIcon;
        LinearLayout llSearchIcon = (LinearLayout) com.payu.gpay.utils.c.t(id, root);
        if (llSearchIcon == null) {
            throw missingId(root, id);
        }

        id = IdRes.progress_wheel;
        ProgressBar progressWheel = (ProgressBar) com.payu.gpay.utils.c.t(id, root);
        if (progressWheel == null) {
            throw missingId(root, id);
        }

        id = IdRes.rlLayout;
        RelativeLayout rlLayout = (RelativeLayout) com.payu.gpay.utils.c.t(id, root);
        if (rlLayout == null) {
            throw missingId(root, id);
        }

        id = IdRes.rvSuggestions;
        RecyclerView rvSuggestions = (RecyclerView) com.payu.gpay.utils.c.t(id, root);
        if (rvSuggestions == null) {
            throw missingId(root, id);
        }

        // toolbar and tvNoData must be present, but they are not stored in the binding. Dropping
        // either one from the layout still breaks inflate.
        id = IdRes.toolbar;
        LinearLayout toolbar = (LinearLayout) com.payu.gpay.utils.c.t(id, root);
        if (toolbar == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvDoc;
        TextView tvDoc = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvDoc == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvHintSearch;
        TextView tvHintSearch = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvHintSearch == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvNoData;
        TextView tvNoData = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvNoData == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvSearchCatName;
        TextView tvSearchCatName = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvSearchCatName == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvTest;
        TextView tvTest = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvTest == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvVid;
        TextView tvVid = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvVid == null) {
            throw missingId(root, id);
        }

        // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
        return new SearchCourseBinding(
                (LinearLayout) root,
                cvViewAllDocs,
                cvViewAllTests,
                cvViewAllVideos,
                etSearch,
                ivBackButton,
                ivSearch,
                llHeader,
                llNoData,
                llOptions,
                llSearchIcon,
                progressWheel,
                rlLayout,
                rvSuggestions,
                tvDoc,
                tvHintSearch,
                tvSearchCatName,
                tvTest,
                tvVid
        );

    }

    /**
     * Callers throw the returned exception themselves. The id must resolve through the view's
     * Resources, or getResourceName throws instead.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
