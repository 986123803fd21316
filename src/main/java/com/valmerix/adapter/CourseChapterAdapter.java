/*
 * Shows one card per course. Each card has a two-digit number, the title, a subtopic or test
 * count, and an arrow icon, and a course with subtopics also gets a nested list driven by a
 * SubchapterAdapter. There is no constructor logic, so the caller must set courses, context,
 * category and dateFormat on the public fields before the list is attached. onCreateViewHolder
 * inflates the card and binds its child views by id, and onBindViewHolder fills them from the
 * course at that position. Taps on the card go to a CourseClickListener that gets this adapter,
 * the course, the position and the holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.databinding.InfinityBannerBinding;
import com.valmerix.datamodels.Course;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.util.List;

public final class CourseChapterAdapter extends RecyclerView.Adapter {
    public List<Course> courses;
    /**
     * Handed to each nested SubchapterAdapter as its courseId.
     */
    public String category;
    public Context context;
    /**
     * Formats the 1-based row number. CourseExpandableAdapter passes DecimalFormat("00"), so index
     * 0 shows "01" and index 11 shows "12".
     */
    public DecimalFormat dateFormat;
    public ChapterWiseTestsCallback listener;
    /**
     * Set by CourseExpandableAdapter to the index of the group whose child row hosts this list.
     */
    public int position;

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public InfinityBannerBinding binding;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
        Course course = this.courses.get(i);
        // i2 is the 1-based number shown on the card.
        int i2 = i + 1;
        // The nested list is filled only when there is a positive subtopic count and a subtopic
        // list; otherwise bannerLayout is hidden.
        if (course.getSubCourseCount() > 0 && course.getSubCourses() != null) {
            chapterViewHolder.binding.bannerLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) chapterViewHolder.binding.bannerLayout).setLayoutManager(new LinearLayoutManager(context));
            List<Course> arrayList = course.getSubCourses();
            SubchapterAdapter subchapterAdapter = new SubchapterAdapter();
            subchapterAdapter.context =  this.context;
            subchapterAdapter.courseId =  this.category;
            subchapterAdapter.courses = arrayList;
            // Subtopic rows get their own two-digit numbering that starts again for each chapter.
            subchapterAdapter.indexFormat = new DecimalFormat("00");
            ((RecyclerView) chapterViewHolder.binding.bannerLayout).setAdapter(subchapterAdapter);
        } else {
            chapterViewHolder.binding.bannerLayout.setVisibility(View.GONE);
        }
        String format = this.dateFormat.format(i2);
        chapterViewHolder.binding.laterText.setText(course.getTitle() + "");
        chapterViewHolder.binding.mainText.setText(format);
        // A positive subtopic count takes priority. Otherwise the test count chooses the plural
        // resource when it is above 1 and the singular one for 0 or 1. For example, 3 tests shows
        // "3 " plus tests_s, and 0 tests shows "0 " plus test_s.
        if (course.getSubCourseCount() > 0) {
            chapterViewHolder.binding.subText.setText(course.getSubCourseCount() + " " + this.context.getString(R.string.subtopics_s));
        } else if (course.getTestCount() > 1) {
            chapterViewHolder.binding.subText.setText(course.getTestCount() + " " + this.context.getString(R.string.tests_s));
        } else {
            chapterViewHolder.binding.subText.setText(course.getTestCount() + " " + this.context.getString(R.string.test_s));
        }
        // The listener receives the raw 0-based position i, not the 1-based number on the card.
        chapterViewHolder.binding.scrollView.setOnClickListener(new CourseClickListener(this,course,i,chapterViewHolder));
        // The order of these checks matters. The up arrow follows the visibility set earlier in
        // this method, the next arrow marks a course with tests, and the down arrow covers a
        // course that has a subtopic count but a null list and no tests, such as count 2, list
        // null and 0 tests. If none of these holds, this call sets no drawable.
        if (chapterViewHolder.binding.bannerLayout.getVisibility() == View.VISIBLE) {
            chapterViewHolder.binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.up_arrow_show));
        } else if (course.getTestCount() > 0) {
            chapterViewHolder.binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.next_arrow));
        } else if (course.getSubCourseCount() > 0) {
            chapterViewHolder.binding.bannerImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.down_arrow_hide));
        }

    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated with a null parent, so root layout params from the XML are not
        // resolved against the RecyclerView. Each required child is then looked up by id.
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_subcahpter_discuss, (ViewGroup) null, false);
        // i2 always holds the id currently being looked up, so the exception below can name the
        // first missing view.
        int i2 = R.id.clMainItem;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i2);
        if (constraintLayout != null) {
            i2 = R.id.ivNext;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
            if (imageView != null) {
                i2 = R.id.rvSubcourse;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i2);
                if (recyclerView != null) {
                    i2 = R.id.tvChapterName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView != null) {
                        i2 = R.id.tvChapterNumber;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView2 != null) {
                            i2 = R.id.tvTestCount;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                            if (textView3 != null) {
                                InfinityBannerBinding binding = new InfinityBannerBinding((CardView) inflate, constraintLayout, imageView, recyclerView, textView, textView2, textView3);
                                ChapterViewHolder chapterViewHolder = new ChapterViewHolder((CardView) inflate);
                                chapterViewHolder.binding = binding;
                                return chapterViewHolder;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the required child ids is absent from the layout. The
        // message includes the resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        // courses must be set before the list asks for its size.
        return this.courses.size();
    }
}
