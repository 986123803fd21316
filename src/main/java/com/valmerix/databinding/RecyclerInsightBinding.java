/*
 * Binds several small layouts told apart by variant; getRoot casts the root to RelativeLayout for
 * 0 and 1 and to LinearLayout otherwise. bind checks an existing view holding a RecyclerView and a
 * text and builds variant 3. inflate inflates the insight item for a RecyclerView parent and
 * builds variant 2 around its text. Every constructor also looks up the content id under the root,
 * leaving content null when it is absent.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class RecyclerInsightBinding implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   public final Object contentView;
    public final TextView content;

   public RecyclerInsightBinding(int variant, ViewGroup root, Object contentView) {
      this.variant = variant;
      this.root = root;
      this.contentView = contentView;
       this.content = ViewBindings.findChildViewById(getRoot(), R.id.content);
   }

   public static RecyclerInsightBinding bind(View view) {
      // The LinearLayout cast runs before any id check, so a root of another type fails with
      // ClassCastException before a missing id could be reported.
      LinearLayout layout = (LinearLayout)view;
      int missingId = R.id.rvWeakTests;
      RecyclerView weakTests = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
      if (weakTests != null) {
         missingId = R.id.testWiseTV1;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
            return new RecyclerInsightBinding(3, layout, weakTests);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   public static RecyclerInsightBinding inflate(LayoutInflater inflater, RecyclerView parent) {
      // The parent supplies layout parameters only; with attachToRoot false the item is not added
      // to the RecyclerView here.
      View view = inflater.inflate(R.layout.item_view_insights, parent, false);
      LinearLayout layout = (LinearLayout)view;
      int missingId = R.id.tvInsight;
      TextView insight = (TextView)ViewBindings.findChildViewById(view, missingId);
      if (insight != null) {
         return new RecyclerInsightBinding(2, layout, insight);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return (RelativeLayout)this.root;
         case 1:
            return (RelativeLayout)this.root;
         case 2:
            return (LinearLayout)this.root;
         default:
            return (LinearLayout)this.root;
      }
   }

   /**
    * Variant 0 stores the EditText as contentView under a RelativeLayout root.
    */
   public RecyclerInsightBinding(EditText editText, RelativeLayout root, TextView firstText, TextView secondText) {
      this.variant = 0;
      this.root = root;
      this.contentView = editText;
       this.content = ViewBindings.findChildViewById(getRoot(), R.id.content);
   }

   /** For adapters that hand in their parent as a plain ViewGroup (it is the RecyclerView). */
   public static RecyclerInsightBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The cast makes the call resolve to the RecyclerView overload rather than to this method,
      // so there is no recursion. A parent that is not a RecyclerView throws ClassCastException.
      return inflate(inflater, (RecyclerView) parent);
   }
}
