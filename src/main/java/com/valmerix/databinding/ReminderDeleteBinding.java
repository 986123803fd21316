/*
 * Wraps the reminder-delete layout and other layouts in one binding type, with variant choosing
 * both the root cast in getRoot and where the named fields come from. inflate inflates the
 * reminder-delete layout, checks four ids in order and builds variant 2. For variant 0 the
 * constructor fills the named fields straight from its arguments. For any other variant it fetches
 * each field through requireView, which throws a NullPointerException naming the missing resource,
 * so such a root must hold all nine named ids.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Holds a content view, an icon and a message. The variant value picks the root cast in getRoot.
 * Variant 0 (the question sheet) holds only its loader (contentView, also clDelete), list (recommendedTitle), link (messageText) and root (container).
 */
public final class ReminderDeleteBinding implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   public final View contentView;
   public final Object iconView;
   public final Object messageView;
    public final ImageView calendarIcon;
    public final View clDelete;
    public final View container;
    public final TextView messageText;
    public final RecyclerView recommendedTitle;
    public final CardView toastCard;
    public final ImageView toastIcon;
    public final View toastRoot;
    public final TextView toastText;

   /**
    * variant and root are assigned first because each requireView call passes getRoot(), which
    * reads both. For variant 0, passing a messageView that is not a TextView or an iconView that
    * is not a RecyclerView throws ClassCastException at the casts below.
    */
   public ReminderDeleteBinding(int variant, View contentView, ViewGroup root, Object iconView, Object messageView) {
      this.variant = variant;
      this.root = root;
      this.contentView = contentView;
      this.iconView = iconView;
      this.messageView = messageView;
       // Variant 0 leaves the calendar icon and the four toast fields null.
       this.calendarIcon = variant == 0 ? null : requireView(getRoot(), R.id.calendarIcon);
       this.clDelete = variant == 0 ? contentView : requireView(getRoot(), R.id.clDelete);
       this.container = variant == 0 ? root : requireView(getRoot(), R.id.container);
       this.messageText = variant == 0 ? (TextView) messageView : requireView(getRoot(), R.id.messageText);
       this.recommendedTitle = variant == 0 ? (RecyclerView) iconView : requireView(getRoot(), R.id.recommendedTitle);
       this.toastCard = variant == 0 ? null : requireView(getRoot(), R.id.toastCard);
       this.toastIcon = variant == 0 ? null : requireView(getRoot(), R.id.toastIcon);
       this.toastRoot = variant == 0 ? null : requireView(getRoot(), R.id.toastRoot);
       this.toastText = variant == 0 ? null : requireView(getRoot(), R.id.toastText);
   }

   public static ReminderDeleteBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.layout_reminder_delete, null, false);
      int missingId = R.id.clDelete;
      ConstraintLayout deleteLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, missingId);
      if (deleteLayout != null) {
         missingId = R.id.ivCalender;
         ImageView calendar = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (calendar != null) {
            LinearLayout layout = (LinearLayout)view;
            missingId = R.id.mCardView;
            // mCardView is checked for presence but not stored.
            if ((CardView)ViewBindings.findChildViewById(view, missingId) != null) {
               missingId = R.id.reminderDeleteMessage;
               TextView message = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (message != null) {
                  // The views map as follows: deleteLayout to contentView, the LinearLayout to
                  // root, calendar to iconView and message to messageView. Because this is variant
                  // 2, the constructor also requires all nine named ids under this root, so
                  // passing the four checks above does not by itself ensure construction succeeds.
                  return new ReminderDeleteBinding(2, deleteLayout, layout, calendar, message);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            // Variant 0 has a NestedScrollView root; variants 1 and 2 and any other value have a
            // LinearLayout root.
            return (NestedScrollView)this.root;
         case 1:
            return (LinearLayout)this.root;
         default:
            return (LinearLayout)this.root;
      }
   }

    /**
     * The generic return type lets each field take its own view type without a cast at the call. A
     * found view of a different class than the field throws ClassCastException at the assignment.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message uses the full resource name, in the same form as the exception thrown by
            // inflate.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
