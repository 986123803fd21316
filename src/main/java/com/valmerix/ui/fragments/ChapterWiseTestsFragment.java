/*
 * Shows a course's chapters in an expandable list and routes taps on them. A chapter with tests
 * navigates to the test discussion screen. A chapter with sub-courses gets a CourseDetailsObserver
 * on the view model's courseDetails for that chapter's id. onCreateView looks up each required
 * child view, builds the binding, reads courseId from the arguments, creates the view model and
 * the adapter over its course list, then wires the click and expand listeners and the initial
 * observer. The fields expandedGroupPosition and subCourseObserver carry state between listener
 * calls and lifecycle methods.
 */
package com.valmerix.ui.fragments;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import com.valmerix.R;
import com.valmerix.adapter.CourseExpandableAdapter;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.databinding.ExploreCourseBinding;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.databinding.ReportUserDialogBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseChapterViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChapterWiseTestsFragment extends Fragment {

    /**
     * binding.cancelButton is used as the chapter ExpandableListView and binding.reportButton as
     * the quotes block; the field is null between onDestroyView and the next onCreateView.
     */
    public ReportUserDialogBinding binding;
    public CourseChapterViewModel viewModel;
    /**
     * Points to the host activity without keeping it alive once the activity is gone.
     */
    public WeakReference<Context> contextRef;
    public CourseExpandableAdapter courseAdapter;
    public UserCacheManager userCacheManager;
    /**
     * Stays empty when no arguments are set, and becomes null when the arguments lack the
     * "courseId" key, since Bundle.getString returns null then.
     */
    public String courseId = "";
    /**
     * Copy of courseId that is passed to the adapter as its category and to the test discussion
     * screen as its "courseId" argument.
     */
    public String selectedCourseId = "";
    /**
     * Group indexes where -1 means none: expandedGroupPosition tracks the one open group, and
     * clickedGroupPosition is set to the last tapped group that has sub-courses.
     */
    public int expandedGroupPosition = -1,clickedGroupPosition = -1, pendingGroupIndex = -1;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Observer for the last tapped sub-course group, kept so that a later tap can remove it before
     * adding a new one.
     */
    private CourseDetailsObserver subCourseObserver;
    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance is retained, but the binding is cleared in onDestroyView, so each new view is
        // inflated again and its listeners and observers are registered again.
        setRetainInstance(true);
        super.onViewStateRestored(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_chapter_wise_tests,null,false);
        int i = R.id.lrTopHeading;
        // Each required child is looked up in turn, and i always holds the id last looked up, so
        // the final throw can name whichever one is missing.
        if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.nodataView;
            View nodataViewview = ViewBindings.findChildViewById(view, i);
            if (nodataViewview != null) {
                ExploreCourseBinding exploreCourseBinding = ExploreCourseBinding.bind(nodataViewview);
                i = R.id.rvChapterParentList;
                ExpandableListView rvChapterParentList = (ExpandableListView) ViewBindings.findChildViewById(view, i);
                if (rvChapterParentList != null) {
                    i = R.id.shimmerLayout;
                    View shimmerLayout = ViewBindings.findChildViewById(view, i);
                    if (shimmerLayout != null) {
                        QuotesBinding quotesBinding = QuotesBinding.bind(shimmerLayout);
                        binding = new ReportUserDialogBinding(1, rvChapterParentList, (RelativeLayout) view, exploreCourseBinding, quotesBinding);
                        setRetainInstance(true);
                        FragmentActivity activity = requireActivity();
                        contextRef = new WeakReference<>(activity);
                        Context ctx =requireContext();
                        userCacheManager= UserCacheManager.Companion.getInstance(ctx);
                        if(getArguments() != null){
                            courseId=getArguments().getString("courseId");
                            selectedCourseId = courseId;
                        }
                        firebaseAnalytics= FirebaseAnalytics.getInstance(requireContext());

                        CommonUtil.Companion companion =CommonUtil.Companion;
                        ((QuotesBinding)binding.reportButton).quotesText.setText(companion.getRandomQuote(requireContext()));
                        // Built directly with the course id on every view creation, so each new
                        // view gets its own view model instance.
                        viewModel = new CourseChapterViewModel(requireContext(), courseId);
                        final Context context = requireContext();
                        ArrayList<Course> groups = viewModel.courseList;
                        ChapterWiseTestsCallback callback = new ChapterCallback(ChapterWiseTestsFragment.this);
                        courseAdapter = new CourseExpandableAdapter();
                        courseAdapter.context = context;
                        // The adapter gets the same list object the view model holds at this
                        // point, so the group positions the listeners receive index into
                        // viewModel.courseList.
                        courseAdapter.groups = groups;
                        courseAdapter.category = selectedCourseId;
                        courseAdapter.listener = callback;
                        ((ExpandableListView) binding.cancelButton).setAdapter(courseAdapter);

                        ((ExpandableListView) binding.cancelButton).setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {

                                // This check runs first, so a chapter with both tests and
                                // sub-courses navigates instead of loading its sub-courses; the
                                // chapter id, the course id and the chapter title go along as
                                // arguments.
                                if (viewModel.courseList.get(groupPosition).getTestCount() != 0) {
                                    NavController navController =Navigation.findNavController(view);
                                    Bundle arg = new Bundle();
                                    arg.putString("chapterid", viewModel.courseList.get(groupPosition).getId());
                                    arg.putString("courseId", selectedCourseId);
                                    arg.putString("courseName", viewModel.courseList.get(groupPosition).getTitle());
                                    // After navigating, the host context is cast to
                                    // DiscusQuestionsActivity and showCourse is called, so hosting
                                    // this fragment in any other activity throws
                                    // ClassCastException.
                                    navController.navigate(R.id.action_chapterWiseTestsFragment_to_testDiscussionFragment, arg);
                                    ((DiscusQuestionsActivity)requireContext()).showCourse(null,"Course wise questions");
                                } else if (viewModel.courseList.get(groupPosition).getSubCourseCount() > 0) {
                                    clickedGroupPosition = groupPosition;
                                    String containerId = viewModel.courseList.get(groupPosition).getId();
                                    Course course = viewModel.courseList.get(groupPosition);
                                    // Each click on a sub-course group replaces the previous
                                    // sub-course observer, which is tied to this fragment's view.
                                    if (subCourseObserver != null) {
                                        viewModel.courseDetails.removeObserver(subCourseObserver);
                                    }
                                    subCourseObserver = new CourseDetailsObserver(ChapterWiseTestsFragment.this, containerId,course,false);
                                    // Registered with getViewLifecycleOwner, so it is bound to the
                                    // current view rather than to the retained fragment.
                                    viewModel.courseDetails.observe(getViewLifecycleOwner(), subCourseObserver);
                                }
                                // Returning false lets ExpandableListView apply its default expand
                                // or collapse to the tapped group, and an expand then reaches the
                                // expand listener below.
                                return false;
                            }
                        });

                        ((ExpandableListView) binding.cancelButton).setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                            @Override
                            public final void onGroupExpand(int i) {
                                firebaseAnalytics.logEvent("Discuss_hdrQues_Course_subCourse_click",null);
                                ((ExpandableListView) binding.cancelButton).isGroupExpanded(expandedGroupPosition);
                                // Keeps at most one group open. With group 2 open and group 5
                                // expanded, group 2 is collapsed and expandedGroupPosition becomes
                                // 5. Re-expanding the recorded group first resets the value to -1,
                                // so nothing is collapsed, and the value is then set back to that
                                // group.
                                if(expandedGroupPosition == i) {
                                    expandedGroupPosition = -1;
                                }
                                // The -1 check short-circuits, so isGroupExpanded and
                                // collapseGroup are only called with a real group index.
                                if (expandedGroupPosition != -1 && ((ExpandableListView) binding.cancelButton).isGroupExpanded(expandedGroupPosition)) {
                                    ((ExpandableListView) binding.cancelButton).collapseGroup(expandedGroupPosition);
                                }
                                if(expandedGroupPosition == i){
                                    expandedGroupPosition = -1;
                                }else {
                                    expandedGroupPosition = i;
                                }
                                // Groups with tests open the test list instead of expanding
                                if(viewModel.courseList.get(i).getTestCount() > 0){
                                    ((ExpandableListView) binding.cancelButton).collapseGroup(i);
                                }


                            }
                        });


                        // Initial observer for the course itself, with no Course object; it is not
                        // stored in subCourseObserver, so group taps never remove it.
                        viewModel.courseDetails.observe(getViewLifecycleOwner(), new CourseDetailsObserver(ChapterWiseTestsFragment.this, courseId, null, false));



                        return (RelativeLayout) binding.rootView;
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message names the resource id
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the old view while the retained instance lives on.
        // subCourseObserver is cleared so that the first tap on the next view does not try to
        // remove an observer from the old one.
        binding = null;
        subCourseObserver = null;
    }

    // Keeps only courses that have tests or sub-courses
    public static ArrayList<Course> filterCourses(ArrayList<Course> courses) {
        // Returns a new list and leaves the input unchanged. An empty input gives an empty list,
        // and a null input throws NullPointerException in the loop. A course with 0 tests and 3
        // sub-courses is kept; one with 0 of both is dropped.
        ArrayList<Course> filteredCourses = new ArrayList<>();
        for (Course course : courses) {
            if (course.getTestCount() > 0 || course.getSubCourseCount() > 0) {
                filteredCourses.add(course);
            }
        }

        return filteredCourses;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Re-expands the recorded group when it is collapsed and has sub-courses. If
            // expandedGroupPosition is -1 or past the end of the list, get throws and the catch
            // leaves the list as it is.
            if (!((ExpandableListView) binding.cancelButton).isGroupExpanded(expandedGroupPosition) && viewModel.courseList.get(expandedGroupPosition).getSubCourses() != null) {
                ((ExpandableListView) binding.cancelButton).expandGroup(expandedGroupPosition, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The callback the chapter adapters get; it leads back to this screen.
     */
    public static final class ChapterCallback implements ChapterWiseTestsCallback {
        /**
         * Kept so that the callback can reach the fragment that created it in onCreateView.
         */
        public final ChapterWiseTestsFragment outerFragment;

        public ChapterCallback(ChapterWiseTestsFragment outerFragment) {
            this.outerFragment = outerFragment;
        }
    }
}
