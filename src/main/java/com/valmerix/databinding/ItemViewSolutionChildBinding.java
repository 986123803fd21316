/*
 * Binds one item of the solution view: a RelativeLayout root with two web views, many text views,
 * an image, two plain views and five linear layouts. inflate creates the layout without a parent,
 * then resolves twenty-four child IDs in a fixed order, stopping at the first null. When all of
 * them exist, it passes the views to the constructor, which also looks up resultText itself. Every
 * failure path throws a NullPointerException whose message carries the absent view's resource
 * name.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ItemViewSolutionChildBinding implements ViewBinding {

    public final RelativeLayout rootView;
    /**
     * bottomLayout comes from llBottoml and spaceLayout from llVIewSPACE. Because the IDs and
     * field names differ, trace them through inflate when changing the XML.
     */
    public final LinearLayout bottomLayout;
    public final TextView discussText;
    /**
     * Filled from llShimmerLayout.
     */
    public final LinearLayout shimmerLayout;
    public final WebView solutionWebView;
    public final TextView averageTimeText;
    public final View dividerView;
    public final LinearLayout containerLayout;
    public final TextView correctAnswerText;
    /**
     * Filled from ivMarkForReview, the first ID inflate checks.
     */
    public final ImageView markForReviewIcon;
    public final TextView negativeText;
    public final TextView nextText;
    public final TextView positiveText;
    public final TextView previousText;
    public final TextView qLevelText;
    public final TextView questionNumberText;
    public final TextView questionStateText;
    public final WebView questionWebView;
    public final TextView quotesText;
    /**
     * Filled from the lrReport child, which is looked up as a TextView.
     */
    public final TextView reportText;
    /**
     * separatorView (from vSeparator) and dividerView (from view2) are plain View, so any widget
     * class in the layout is accepted for them.
     */
    public final View separatorView;
    public final LinearLayout solutionLayout;
    public final LinearLayout spaceLayout;
    public final TextView timeTakenText;
    public final TextView userAnswerText;
    /**
     * Not resolved by inflate; the constructor finds it under the root after every other field is
     * stored.
     */
    public final TextView resultText;

    /**
     * Parameters are grouped by widget class: one image, five layouts, fourteen text views, two
     * plain views and two web views. Within each group they follow inflate's lookup order.
     */
    public ItemViewSolutionChildBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, View view, View view2, WebView webView, WebView webView2) {
        this.rootView = relativeLayout;
        this.markForReviewIcon = imageView;
        this.bottomLayout = linearLayout;
        this.containerLayout = linearLayout2;
        this.shimmerLayout = linearLayout3;
        this.solutionLayout = linearLayout4;
        this.spaceLayout = linearLayout5;
        // textView is the lrReport view, and the following text views continue in lookup order.
        // Reordering the lookups requires reordering these assignments in step.
        this.reportText = textView;
        this.averageTimeText = textView2;
        this.correctAnswerText = textView3;
        this.discussText = textView4;
        this.negativeText = textView5;
        this.nextText = textView6;
        this.positiveText = textView7;
        this.previousText = textView8;
        this.qLevelText = textView9;
        this.questionNumberText = textView10;
        this.questionStateText = textView11;
        this.quotesText = textView12;
        this.timeTakenText = textView13;
        this.userAnswerText = textView14;
        this.separatorView = view;
        this.dividerView = view2;
        // Receives wvQuestion, and solutionWebView receives wvSolution. Both are WebViews, so
        // swapping the last two constructor arguments would compile and silently swap them.
        this.questionWebView = webView;
        this.solutionWebView = webView2;
        // Must stay after the rootView assignment because getRoot reads that field. It throws if
        // resultText is absent, even though every check in inflate passed.
        this.resultText = requireView(getRoot(), R.id.resultText);
    }

    /**
     * Inflates without a parent and with attachToRoot false, so the tree is detached and its
     * root's XML layout parameters are not generated.
     */
    public static ItemViewSolutionChildBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.item_view_solution_child, null, false);

        // i is overwritten before each lookup so that, on failure, it still holds the ID that came
        // back null.
        int i = R.id.ivMarkForReview;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.llBottoml;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.llContainer;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout2 != null) {
                    i = R.id.llShimmerLayout;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout3 != null) {
                        i = R.id.llSolution;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout4 != null) {
                            i = R.id.llVIewSPACE;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout5 != null) {
                                i = R.id.lrReport;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.tvAverageTimeTaken;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        i = R.id.tvCorrectAnswer;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView3 != null) {
                                            i = R.id.tvDiscuss;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView4 != null) {
                                                i = R.id.tvNegative;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView5 != null) {
                                                    i = R.id.tvNext;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView6 != null) {
                                                        i = R.id.tvPositive;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView7 != null) {
                                                            i = R.id.tvPrevious;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView8 != null) {
                                                                i = R.id.tvQlevel;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView9 != null) {
                                                                    i = R.id.tvQuestionNumber;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView10 != null) {
                                                                        i = R.id.tvQuestionState;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView11 != null) {
                                                                            i = R.id.tvQuotes;
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView12 != null) {
                                                                                i = R.id.tvTimeTaken;
                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView13 != null) {
                                                                                    i = R.id.tvUserAnswer;
                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView14 != null) {
                                                                                        i = R.id.vSeparator;
                                                                                        // vSeparator and view2 are fetched without a cast,
                                                                                        // matching their plain View fields.
                                                                                        View findView = ViewBindings.findChildViewById(inflate, i);
                                                                                        if (findView != null) {
                                                                                            i = R.id.view2;
                                                                                            View findView2 = ViewBindings.findChildViewById(inflate, i);
                                                                                            if (findView2 != null) {
                                                                                                i = R.id.wvQuestion;
                                                                                                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i);
                                                                                                if (webView != null) {
                                                                                                    i = R.id.wvSolution;
                                                                                                    WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (webView2 != null) {
                                                                                                        // The root is cast to RelativeLayout only here,
                                                                                                        // after all twenty-four lookups pass. A different
                                                                                                        // root class throws ClassCastException.
                                                                                                        return new ItemViewSolutionChildBinding((RelativeLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, findView, findView2, webView, webView2);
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
        // For example, if every view except tvQlevel is present, the first fourteen lookups pass
        // and i holds R.id.tvQlevel. The message then ends with that name in package:id/tvQlevel
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding

    public final View getRoot() {
        // The constructor calls this before the binding is fully built. That works because
        // rootView is the constructor's first assignment.
        return this.rootView;
    }

    /**
     * Same lookup as in inflate, but generic. The result class is checked by the cast at the
     * caller's assignment, so a resultText that is not a TextView throws ClassCastException inside
     * the constructor.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException instead if the ID has no name, so
            // this NullPointerException is raised only for named IDs.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
