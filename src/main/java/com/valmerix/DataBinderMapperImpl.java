/*
 * Resolves data-binding classes for three layouts. getDataBinder turns a resource layout id into a
 * local index through LAYOUT_IDS, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId does the reverse lookup
 * from tag to resource id. collectDependencies adds the base-adapters mapper, so its layouts are
 * resolved through that mapper. Layout ids not in LAYOUT_IDS make getDataBinder return null.
 */
package com.valmerix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.databinding.PracticeQuestionsBinding;
import com.valmerix.databinding.GroupChatBinding;
import com.valmerix.databinding.TopDoubtBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Maps each resource layout id to a local index from 1 to 3. SparseIntArray.get returns 0 for
     * an absent key, and getDataBinder treats that 0 as a layout it does not handle.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.fragment_my_activity, 1);
        LAYOUT_IDS.put(R.layout.fragment_recent_discussion, 2);
        LAYOUT_IDS.put(R.layout.fragment_top_doubt, 3);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The data binding adapters' mapper; the Paytm SDK's mapper is left out, as that SDK is not
        // in the build.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_top_doubt gives 3 and takes the third case, while any
        // other id gives 0 and falls through to the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag, a known layout cannot be matched to a variant, so the method throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the exact tag is accepted; any other tag on a view inflated from this
                    // layout throws IllegalArgumentException.
                    if ("layout/fragment_my_activity_0".equals(tag)) {
                        return new PracticeQuestionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_recent_discussion_0".equals(tag)) {
                        return new GroupChatBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recent_discussion is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_top_doubt_0".equals(tag)) {
                        SparseIntArray viewsWithIds = TopDoubtBindingImpl.viewsWithIds;
                        Object[] bindings = new Object[6];
                        // Copies exactly six entries, read by position: 0 the scroll view, 1 the
                        // root RelativeLayout, 2 the included no-internet view, 3 the card, 4 the
                        // recycler and 5 the progress bar. If mapViews returns fewer than six,
                        // arraycopy throws.
                        System.arraycopy(TopDoubtBindingImpl.mapViews(view), 0, bindings, 0, bindings.length);
                        NestedScrollView scrollView = (NestedScrollView) bindings[0];
                        Object noInternetView = bindings[2];
                        // The included view may be absent, in which case the binding receives null
                        // for it.
                        NoInternetBinding2 noInternet = noInternetView != null ? NoInternetBinding2.bind((View) noInternetView) : null;
                        ProgressBar progressBar = (ProgressBar) bindings[5];
                        RecyclerView recyclerView = (RecyclerView) bindings[4];
                        CardView cardView = (CardView) bindings[3];
                        TopDoubtBindingImpl binding = new TopDoubtBindingImpl(view, scrollView, noInternet, progressBar, recyclerView, cardView);
                        // The dirty flags start with all bits set during setup, are then set to 2
                        // under the binding's monitor, and invalidateAll is called afterwards.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[1]).setTag(null);
                        binding.nestedScrollView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_top_doubt is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // None of the three layouts is a merge layout, so a multi-root inflation is not bound here.
        return null;
    }

    /** The layout of a data binding tag such as "layout/fragment_top_doubt_0"; 0 if unknown. */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0, the same result as any unrecognised tag.
        if (tag == null) {
            return 0;
        }
        // Each case returns the resource id that LAYOUT_IDS maps from, so the two lookups stay
        // inverse for these three layouts.
        switch (tag) {
            case "layout/fragment_my_activity_0":
                return R.layout.fragment_my_activity;
            case "layout/fragment_recent_discussion_0":
                return R.layout.fragment_recent_discussion;
            case "layout/fragment_top_doubt_0":
                return R.layout.fragment_top_doubt;
            default:
                return 0;
        }
    }

    /** Only the catch-all id 0 has a name here. */
    @Override
    public final String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
