/*
 * Binds an already inflated up-next section: a title plus three blocks, each with a LinearLayout,
 * a RecyclerView and chapter and course name texts. bind() looks up thirteen required child IDs in
 * a fixed order, stops at the first that is missing and throws a NullPointerException naming it.
 * Otherwise it passes all thirteen to the constructor with the root cast to ConstraintLayout.
 * Nothing is inflated here; the caller supplies the root view, and getRoot() returns it as stored.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class UpNextChapterBinding implements ViewBinding {
    /**
     * Blocks are numbered 1 to 3 in the field names, but the first block's IDs carry no suffix:
     * tvChapterName fills chapterName1 and tvCourseName fills courseName1.
     */
    public final TextView chapterName1;
    public final TextView chapterName2;
    public final TextView chapterName3;
    public final TextView courseName1;
    public final TextView courseName2;
    public final TextView courseName3;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final ConstraintLayout rootView;
    public final TextView title;
    public final RecyclerView upNextRecycler1;
    public final RecyclerView upNextRecycler2;
    public final RecyclerView upNextRecycler3;

    /**
     * Parameters are grouped by kind: layouts, recyclers, chapter names, course names, then title;
     * bind() passes them by position, so swapping same-typed arguments here would mismatch views
     * without any compile error.
     */
    public UpNextChapterBinding(ConstraintLayout rootView, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, RecyclerView upNextRecycler1, RecyclerView upNextRecycler2, RecyclerView upNextRecycler3, TextView chapterName1, TextView chapterName2, TextView chapterName3, TextView courseName1, TextView courseName2, TextView courseName3, TextView title) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.upNextRecycler1 = upNextRecycler1;
        this.upNextRecycler2 = upNextRecycler2;
        this.upNextRecycler3 = upNextRecycler3;
        this.chapterName1 = chapterName1;
        this.chapterName2 = chapterName2;
        this.chapterName3 = chapterName3;
        this.courseName1 = courseName1;
        this.courseName2 = courseName2;
        this.courseName3 = courseName3;
        this.title = title;
    }

    /**
     * Works on a view inflated elsewhere; each lookup returns null for an absent ID, and the
     * nested checks turn that into the exception below.
     */
    public static UpNextChapterBinding bind(View rootView) {
        // i tracks the ID under test: if ll1 through rvUpNext2 exist but rvUpNext3 does not, i
        // holds rvUpNext3 when control reaches the throw, and the message ends with that view's
        // resource name.
        int i = R.id.ll1;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.ll2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout2 != null) {
                i = R.id.ll3;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout3 != null) {
                    i = R.id.rvUpNext1;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (recyclerView != null) {
                        i = R.id.rvUpNext2;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (recyclerView2 != null) {
                            i = R.id.rvUpNext3;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                            if (recyclerView3 != null) {
                                // From here the seven TextViews are checked; tvTitle is last, so a
                                // missing title is reported only when every other view exists.
                                i = R.id.tvChapterName;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView != null) {
                                    i = R.id.tvChapterName2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView2 != null) {
                                        i = R.id.tvChapterName3;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView3 != null) {
                                            i = R.id.tvCourseName;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView4 != null) {
                                                i = R.id.tvCourseName2;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView5 != null) {
                                                    i = R.id.tvCourseName3;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView6 != null) {
                                                        i = R.id.tvTitle;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (textView7 != null) {
                                                            // The ConstraintLayout cast happens only after every
                                                            // lookup passes, so a root of another type raises
                                                            // ClassCastException, not the missing-view error.
                                                            return new UpNextChapterBinding((ConstraintLayout) rootView, linearLayout, linearLayout2, linearLayout3, recyclerView, recyclerView2, recyclerView3, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // getResourceName gives the package:type/entry form, which makes the failing view readable
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // No variant or cast is needed because this binding serves a single layout with a typed
        // root.
        return this.rootView;
    }
}
