/*
 * Inflates activity_search_course and holds direct references to eighteen of its views plus the
 * LinearLayout root, so callers can reach the input, progress bar, list, cards and labels without
 * repeated lookups. inflate builds the tree with no parent, looks up twenty ids in a fixed order
 * and throws a NullPointerException naming the first one missing. It then passes the root and
 * eighteen found views to the constructor by position. The constructor copies each argument into a
 * final field, and getRoot returns the root unchanged.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.valmerix.R;

public final class SearchCourseBinding implements ViewBinding {

    /**
     * The top view of activity_search_course. inflate casts it to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView viewAllDocsCard;

    @NonNull
    public final CardView viewAllTestsCard;

    @NonNull
    public final CardView viewAllVideosCard;

    /**
     * The EditText found under etSearch. It is the only editable view in this binding.
     */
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

    /**
     * Filled from the progress_wheel id, the one id in this file written with an underscore.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from rlLayout, which inflate requires to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Like any RecyclerView, it shows no items until a caller gives it a layout manager and an
     * adapter.
     */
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
     * Nineteen parameters with several of the same type: five LinearLayouts, five TextViews and
     * three CardViews. Type checking alone cannot catch two such arguments in swapped positions.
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
        // Assignments follow parameter position. For example, passing llOptions where llNoData
        // belongs compiles and leaves noDataLayout pointing at the options layout.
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
        // Returns the LinearLayout from the constructor, with no cast or lookup.
        return rootView;
    }

    @NonNull
    public static SearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's top view comes back detached, so
        // the caller must place it, for example as an activity's content view.
        View root = inflater.inflate(R.layout.activity_search_course, null, false);

        // Lookups run in this order and stop at the first missing id. If both cvViewAllTests and
        // tvVid are absent, only cvViewAllTests is reported.
        int id = R.id.cvViewAllDocs;
        CardView cvViewAllDocs = (CardView) ViewBindings.findChildViewById(root, id);
        if (cvViewAllDocs == null) {
            throw missingId(root, id);
        }

        id = R.id.cvViewAllTests;
        CardView cvViewAllTests = (CardView) ViewBindings.findChildViewById(root, id);
        if (cvViewAllTests == null) {
            throw missingId(root, id);
        }

        id = R.id.cvViewAllVideos;
        CardView cvViewAllVideos = (CardView) ViewBindings.findChildViewById(root, id);
        if (cvViewAllVideos == null) {
            throw missingId(root, id);
        }

        id = R.id.etSearch;
        EditText etSearch = (EditText) ViewBindings.findChildViewById(root, id);
        if (etSearch == null) {
            throw missingId(root, id);
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivBackButton == null) {
            throw missingId(root, id);
        }

        id = R.id.ivSearch;
        ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivSearch == null) {
            throw missingId(root, id);
        }

        id = R.id.llHeader;
        LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (llHeader == null) {
            throw missingId(root, id);
        }

        id = R.id.llNoData;
        LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (llNoData == null) {
            throw missingId(root, id);
        }

        id = R.id.llOptions;
        LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (llOptions == null) {
            throw missingId(root, id);
        }

        id = R.id.llSearchIcon;
        LinearLayout llSearchIcon = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (llSearchIcon == null) {
            throw missingId(root, id);
        }

        // The view found here must be a ProgressBar or the cast throws ClassCastException before
        // the null check runs.
        id = R.id.progress_wheel;
        ProgressBar progressWheel = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progressWheel == null) {
            throw missingId(root, id);
        }

        id = R.id.rlLayout;
        RelativeLayout rlLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (rlLayout == null) {
            throw missingId(root, id);
        }

        id = R.id.rvSuggestions;
        RecyclerView rvSuggestions = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvSuggestions == null) {
            throw missingId(root, id);
        }

        // toolbar, which must be a LinearLayout, and tvNoData below must both exist for inflate to
        // return, but neither goes into the binding.
        id = R.id.toolbar;
        LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw missingId(root, id);
        }

        id = R.id.tvDoc;
        TextView tvDoc = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvDoc == null) {
            throw missingId(root, id);
        }

        id = R.id.tvHintSearch;
        TextView tvHintSearch = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvHintSearch == null) {
            throw missingId(root, id);
        }

        // Required to exist in the same way as toolbar, yet left out of the constructor call.
        id = R.id.tvNoData;
        TextView tvNoData = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvNoData == null) {
            throw missingId(root, id);
        }

        id = R.id.tvSearchCatName;
        TextView tvSearchCatName = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvSearchCatName == null) {
            throw missingId(root, id);
        }

        id = R.id.tvTest;
        TextView tvTest = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvTest == null) {
            throw missingId(root, id);
        }

        id = R.id.tvVid;
        TextView tvVid = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvVid == null) {
            throw missingId(root, id);
        }

        // The root cast requires the layout's top view to be a LinearLayout. Otherwise it throws
        // ClassCastException after every lookup has passed.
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

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName resolves the numeric id to its package:type/entry name, which the
        // exception message carries.
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
