/*
 * Shows a list of courses that have tests inside the discussion screen. onAttach stores the host
 * activity, which onCreateView then uses to build the binding, cache manager, list adapter and
 * analytics. On the first pass it requests the course list from the API when the courses list is
 * empty, handing the response to CoursesForTestResolver with this fragment. Because the fragment
 * is retained and the binding is kept in a field, later onCreateView calls reuse the same view
 * tree and only reattach the retry click. onResume casts the context to DiscusQuestionsActivity to
 * set its header, so the fragment only works inside that activity.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.datamodels.Course;
import com.valmerix.databinding.CoursesForTestBinding;
import com.valmerix.databinding.ExploreCourseBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class CoursesForTestFragment extends Fragment {
    /**
     * Built once in onCreateView and kept across view recreations; it is null until the first
     * onCreateView, which is what selects the build path over the reuse path.
     */
    public CoursesForTestBinding binding;

    /**
     * Set in onAttach and read throughout onCreateView, so it relies on onAttach having run first,
     * as the fragment lifecycle orders it.
     */
    public FragmentActivity activity;

    public FirebaseAnalytics analytics;

    public UserCacheManager userCacheManager;

    /**
     * Handed to the adapter as its backing list; the API request in onCreateView is only sent
     * while this list is empty, so a retained fragment that already holds courses does not fetch
     * again.
     */
    public final ArrayList<Course> courses = new ArrayList<Course>();

    public CourseListAdapter adapter;

    @Override
    public final void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        this.activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // Retaining the instance keeps fields such as binding and courses alive across
        // configuration changes, which is what lets the binding != null branch reuse them.
        setRetainInstance(true);
        super.onSaveInstanceState(paramBundle);
        if (this.binding == null) {
            // Inflated without a parent, so the returned view is the layout's own root, later cast
            // to RelativeLayout for the binding.
            View view = paramLayoutInflater.inflate(R.layout.fragment_coursequestion, null, false);
            // Each required child is looked up in turn, with i holding the id being checked; if
            // any lookup returns null the nested ifs fall through to the throw, whose message then
            // names that id.
            int i = R.id.llNoDataView;
            View noDataView = ViewBindings.findChildViewById(view, i);
            if (noDataView != null) {
                ExploreCourseBinding exploreCourseBinding = ExploreCourseBinding.bind(noDataView);
                i = R.id.lrMainContent;
                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout1 != null) {
                    i = R.id.lrShimmerLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.rvCourses;
                        ListView listView = (ListView) ViewBindings.findChildViewById(view, i);
                        if (listView != null) {
                            i = R.id.tvCourseQuestionH;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tvQuotes;
                                TextView textView1 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView1 != null) {
                                    i = R.id.tvsubheading;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        // All seven children were found, so the binding can be
                                        // built with non-null views.
                                        this.binding = new CoursesForTestBinding((RelativeLayout) view, exploreCourseBinding, linearLayout1, linearLayout, listView, textView2, textView1, textView);
                                        this.userCacheManager = UserCacheManager.Companion.getInstance(this.activity);
                                        CourseListAdapter courseListAdapter = new CourseListAdapter(this.activity, this.courses, false);
                                        this.adapter = courseListAdapter;
                                        this.binding.tvQuotes.setText(CommonUtil.Companion.getFilterHierarchyName(this.activity));
                                        this.analytics = FirebaseAnalytics.getInstance(requireContext());
                                        this.analytics.logEvent("Discuss_hdrQues_Course_view", null);
                                        courseListAdapter = this.adapter;
                                        // The click listener is set on the adapter before the
                                        // adapter is attached to the ListView.
                                        courseListAdapter.listener = new DiscussCourseClickListener(this);
                                        this.binding.rvCourses.setAdapter(courseListAdapter);
                                        if (this.courses.size() == 0) {
                                            // The request carries the API key and the user's
                                            // cached token; the params' string form is also passed
                                            // to the resolver along with this fragment and the
                                            // activity.
                                            CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
                                            CommonParams commonParams = builder.add(this.userCacheManager.getToken(), "token").build();
                                            RestClient.getApiService().getCoursesWithTests(commonParams.toMap()).enqueue(new CoursesForTestResolver(this, this.activity, commonParams.toString()));
                                        }
                                        // The retry button is wired on both the build and reuse
                                        // paths, so it works on the first view and on reused ones.
                                        this.binding.llNoDataView.retryButton.setOnClickListener(new com.valmerix.Course.ActionClickListener(this, 7));
                                        return this.binding.rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child view is missing from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Reuse path: the existing binding's root is returned as-is, without another fetch.
        this.binding.llNoDataView.retryButton.setOnClickListener(new com.valmerix.Course.ActionClickListener(this, 7));
        return this.binding.rootView;
    }

    @Override
    public final void onResume() {
        // Every time the fragment resumes, the host's header is reset to the discussion-question
        // title with a null course argument.
        super.onResume();
        ((DiscusQuestionsActivity) requireContext()).showCourse(null, requireContext().getResources().getString(R.string.discuss_question));
    }

    /** The host activity, under the name the join-course click uses. */
    // The host activity, as ActionClickListener reads it.
    public FragmentActivity getActivityContext() {
        return activity;
    }
}
