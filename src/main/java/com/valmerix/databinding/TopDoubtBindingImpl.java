/*
 * Implements the top doubt layout's binding. The static map gives each view id its slot in the
 * six-entry array that mapViews builds, and setVariable accepts the view model. dirtyFlags,
 * guarded by the instance's monitor, records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.viewmodels.GroupChatViewModel;

public final class TopDoubtBindingImpl extends TopDoubtBaseBinding {

    /**
     * Keyed by view id, with the value being that view's slot in mapViews' array, from 2 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    /** The id-to-index map under the name the data binder mapper reads. */
    public static final SparseIntArray viewsWithIds = viewIdMap;
    public final NestedScrollView nestedScrollView;

    public TopDoubtBindingImpl(View view, NestedScrollView nestedScrollView, NoInternetBinding2 no,
                              ProgressBar progressBar, RecyclerView recyclerView, CardView cardView) {
        super(view, nestedScrollView, no, progressBar, recyclerView, cardView);
        this.nestedScrollView = nestedScrollView;
    }

    static {
        viewIdMap.put(R.id.placeHolder, 2);
        viewIdMap.put(R.id.video_tab_1, 3);
        viewIdMap.put(R.id.rvTopDoubt, 4);
        viewIdMap.put(R.id.progress_bar_small_new, 5);
    }

    /** Accepts only variable 1, which must be a GroupChatViewModel. */
    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        // Any other id returns false so the caller knows the variable was not taken; a value that
        // is not a GroupChatViewModel throws ClassCastException at the cast below.
        if (1 != variableId) {
            return false;
        }
        GroupChatViewModel viewModel = (GroupChatViewModel) baseViewModel;
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // The view lookup the data binder mapper runs for this layout, and a full
    // rebind.
    public static Object[] mapViews(View root) {
        return mapBindings(null, root, 6, null, viewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero flag before requestRebind makes hasPendingBindings report true
            // until executeBindings runs.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
