/*
 * Base for a data-binding layout holding a scroll view, a placeholder binding, a progress bar, a
 * list and a card. It passes no binding component and zero observed fields to ViewDataBinding, so
 * onFieldChange has no fields to track and always reports no change.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopDoubtBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final NestedScrollView scrollView;
    public final NoInternetBinding2 placeholder;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public TopDoubtBaseBinding(View view, NestedScrollView nestedScrollView, NoInternetBinding2 no,
                               ProgressBar progressBar, RecyclerView recyclerView, CardView cardView) {
        super((Object) null, view, 0);
        this.scrollView = nestedScrollView;
        this.placeholder = no;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind; the subclass overrides this to set its dirty flags before
        // requesting one.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
