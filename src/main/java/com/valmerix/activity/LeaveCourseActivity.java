/*
 * Lists the user's enrolled courses with their progress and lets each one be left with a single
 * tap. loadEnrolledCourses shows the loading placeholder and asks the API for enrolled courses
 * with progress, and it runs on start, on swipe-to-refresh and from the try-again button.
 * CourseAdapter draws each course row and forwards a tap on its close control to the activity's
 * listener, which sends a remove request for that course. On destroy a local "enrolled_courses"
 * broadcast is sent.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class LeaveCourseActivity extends BaseActivity {
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public ProgressWheel progressWheel;
    public LinearLayout noInternetLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CourseAdapter courseAdapter;
    public ListView listView;
    /**
     * The same list object is handed to CourseAdapter, so filling or trimming it here changes what
     * the list shows once the adapter is notified.
     */
    public ArrayList<Course> courses;
    public UserCacheManager userCacheManager;

    /**
     * Shows the spinner and hides the no-internet panel before the request; hiding the spinner or
     * showing the panel again is left to the callback.
     */
    public final void loadEnrolledCourses() {
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderText.setText(CommonUtil.Companion.getLoadingMessage(LeaveCourseActivity.this));
        progressWheel.startSpinning();
        progressWheel.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getUserLongId(), "UserId");
        // ShowCourseProgress 1 asks for progress values, which getView uses for the bar and the
        // percentage.
        builder.putParam(1, "ShowCourseProgress");
        CommonParams requestParams = builder.putParam(userCacheManager.getToken(), "token").build();

        RestClient.getApiService().getEnrolledCourses(requestParams.getMap())
                .enqueue(new LeaveCourseEnrolledCoursesCallback(this, this, requestParams.toString()));
    }

    @Override
    public void onDestroy() {
        // Sent before super.onDestroy so receivers registered for "enrolled_courses" in this
        // process are told to reload after courses may have been left here.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("enrolled_courses"));
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        setContentView(R.layout.activity_leave_course);

        userCacheManager = new UserCacheManager(this);
        courses = new ArrayList<>();
        ImageView backButton = findViewById(R.id.ivBackButton);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveCourseActivity.this.finish();
            }
        });
        TextView toolbarTitle = findViewById(R.id.tvTitle);
        toolbarTitle.setText(R.string.leave_courses);
        swipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        // Refresh reuses the full load path, so it resets the placeholder and spinner just like
        // the first load.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEnrolledCourses();
            }
        });

        listView = findViewById(R.id.lvLeaveCourses);
        courseAdapter = new CourseAdapter(this, courses, new ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The bounds check drops taps whose position no longer fits the list, e.g.
                // position 4 after the list shrank to 3 items.
                if (position > -1 && position < courses.size()) {
                    Course course = courses.get(position);
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.putParam(userCacheManager.getToken(), "token");
                    builder.putParam("YOUR_API_KEY", "apiKey");
                    builder.putParam(course.getCourseId(), "CourseId");
                    CommonParams mainParams = new CommonParams(builder);
                    // Inside the anonymous listener, this is the listener itself, so the callback
                    // gets the listener, the activity, the request text and the tapped position.
                    RestClient.getApiService().removeEnrolledCourse(mainParams.getMap())
                            .enqueue(new RemoveCourseCallback(this, LeaveCourseActivity.this, mainParams.toString(), position));
                }
            }
        });
        listView.setAdapter(courseAdapter);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        progressWheel = findViewById(R.id.progress_wheel);
        noInternetLayout = findViewById(R.id.llNoInternet);
        TextView btnTryAgain = findViewById(R.id.tvTryAgain);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEnrolledCourses();
            }
        });
        // Must run after the placeholder, spinner and no-internet views are assigned above,
        // because loadEnrolledCourses uses all of them right away.
        loadEnrolledCourses();
    }

    public final class CourseAdapter extends BaseAdapter {
        public final Context context;
        public final ArrayList<Course> courses;
        public final ItemClickListener itemClickCallback;

        public CourseAdapter(Context context, ArrayList<Course> courses, ItemClickListener itemClickCallback) {
            this.context = context;
            this.courses = courses;
            this.itemClickCallback = itemClickCallback;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return courses == null ? 0 : courses.size();
        }

        @Override
        public Object getItem(int position) {
            return courses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when items are removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and only inflated the first time, so every field below must
            // be reset on each call.
            if (convertView == null) {
                // Use LayoutInflater to create a new view
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_view_leave_course, parent, false);
            }
            Course course = courses.get(position);
            ImageView ivCourseImage = convertView.findViewById(R.id.ivCourseImage);
            TextView tvTitle = convertView.findViewById(R.id.tvTitle);
            TextView tvClose = convertView.findViewById(R.id.tvClose);
            TextView tvProgress = convertView.findViewById(R.id.tvProgress);
            ProgressBar pbCourseProgress = convertView.findViewById(R.id.pbCourseProgress);

            // Set the data for the view
            tvTitle.setText(course.getTitle());
            // The placeholder shows until the image loads and remains if loading fails.
            RequestCreator requestCreator = Picasso.get().load(course.getImage());
            requestCreator.placeholder(DrawableRes2.no_image_icon);
            requestCreator.into(ivCourseImage, null);
            // Zero progress clears the text explicitly so a recycled row does not keep the
            // previous course's percentage.
            if (course.getProgress() == 0) {
                pbCourseProgress.setProgress(0);
                tvProgress.setText("");
            } else {
                pbCourseProgress.setProgress(course.getProgress());
                // For progress 45 this gives "45% " followed by the done1 string.
                tvProgress.setText(String.format("%s%% " + getString(R.string.done1), course.getProgress()));
            }
            // The listener captures this call's position and replaces the old one, so a reused row
            // reports the course it now shows.
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickCallback.onItemClick(position, view);
                }
            });

            return convertView;
        }
    }
}
