/*
 * Binds a list of courses to numbered cards that show counts for documents, tests, videos or live
 * classes, and sub-courses. When all of those counts are empty, the card shows a coming-soon label
 * instead. Each bind sets every count row's visibility in both directions because holders are
 * recycled, and then decides the card's click behaviour from the result. For courses with no
 * sub-courses, it also starts a chapter request through a new view model and observes the reply
 * with the activity as lifecycle owner.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.CourseChapterViewModel;

import java.util.ArrayList;

public final class CourseAdapter2 extends RecyclerView.Adapter {
    public String title;
    public final ArrayList<Course> courses;
    public final String sourceName;
    public final Activity activity;
    public final boolean fetchDetails;
    public final boolean showActions;
    public final boolean showCount;
    public final int sectionType;

    /**
     * Holds the row's views, looked up once per inflated row so that each rebind reuses them.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView courseNameText;
        public final TextView docCountText;
        public final TextView docLabelText;
        public final TextView testCountText;
        public final TextView testLabelText;
        public final TextView videoCountText;
        public final TextView videoLabelText;
        public final TextView subCoursesText;
        public final TextView comingSoonText;
        public final CardView cardView;
        public final LinearLayout docsLayout;
        public final LinearLayout testsLayout;
        public final LinearLayout videosLayout;
        public final LinearLayout subCoursesLayout;
        /** The view model whose chapters this row waits for, or null; a rebind replaces it. */
        public CourseChapterViewModel chapterViewModel;

        public CourseViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.mCardView);
            numberText = view.findViewById(R.id.tvNumber);
            courseNameText = view.findViewById(R.id.tvCourseName);
            docCountText = view.findViewById(R.id.tvDocumentCount);
            docLabelText = view.findViewById(R.id.tvLabelDocuments);
            videoCountText = view.findViewById(R.id.tvVideoCount);
            videoLabelText = view.findViewById(R.id.tvLabelVideos);
            testCountText = view.findViewById(R.id.tvTestCount);
            testLabelText = view.findViewById(R.id.tvLabelTests);
            subCoursesText = view.findViewById(R.id.tvSubCourses);
            comingSoonText = view.findViewById(R.id.tvComingSoon);
            docsLayout = view.findViewById(R.id.llDocuments);
            testsLayout = view.findViewById(R.id.llTests);
            videosLayout = view.findViewById(R.id.llVideos);
            subCoursesLayout = view.findViewById(R.id.llSubCourses);
        }
    }

    public CourseAdapter2(FragmentActivity activity, ArrayList<Course> courseArrayList, boolean showCount, String sourceName, int sectionType, boolean showActions) {
        this.activity = activity;
        courses = courseArrayList;
        this.showCount = showCount;
        this.showActions = showActions;
        this.sourceName = sourceName;
        this.sectionType = sectionType;
        fetchDetails = true;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (courses == null) return 0;
        return courses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        final CourseViewHolder holder = (CourseViewHolder) b;

        final Course course = courses.get(i);

        // Positions are zero-based, so numbering starts at 1 and single digits are padded:
        // position 0 shows 01., position 8 shows 09., position 9 shows 10.
        int chapterPos = i + 1;
        if (chapterPos <= 9) {
            holder.numberText.setText("0" + chapterPos + ".");
        } else {
            holder.numberText.setText(chapterPos + ".");
        }

        final CommonUtil.Companion companion = CommonUtil.Companion;
        Spanned spanned = companion.fromHtml(course.getTitle());
        holder.courseNameText.setText(spanned);

        if (course.getDocCount() > 0) {
            holder.docsLayout.setVisibility(View.VISIBLE);
            holder.docCountText.setText(String.valueOf(course.getDocCount()));
            // Picks the singular label only for exactly one document; the test and video rows
            // follow the same rule.
            int documentLabel = course.getDocCount() == 1 ? R.string.doc : R.string.docs;
            holder.docLabelText.setText(documentLabel);
        } else {
            holder.docsLayout.setVisibility(View.GONE);
        }

        if (course.getTestCount() > 0) {
            holder.testsLayout.setVisibility(View.VISIBLE);
            holder.testCountText.setText(String.valueOf(course.getTestCount()));
            int testLabel = course.getTestCount() == 1 ? R.string.test : R.string.tests;
            holder.testLabelText.setText(testLabel);
        } else {
            holder.testsLayout.setVisibility(View.GONE);
        }

        // Videos and live classes share one row. Videos alone show the video count. Both show
        // their sum with a combined label, so 4 videos and 2 live classes give 6 Videos + Live.
        // Live alone shows the live count with a singular or plural label. Neither hides the row.
        if (course.getVideoCount() > 0 && course.getLiveClassCount() == 0) {
            holder.videosLayout.setVisibility(View.VISIBLE);
            holder.videoCountText.setText(String.valueOf(course.getVideoCount()));
            int videoLabel = course.getVideoCount() == 1 ? R.string.video : R.string.videos;
            holder.videoLabelText.setText(videoLabel);
        } else if (course.getVideoCount() > 0 && course.getLiveClassCount() > 0) {
            holder.videosLayout.setVisibility(View.VISIBLE);
            holder.videoCountText.setText(String.valueOf(course.getVideoCount() + course.getLiveClassCount()));
            holder.videoLabelText.setText("Videos + Live");
        } else if (course.getVideoCount() == 0 && course.getLiveClassCount() > 0) {
            holder.videosLayout.setVisibility(View.VISIBLE);
            holder.videoCountText.setText(String.valueOf(course.getLiveClassCount()));
            String liveText = course.getLiveClassCount() == 1 ? "Live class" : "Live classes";
            holder.videoLabelText.setText(liveText);
        } else {
            holder.videosLayout.setVisibility(View.GONE);
        }

        if (course.getSubCourseCount() > 0) {
            holder.subCoursesLayout.setVisibility(View.VISIBLE);
            holder.subCoursesText.setText(String.valueOf(course.getSubCourseCount()));
        } else {
            holder.subCoursesLayout.setVisibility(View.GONE);
        }

        // This check reads back the visibilities set just above, so it must stay after all four
        // count blocks.
        if (holder.docsLayout.getVisibility() == View.GONE && holder.subCoursesLayout.getVisibility() == View.GONE && holder.testsLayout.getVisibility() == View.GONE && holder.videosLayout.getVisibility() == View.GONE) {
            holder.comingSoonText.setVisibility(View.VISIBLE);
            holder.cardView.setOnClickListener(null);
        } else {
            holder.comingSoonText.setVisibility(View.GONE);

            // Only rows with some content get a click listener. A coming-soon row has any older
            // one cleared.
            final CourseClickListener2 clickListener = new CourseClickListener2(this, course, holder);
            holder.cardView.setOnClickListener(clickListener);
        }

        // Each bind creates a new view model and observer tied to the activity lifecycle; the
        // observer removes itself after its one reply, and the holder keeps only the latest.
        holder.chapterViewModel = null;
        // Because the view model was cleared just before this, a course with sub-courses keeps
        // none from an earlier bind. Only courses without sub-courses fetch chapters, since the
        // constructor always sets fetchDetails to true.
        if (fetchDetails && course.getSubCourseCount() == 0) {
            final CourseChapterViewModel chapterViewModel = new CourseChapterViewModel(activity, course.getCourseId());
            holder.chapterViewModel = chapterViewModel;
            // The cast holds because the constructor takes a FragmentActivity. The observer
            // receives this adapter, the holder and the view model it belongs to.
            chapterViewModel.liveData.observe((LifecycleOwner) activity, new CourseChapterObserver(this, holder, chapterViewModel));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, since RecyclerView adds the row itself.
        return new CourseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_sub_course, viewGroup, false));
    }

    // What the course row's click listener passes on (CourseClickListener2); the screens set
    // them after creating the adapter.
    public String baseCourseId;
    public boolean isEnrolled;
    public int bundleId;
    public boolean isInfinity;
    public String upNextMainCourseTitle;

    /** The open course's hierarchy, set by the sub-course tab. */
    public String hierarchy;
}
