package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.base.BaseViewModel;

import com.valmerix.R;

/**
 * Data binding base for the group chat screen: holds the views that GroupChatBinding collects from its
 * layout and hands over in its constructor.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  public final ImageView ivBackButton2;

  public final ImageView ivSearch2;

  public final NoInternetBinding2 placeholder;

  public final RecyclerView rvGroupChat;

  public final View transOverlay;

  public final TextView tvSearchPrompt;

  public final RecyclerView recyclerView;

  protected BaseDataBinding(View root,
      ImageView ivBackButton2,
      ImageView ivSearch2,
      NoInternetBinding2 placeholder,
      RecyclerView rvGroupChat,
      View transOverlay,
      TextView tvSearchPrompt) {
    super((Object) null, root, 0);
    this.ivBackButton2 = ivBackButton2;
    this.ivSearch2 = ivSearch2;
    this.placeholder = placeholder;
    this.rvGroupChat = rvGroupChat;
    this.transOverlay = transOverlay;
    this.tvSearchPrompt = tvSearchPrompt;
    this.recyclerView = root.findViewById(R.id.recyclerView);
  }

  /** Sets the layout variable with the given id; false when this layout has no such variable. */
  public abstract boolean setVariableValue(int variableId, BaseViewModel variable);

  public abstract void resetDirtyFlags();

  public abstract boolean hasPendingUpdates();

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return setVariableValue(variableId, (BaseViewModel) variable);
  }

  @Override
  protected void executeBindings() {
    resetDirtyFlags();
  }

  @Override
  public boolean hasPendingBindings() {
    return hasPendingUpdates();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
