/*
 * Routes the results of an RxJava stream to one of two screens, chosen by kind when the observer
 * is built. A country list becomes a bottom-sheet picker on JoinNewCourseActivity, and a course
 * list response fills the courses section of LearnFragment. The observer keeps no state of its
 * own; it writes straight into public fields and views of the target. The target must therefore
 * have the type its kind expects, or the casts fail. onError matters only for kind 0, where it
 * sets a flag that stops a later onNext from showing the dialog.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.CountryAdapter;
import com.valmerix.adapter.TopCoursesAdapter2;
import com.valmerix.datamodels.CourseListResponse;
import com.valmerix.fragment.LearnFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class CourseListObserver2 implements Observer {
    // 0: country list for JoinNewCourseActivity, otherwise course list for LearnFragment
    public final int kind;
    /**
     * The screen the results are written to; its runtime type must match kind.
     */
    public final Object target;

    @Override
    public void onComplete() {
        switch (this.kind) {
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            // onNext checks this flag before dialog.show(), so a failure reported first keeps the
            // picker hidden.
            case 0:
                ((JoinNewCourseActivity) this.target).countryLoadFailed = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: the item is an ArrayList of countries, passed unchanged to both the
                // adapter and the selection callback.
                ArrayList arrayList = (ArrayList) obj;
                JoinNewCourseActivity joinNewCourseActivity = (JoinNewCourseActivity) this.target;
                View inflate = joinNewCourseActivity.getLayoutInflater().inflate(R.layout.dialog_country_option, (ViewGroup) null, false);
                // missingId always holds the ID of the lookup under way, so the exception below
                // names the view that was absent. For example, a layout that has rvCountryList but
                // no tvOrderTotalLabel reports tvOrderTotalLabel.
                int missingId = R.id.rvCountryList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, missingId);
                if (recyclerView != null) {
                    missingId = R.id.tvOrderTotalLabel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (textView != null) {
                        // The inflated root must be a LinearLayout, otherwise this cast throws.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        BottomSheetDialog dialog = new BottomSheetDialog(joinNewCourseActivity);
                        dialog.setContentView(linearLayout);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        // The dialog is shown only while the activity is alive and no load failure
                        // was flagged; any exception from show() is printed and the list is still
                        // wired up.
                        try {
                            if (!joinNewCourseActivity.isFinishing() && !joinNewCourseActivity.isDestroyed()) {
                                if (!joinNewCourseActivity.countryLoadFailed) {
                                    dialog.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The adapter is attached after show(), so the sheet can appear before its
                        // rows are bound; the current selection is passed so the adapter can mark
                        // it.
                        String str = joinNewCourseActivity.selectedCountry;
                        CountrySelectCallback countrySelectCallback = new CountrySelectCallback(joinNewCourseActivity, arrayList, dialog);
                        CountryAdapter countryAdapter = new CountryAdapter();
                        countryAdapter.context = joinNewCourseActivity;
                        countryAdapter.countries = arrayList;
                        countryAdapter.listener = countrySelectCallback;
                        countryAdapter.selectedCountry = str;
                        // Also stored on the activity, so code there reaches this same adapter
                        // instance.
                        joinNewCourseActivity.countryAdapter = countryAdapter;
                        recyclerView.setLayoutManager(new LinearLayoutManager(joinNewCourseActivity, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(joinNewCourseActivity.countryAdapter);
                        // The dismiss listener is set last, whether or not the dialog was actually
                        // shown.
                        dialog.setOnDismissListener(new CountryDialogDismissListener(joinNewCourseActivity));
                        return;
                    }
                }
                // Reached only when one of the two required view lookups returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                // Other kinds: the item is a CourseListResponse, and an empty course list hides
                // the whole section at the end (8 is View.GONE).
                CourseListResponse courseListResponse = (CourseListResponse) obj;
                if (courseListResponse.getCourses().size() != 0) {
                    LearnFragment learnFragment = (LearnFragment) this.target;
                    learnFragment.courseCount = courseListResponse.getCourses().size();
                    learnFragment.courseList = courseListResponse.getCourses();
                    // Title wording: 1 course gives "Unlock 1 course for X with one plan"; 12
                    // courses give "Unlock 12+ courses for X with one plan".
                    int courseCount = learnFragment.courseCount;
                    if (courseCount == 1) {
                        TextView unlockText = learnFragment.binding.coursesSection.tvUnlockTitle;
                        unlockText.setText("Unlock 1 course for " + learnFragment.categoryName + " with one plan");
                    } else {
                        learnFragment.binding.coursesSection.tvUnlockTitle.setText("Unlock " + courseCount + "+ courses for " + learnFragment.categoryName + " with one plan");
                    }
                    List courses = courseListResponse.getCourses();
                    // More than 5 courses use a 3-column vertical grid capped at 9 items. 7
                    // courses show all 7 and hide "view more"; 14 courses show 9 and label the
                    // button "View 5 more" (14 - 9).
                    int visibleCount = 9;
                    if (courses.size() > 5) {
                        if (courses.size() <= 9) {
                            visibleCount = courses.size();
                            learnFragment.binding.coursesSection.viewMoreLayout.setVisibility(8);
                        } else {
                            TextView viewMoreText = learnFragment.binding.coursesSection.tvViewMore;
                            StringBuilder sb = new StringBuilder("View ");
                            sb.append(courses.size() - 9);
                            sb.append(" more");
                            viewMoreText.setText(sb.toString());
                            // Puts the down arrow on the end side of the text only; the zeros
                            // leave the other sides empty.
                            learnFragment.binding.coursesSection.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0);
                            learnFragment.binding.coursesSection.viewMoreLayout.setVisibility(0);
                        }
                        // The cap is set on the adapter before it is attached, so it applies from
                        // the first layout pass.
                        CallbackDelegate clickHandler = new CallbackDelegate(learnFragment, courses);
                        LearnFragment.CoursesAdapter gridAdapter = learnFragment.new CoursesAdapter(courses, clickHandler);
                        learnFragment.coursesAdapter = gridAdapter;
                        gridAdapter.maxVisibleItems = visibleCount;
                        learnFragment.getActivity();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(learnFragment.getActivity(), 3);
                        learnFragment.binding.coursesSection.rvCourses.setLayoutManager(gridLayoutManager);
                        learnFragment.binding.coursesSection.rvCourses.setAdapter(learnFragment.coursesAdapter);
                        return;
                    }
                    learnFragment.getActivity();
                    // 1 to 5 courses: a horizontal grid with 2 rows (orientation 0 is horizontal)
                    // and a different adapter. There is no item cap, and the "view more" row is
                    // left as it was.
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(learnFragment.getActivity(), 2, 0, false);
                    learnFragment.binding.coursesSection.rvCourses.setLayoutManager(gridLayoutManager2);
                    RecyclerView recyclerView2 = learnFragment.binding.coursesSection.rvCourses;
                    FragmentActivity activity = learnFragment.getActivity();
                    CallbackDelegate callbackDelegate = new CallbackDelegate(learnFragment, courses);
                    recyclerView2.setAdapter(new TopCoursesAdapter2(activity, callbackDelegate, courses));
                    return;
                }
                ((LearnFragment) this.target).binding.coursesSection.container.setVisibility(8);
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
        }
    }

    private void addDisposable(Disposable disposable) {
    }

    private void handleError(Throwable th) {
    }

    private void release() {
    }

    private void removeDisposable(Disposable disposable) {
    }

    private void reset() {
    }

    public CourseListObserver2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
