/*
 * Passes values observed from LiveData to one of two fragments. The type chosen at construction
 * fixes both the expected value type and the fragment class, and a mismatch fails with a
 * ClassCastException.
 */
package com.valmerix.fragment;

import com.valmerix.databinding.CourseContentBinding;
import com.valmerix.datamodels.CourseDetailsObject;

import java.util.ArrayList;

/**
 * Observer shared by two fragments, selected by type:
 *   0 = course details for LearnFragment
 *   otherwise = result list for CourseSearchFragment
 */
public final class FragmentDataObserver implements androidx.lifecycle.Observer<Object> {
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentDataObserver(androidx.fragment.app.Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                CourseDetailsObject c = (CourseDetailsObject) value;
                // Null course details are ignored. Otherwise the recycler, container, header and
                // title views of the fragment's coursesLayout binding are handed to the static
                // bindCourseContent.
                if (c != null) {
                    c.getContentList().size();
                    LearnFragment lf = (LearnFragment) fragment;
                    CourseContentBinding content = lf.binding.coursesLayout;
                    androidx.recyclerview.widget.RecyclerView rv = content.contentRecycler;
                    android.widget.LinearLayout ll2 = content.contentContainer;
                    LearnFragment.bindCourseContent(lf, c, rv, content.headerView, content.titleView, ll2);
                }
                break;
            }
            default: {
                ArrayList list = (ArrayList) value;
                // Copying into a new list turns a null value into an empty result and keeps the
                // observed list instance out of the fragment.
                ArrayList out = new ArrayList<>();
                if (list != null) out.addAll(list);
                CourseSearchFragment.showResults((CourseSearchFragment) fragment, out);
                break;
            }
        }
    }
}
