/*
 * Binds bottom-sheet layouts. Two factories inflate a layout with no parent, and bind checks an
 * already inflated feedback sheet. Each one verifies required children in order and throws a
 * NullPointerException naming the first missing ID. Four constructors, one per variant, store the
 * views they find in shared slots such as iconView, labelView, actionView and contentView, whose
 * meaning depends on the layout. Each constructor sets variant and root first, then resolves
 * firstTextView, firstView, thirdView and usually feedbackEditText through getRoot as optional
 * lookups that stay null when absent. Three getters read topic-row views from the root.
 */
package com.valmerix.databinding;

import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class BottomSheetBinding implements ViewBinding {
    // Tells which layout this binding wraps and so the concrete type of the root.
    public final int variant;
    public final ViewGroup root;
    public final View iconView;
    public final TextView labelView;
    public final View actionView;
    public final View contentView;
    public final EditText feedbackEditText;
    public final View firstTextView;
    public final TextView firstView;
    public final View rootView;
    public final TextView thirdView;

    public static BottomSheetBinding inflateAskAiReport(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root view, unattached;
        // that view is later cast to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.bsd_ask_ai_report, null, false);
        int i = R.id.ivGroupRules;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.llAsk;
            // llAsk is only checked for presence and is not stored.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.tvDone;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.tvSubtitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        i = R.id.tvTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView3 != null) {
                            // Variant 1 mapping: ivGroupRules becomes iconView, tvDone labelView,
                            // tvSubtitle actionView and tvTitle contentView.
                            return new BottomSheetBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static BottomSheetBinding inflateFeedbackDialog(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.bottom_dialog_feedback, null, false);
        int i = R.id.etUserInput;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
        if (editText != null) {
            i = R.id.ivFeedback;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.tvCheckFAQ;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.tvFeedback;
                    // tvFeedback must exist here but is not kept; bind below skips this check, so
                    // it accepts a sheet without tvFeedback.
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.tvFeedbackSubmit;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            // Variant 0 mapping: etUserInput fills both contentView and
                            // feedbackEditText, ivFeedback becomes iconView, tvCheckFAQ labelView
                            // and tvFeedbackSubmit actionView.
                            return new BottomSheetBinding(editText, imageView, textView, textView2, (ConstraintLayout) inflate);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1, 3 and any other value cast to ConstraintLayout, and only variant 2 casts
        // to RelativeLayout; each matches the root type its constructor receives.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (RelativeLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Variant 3 holds three ImageViews in the icon, content and action slots and puts the TextView
     * in labelView.
     */
    public BottomSheetBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        this.variant = 3;
        this.root = constraintLayout;
        this.iconView = imageView;
        this.contentView = imageView2;
        this.actionView = imageView3;
        this.labelView = textView;
        // These lookups run through getRoot, so variant and root must already be assigned above.
        // If they were not, getRoot would read the default variant 0 and a null root.
        this.feedbackEditText = ViewBindings.findChildViewById(getRoot(), R.id.feedbackEditText);
        this.firstTextView = ViewBindings.findChildViewById(getRoot(), R.id.firstTextView);
        this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
        this.rootView = getRoot();
        this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
    }

    public BottomSheetBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.root = constraintLayout;
        this.iconView = imageView;
        this.labelView = textView;
        this.actionView = textView2;
        this.contentView = textView3;
        this.feedbackEditText = ViewBindings.findChildViewById(getRoot(), R.id.feedbackEditText);
        this.firstTextView = ViewBindings.findChildViewById(getRoot(), R.id.firstTextView);
        this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
        this.rootView = getRoot();
        this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
    }

    /**
     * Variant 2 is the only one with a RelativeLayout root, and it fills all four slots with
     * TextViews, the last one going to iconView.
     */
    public BottomSheetBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 2;
        this.root = relativeLayout;
        this.labelView = textView;
        this.actionView = textView2;
        this.contentView = textView3;
        this.iconView = textView4;
        this.feedbackEditText = ViewBindings.findChildViewById(getRoot(), R.id.feedbackEditText);
        this.firstTextView = ViewBindings.findChildViewById(getRoot(), R.id.firstTextView);
        this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
        this.rootView = getRoot();
        this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
    }

    public BottomSheetBinding(EditText editText, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        this.variant = 0;
        this.root = constraintLayout;
        this.contentView = editText;
        this.iconView = imageView;
        this.labelView = textView;
        this.actionView = textView2;
        // Takes the passed EditText instead of looking up the feedbackEditText ID as the other
        // constructors do.
        this.feedbackEditText = editText;
        this.firstTextView = ViewBindings.findChildViewById(getRoot(), R.id.firstTextView);
        this.firstView = ViewBindings.findChildViewById(getRoot(), R.id.firstView);
        this.rootView = getRoot();
        this.thirdView = ViewBindings.findChildViewById(getRoot(), R.id.thirdView);
    }

  /**
   * Binds an included feedback sheet: the same views inflateFeedbackDialog looks up, in a view
   * that is already inflated.
   */
  public static BottomSheetBinding bind(View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still set to the view it was
    // seeking, and the code after the block throws for that id. Only full success returns from
    // inside.
    missingId: {
      id = R.id.etUserInput;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.ivFeedback;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tvCheckFAQ;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.tvFeedbackSubmit;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      // Uses the same slot mapping as inflateFeedbackDialog; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BottomSheetBinding(editText, imageView, textView, textView2, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // The item_view_weak_topic_new2 row (adapterk.WeakTopicAdapter) shows a topic's title, its
    // question count and a practice button; they are looked up in the root when read.
    public TextView getTopicTitle() {
        // findViewById searches the root and its descendants and returns null when no view has the
        // ID, so callers must handle null. A match of another type fails the TextView cast.
        return root.findViewById(R.id.topicTitle);
    }

    public TextView getQuestionCountTitle() {
        return root.findViewById(R.id.questionCountTitle);
    }

    public TextView getTvPractice() {
        return root.findViewById(R.id.tvPractice);
    }
}
