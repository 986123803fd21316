/*
 * Binds the exam search screen from an already inflated ConstraintLayout. bind looks up its search
 * field, back and search icons, the no-result layout with its image and texts, the search results
 * and popular exam lists and the category texts, and throws if any required id is missing. The
 * constructor only stores the views it is given, and getRoot returns the ConstraintLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class SearchExamBinding implements ViewBinding {

    public final TextView hintText;
    public final TextView noResultText;
    public final TextView popularExamText;
    public final TextView searchCatName;
    public final TextView searchInCatText;
    /**
     * The view passed to bind. Lookups search only beneath it, so the caller must pass the
     * layout's root and not one of its children.
     */
    public final ConstraintLayout root;
    public final EditText searchInput;
    public final ImageView backButton;
    public final ImageView noItemImage;
    public final ImageView searchIcon;
    public final RelativeLayout noDataLayout;
    public final RecyclerView examSearchList;
    public final RecyclerView popularExamList;
    public final TextView goBackText;

    /**
     * Arguments map by position to etSearch, ivBackButton, ivNoItem, ivSearch, rlNoData,
     * rvExamSearch, rvPopularExam, tvGoBackExplore, tvHintSearch, tvNoResult, tvPopularExam,
     * tvSearchCatName and tvSearchInCat. The six TextViews share one type, so swapping two of them
     * compiles but binds the wrong text views.
     */
    public SearchExamBinding(ConstraintLayout constraintLayout, EditText editText, ImageView imageView, ImageView imageView2,
                             ImageView imageView3, RelativeLayout relativeLayout, RecyclerView recyclerView, RecyclerView recyclerView2,
                             TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                             TextView textView6) {
        this.root = constraintLayout;
        this.searchInput = editText;
        this.backButton = imageView;
        this.noItemImage = imageView2;
        this.searchIcon = imageView3;
        this.noDataLayout = relativeLayout;
        this.examSearchList = recyclerView;
        this.popularExamList = recyclerView2;
        this.goBackText = textView;
        this.hintText = textView2;
        this.noResultText = textView3;
        this.popularExamText = textView4;
        this.searchCatName = textView5;
        this.searchInCatText = textView6;
    }

    /**
     * Does not inflate anything; the caller passes a view already built from the layout. A null
     * result from any required lookup ends the chain with a NullPointerException that names that
     * id.
     */
    public static SearchExamBinding bind(View view) {
        // Each step sets i before its lookup: if etSearch and ivBackButton exist but ivNoItem does
        // not, i equals R.id.ivNoItem when the chain falls through to the throw.
        int i = R.id.etSearch;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = R.id.ivBackButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.ivNoItem;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.ivSearch;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.rlNoData;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            i = R.id.rvExamSearch;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.rvPopularExam;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView2 != null) {
                                    i = R.id.toolbar;
                                    // toolbar must exist as a LinearLayout for bind to succeed,
                                    // but it is not kept in any field.
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = R.id.tvGoBackExplore;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.tvHintSearch;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = R.id.tvNoResult;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = R.id.tvPopularExam;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = R.id.tvSearchCatName;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = R.id.tvSearchInCat;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView6 != null) {
                                                                // The ConstraintLayout cast throws
                                                                // ClassCastException if the layout's root is of
                                                                // another type.
                                                                return new SearchExamBinding((ConstraintLayout) view, editText, imageView, imageView2, imageView3,
                                                                        relativeLayout, recyclerView, recyclerView2, textView, textView2, textView3, textView4, textView5, textView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified id name, so the message tells which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
