/*
 * Data binding for a group chat screen. The constructor takes a 13-slot array from the inherited
 * mapBindings, using the viewIds table for slot numbers, and passes selected slots to
 * BaseDataBinding. It then tags the root with this binding, sets dirtyFlags and requests a rebind.
 * resetDirtyFlags and hasPendingUpdates clear and read that flag under the object's lock.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.base.BaseViewModel;
import com.valmerix.viewmodels.GroupChatViewModel;

public final class GroupChatBinding extends BaseDataBinding {
  /**
   * Maps view ids to slot numbers in the bindings array. Slot 0 is not listed and is read as the
   * RelativeLayout root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.placeHolder, 1);
    viewIds.put(R.id.rvGroupChat, 2);
    viewIds.put(R.id.cvAskQuestion, 3);
    viewIds.put(R.id.rlSearchLayout, 4);
    viewIds.put(R.id.rlSearchBar, 5);
    viewIds.put(R.id.ivBackButton2, 6);
    viewIds.put(R.id.etSearch, 7);
    viewIds.put(R.id.ivSearch2, 8);
    viewIds.put(R.id.tvSearchPrompt, 9);
    viewIds.put(R.id.rvSuggestions, 10);
    viewIds.put(R.id.trans_overlay, 11);
    viewIds.put(R.id.tvNoResults, 12);
  }

  /**
   * Starts at -1, with all bits set. The constructor sets it to 2, resetDirtyFlags sets it to 0,
   * and any nonzero value counts as a pending update.
   */
  public long dirtyFlags = -1;

  public GroupChatBinding(@NonNull View rootView) {
    this(rootView, mapBindings(rootView));
  }

  private GroupChatBinding(View rootView,
      @NonNull Object[] bindings) {
    // By viewIds, slot 6 is ivBackButton2, 8 is ivSearch2, 2 is rvGroupChat, 11 is trans_overlay
    // and 9 is tvSearchPrompt. Slot 1 (placeHolder) is wrapped with NoInternetBinding2.bind when
    // present and is null otherwise.
    super(rootView, (ImageView) bindings[6], (ImageView) bindings[8],
        bindings[1] != null?NoInternetBinding2.bind((View) bindings[1]):null, (RecyclerView) bindings[2],
        (View) bindings[11], (TextView) bindings[9]);
    final TextView bindings13 = (TextView) bindings[12];
    ((RelativeLayout) bindings[0]).setTag(null);
    rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Mark everything dirty and schedule the first rebind.
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  private static Object[] mapBindings(View rootView) {
    Object[] bindings = new Object[13];
    // Copies exactly 13 entries, so a shorter returned array makes arraycopy throw
    // IndexOutOfBoundsException.
    System.arraycopy(mapBindings(null, rootView, 13, null, viewIds), 0, bindings, 0, 13);
    return bindings;
  }

  @Override
  public final boolean setVariableValue(int variableId, BaseViewModel variable) {
  boolean variableSet = true;
    // Returns true only for variable id 1. The cast throws ClassCastException if that variable is
    // another view model type.
    if (1 == variableId) {
      GroupChatViewModel viewModel = (GroupChatViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void resetDirtyFlags() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingUpdates() {
    // Locks on this, matching the writes in the constructor and resetDirtyFlags.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
