/*
 * Backs an expandable list of course groups. Each group row shows the course title, a test or
 * subcourse count and an arrow. Each group has exactly one child row, which hosts a nested
 * RecyclerView of the group's subcourses rendered by a CourseChapterAdapter. The caller sets
 * groups, context, category and listener, and these are handed down to every nested adapter
 * together with the group index. Both view methods inflate a new layout on each call and do not
 * use the view passed in.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.datamodels.Course;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.util.List;

public final class CourseExpandableAdapter extends BaseExpandableListAdapter {
    public String category;
    public Context context;
    public List<Course> groups;
    public ChapterWiseTestsCallback listener;

    /**
     * The ids returned by getGroupId and getChildId are plain positions, so they shift whenever
     * the group list changes.
     */
    public final boolean hasStableIds() {
        return false;
    }

    public final boolean isChildSelectable(int i, int i2) {
        return false;
    }

    /**
     * Returns the whole subcourse list of group i, because the single child (i2 is always 0)
     * stands for all of them.
     */
    public final Object getChild(int i, int i2) {
        return this.groups.get(i).getSubCourses();
    }

    public final long getChildId(int i, int i2) {
        return (long) i2;
    }

    public final Object getGroup(int i) {
        return (Course) this.groups.get(i);
    }

    public final long getGroupId(int i) {
        return (long) i;
    }

    /**
     * There is always exactly one child, even when the subcourse list is null. getChildView
     * decides what that row shows.
     */
    public final int getChildrenCount(int i) {
        return 1;
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final View getChildView(final int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        final Context context2 = this.context;
        View inflate = LayoutInflater.from(context2).inflate(R.layout.item_discuss_question_child, (ViewGroup) null, false);
        // i3 tracks the id currently being looked up, so the exception can name the missing view.
        int i3 = R.id.rvChapterList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i3);
        if (recyclerView != null) {
            i3 = R.id.shimmer;
            View t = ViewBindings.findChildViewById(inflate, i3);
            if (t != null) {
                // The shimmer child is wrapped in a QuotesBinding so that its root can be shown or
                // hidden below.
                QuotesBinding bind = QuotesBinding.bind(t);
                i3 = R.id.tvNotests;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i3);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    // There are three cases. With a null list, the shimmer is hidden if the group
                    // has tests and shown otherwise. With an empty list, the "no tests" text is
                    // shown and the nested list is removed. With a non-empty list, the shimmer is
                    // hidden and the nested list is filled. In the empty case the shimmer's
                    // visibility is left as the layout defines it.
                    if (this.groups.get(i).getSubCourses() != null) {
                        if (this.groups.get(i).getSubCourses().size() == 0) {
                            textView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            bind.getRoot().setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context2));
                            List<Course> arrayList = this.groups.get(i).getSubCourses();
                            // The nested adapter receives this group's index as its position and a
                            // "00" format, so its rows read 01, 02 and so on.
                            CourseChapterAdapter adapter = new CourseChapterAdapter();
                            adapter.context =  context2;
                            adapter.category =  category;
                            adapter.courses =  arrayList;
                            adapter.listener = listener;
                            adapter.position = i;
                            adapter.dateFormat = new DecimalFormat("00");
                            recyclerView.setAdapter(adapter);
                        }
                    } else if (this.groups.get(i).getTestCount() > 0) {
                        bind.getRoot().setVisibility(View.GONE);
                    } else {
                        bind.getRoot().setVisibility(View.VISIBLE);
                    }

                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        final Context context2 = this.context;
        View inflate = LayoutInflater.from(context2).inflate(R.layout.item_discuss_question_parent, (ViewGroup) null, false);
        int i2 = R.id.ivCollapse;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
        if (imageView != null) {
            i2 = R.id.ivmsg;
            if (((ImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                i2 = R.id.tvChapterName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView != null) {
                    i2 = R.id.tvTestCount;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        Course course = this.groups.get(i);
                        course.getCourseId();
                        textView.setText(course.getTitle());
                        // A group with 0 tests shows its subcourse count, using the plural
                        // resource when the count is above 1, so 3 shows "3 " plus subcourses. Any
                        // other group shows its test count the same way, so 1 test shows "1 " plus
                        // test. The count text is made visible in both branches.
                        if (course.getTestCount() == 0) {
                            textView2.setVisibility(View.VISIBLE);
                            if (course.getSubCourseCount() > 1) {
                                textView2.setText(course.getSubCourseCount() + " " + context2.getString(R.string.subcourses));
                            } else {
                                textView2.setText(course.getSubCourseCount() + " " + context2.getString(R.string.subcourse));
                            }
                        } else {
                            textView2.setVisibility(View.VISIBLE);
                            if (course.getTestCount() > 1) {
                                textView2.setText(course.getTestCount() + " " + context2.getString(R.string.tests));
                            } else {
                                textView2.setText(course.getTestCount() + " " + context2.getString(R.string.test));
                            }
                        }
                        // z is the expanded flag supplied by the list view. Expanded groups show
                        // an up arrow. Collapsed groups show a next arrow when they have tests and
                        // a down arrow otherwise.
                        if (z) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_keyboard_arrow_up));
                        } else if (course.getTestCount() > 0) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.next_arrow));
                        } else {
                            imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_keyboard_arrow_down));
                        }

                        return relativeLayout;
                    }
                }
            }
        }
        // This is reached only when a required child id is missing from the parent row layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
