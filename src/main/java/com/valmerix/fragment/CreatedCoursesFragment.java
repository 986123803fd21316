/*
 * Lists the courses created by one user. onCreateView inflates the layout, checks that each
 * required child view exists, wraps some of them in an AdRewardBinding and wires four
 * RecyclerViews to adapters over list fields, then starts the first load. loadCreatedCourses sends
 * the user id, the cached token and an API key, and on success refills the shared lists in place
 * and notifies the adapters; on failure it shows a placeholder or a no-internet panel.
 * Pull-to-refresh and the Try Again button both rerun the same load, so it must only be called
 * after onCreateView has set the view fields.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.BundleAdapter;
import com.valmerix.adapter.CourseAdapter3;
import com.valmerix.adapter.CreatedCoursesBundleAdapter;
import com.valmerix.adapter.PopularCourseAdapter;
import com.valmerix.databinding.AdRewardBinding;
import com.valmerix.datamodels.BundleResponse;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class CreatedCoursesFragment extends Fragment
{
  /**
   * Read from the "userId" argument, defaulting to an empty string when that key is absent; stays
   * null when the fragment has no arguments at all.
   */
  public String userId;
  public SwipeRefreshLayout swipeRefreshLayout;
  public RelativeLayout placeholderLayout;
  public ProgressWheel progressWheel;
  public TextView placeholderText;
  public LinearLayout noInternetLayout;
  /**
   * Created in onCreateView and shown by the vertical lvCreatedCourses list; its size decides
   * whether a load shows the full-screen loading placeholder.
   */
  public ArrayList<Course> courses;
  /**
   * Built in onCreateView; its view fields are read back by cast as one LinearLayout and three
   * RecyclerViews.
   */
  public AdRewardBinding binding;
  /**
   * These three lists are replaced in onCreateView before any adapter takes them, and the adapters
   * keep those instances, so loads must change them in place rather than reassign them.
   */
  public ArrayList allCourses = new ArrayList<>();
  public ArrayList bundleCourses = new ArrayList<>();
  public ArrayList popularCourses = new ArrayList<>();
  public BundleAdapter popularAdapter;
  public CreatedCoursesBundleAdapter bundleAdapter;

  /**
   * Shows the loading placeholder only when courses is empty, so a refresh over existing items
   * leaves the list on screen. The visibility values are the Android constants 0 for VISIBLE and 8
   * for GONE.
   */
  public final void loadCreatedCourses() {
    if (this.courses.size() == 0) {
      this.placeholderLayout.setVisibility(0);
      this.placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
      this.progressWheel.spin();
      this.progressWheel.setVisibility(0);
      this.noInternetLayout.setVisibility(8);
    }

    // putParam and add both take the value first and the parameter name second.
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.putParam(this.userId, "UserId");
    builder.putParam(UserCacheManager.Companion.getInstance(getActivity()).getToken(), "token");
    CommonParams params = builder.add("YOUR_API_KEY", "apiKey").build();

    RestClient.getApiService().getTeacherCreatedCourse(params.getMap()).enqueue(new ResponseResolver<BundleResponse>(this.getActivity(), "Course_Created_Teacher", params.toString()) {
      @Override
      public void success(BundleResponse bundleResponse) {
        // Success stops the refresh indicator and spinner and hides the placeholder, whatever the
        // response holds.
        swipeRefreshLayout.setRefreshing(false);
        progressWheel.stopSpinning();
        progressWheel.setVisibility(8);
        placeholderLayout.setVisibility(8);
        // All three lists are cleared so a repeated load replaces rather than appends; only
        // popularCourses is refilled, so allCourses and bundleCourses are left empty after every
        // success.
        allCourses.clear();
        bundleCourses.clear();
        popularCourses.clear();
        // A null or empty bundle list hides the binding's first view; for example, a response with
        // 3 bundles puts 3 items in popularCourses and makes that view visible.
        if (bundleResponse.getBundles() != null && !bundleResponse.getBundles().isEmpty()) {
          popularCourses.addAll(bundleResponse.getBundles());
          ((LinearLayout)binding.firstView).setVisibility(View.VISIBLE);
        } else {
          ((LinearLayout)binding.firstView).setVisibility(View.GONE);
        }
        // Only the two adapters held in fields are notified here.
        popularAdapter.notifyDataSetChanged();
        bundleAdapter.notifyDataSetChanged();
      }
      @Override
      public final void onError(APIError retrofitError) {
        // On failure the placeholder stays visible: a network error shows the no-internet panel
        // with Try Again, any other error puts its message in the placeholder text and hides that
        // panel.
        swipeRefreshLayout.setRefreshing(false);
        progressWheel.stopSpinning();
        progressWheel.setVisibility(8);
        placeholderLayout.setVisibility(0);
        if (retrofitError.isNetworkError()) {
          noInternetLayout.setVisibility(0);
        } else {
          placeholderText.setText((retrofitError.getMessage()));
          noInternetLayout.setVisibility(8);
        }
      }
    });
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so layout attributes that depend on a parent are not applied to the
    // root.
    View root = inflater.inflate(R.layout.fragment_created_courses, null, false);

    // Each required id is looked up in turn, and i always holds the id last tried; if llPopular is
    // missing, the chain falls through with i equal to R.id.llPopular and the exception names that
    // view.
    int i = R.id.llAllCourses;
    if ((LinearLayout) ViewBindings.findChildViewById(root, i) !=null) {
      i = R.id.llBundle;
      LinearLayout llBundle = (LinearLayout) ViewBindings.findChildViewById(root, i);
      if (llBundle != null){
        i = R.id.llContainer;
        if ((RelativeLayout) ViewBindings.findChildViewById(root, i) !=null){
          i = R.id.llPopular;
          if ((LinearLayout) ViewBindings.findChildViewById(root, i) !=null){
            i = R.id.lvCreatedCourses;
            if ((RecyclerView) ViewBindings.findChildViewById(root, i) !=null){
              i = R.id.mSwipeRefreshLayout;
              if ((SwipeRefreshLayout) ViewBindings.findChildViewById(root, i) !=null){
                i = R.id.rvAllCourses;
                RecyclerView rvAll = (RecyclerView) ViewBindings.findChildViewById(root, i);
                if (rvAll != null) {
                  i = R.id.rvBundlePackage;
                  RecyclerView rvBundle = (RecyclerView) ViewBindings.findChildViewById(root, i);
                  if (rvBundle != null){
                    i = R.id.rvPopularCourses;
                    RecyclerView rvPopularCourses = (RecyclerView) ViewBindings.findChildViewById(root, i);
                    if(rvPopularCourses != null){
                      i = R.id.tvAllCourse;
                      if((TextView) ViewBindings.findChildViewById(root, i) != null){
                        i = R.id.tvBundleName;
                        if((TextView) ViewBindings.findChildViewById(root, i) != null){
                          i = R.id.tvCreatedCourse;
                          if ((TextView) ViewBindings.findChildViewById(root, i) != null){
                            i = R.id.tvPopularCourses;
                            if ((TextView) ViewBindings.findChildViewById(root, i) != null) {
                              // The layout's root must be a RelativeLayout, or this cast throws.
                              RelativeLayout rootLayout = (RelativeLayout) root;
                              binding = new AdRewardBinding(rootLayout, llBundle, rvAll, rvBundle, rvPopularCourses, 1);
                              if (this.getArguments() != null) {
                                this.userId = this.getArguments().getString("userId", "");
                              }

                              // A fresh courses list and adapter are made on every view creation,
                              // so the list starts empty and the first load shows the loading
                              // placeholder.
                              this.courses = new ArrayList();
                              CourseAdapter3 coursesAdapter = new CourseAdapter3(this.getActivity(), this.courses);
                              RecyclerView recyclerView = (RecyclerView) rootLayout.findViewById(R.id.lvCreatedCourses);
                              recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                              recyclerView.setNestedScrollingEnabled(false);
                              recyclerView.setAdapter(coursesAdapter);
                              this.swipeRefreshLayout = (SwipeRefreshLayout) rootLayout.findViewById(R.id.mSwipeRefreshLayout);
                              // Pull-to-refresh reruns the same load; the swipe indicator is
                              // stopped by the load's success or error callback.
                              this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public final void onRefresh() {
                                  CreatedCoursesFragment.this.loadCreatedCourses();
                                }
                              });
                              this.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.red);
                              this.placeholderLayout = (RelativeLayout) rootLayout.findViewById(R.id.rlPlaceholder);
                              this.progressWheel = (ProgressWheel) rootLayout.findViewById(R.id.progress_wheel);
                              this.placeholderText = (TextView) rootLayout.findViewById(R.id.tvPlaceholder);
                              this.noInternetLayout = (LinearLayout) rootLayout.findViewById(R.id.llNoInternet);
                              ((TextView) rootLayout.findViewById(R.id.tvTryAgain)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                  CreatedCoursesFragment.this.loadCreatedCourses();
                                }
                              });
                              // New list instances are created here, before the adapters below
                              // capture them, because the load callbacks later fill these exact
                              // objects.
                              this.allCourses = new ArrayList<>();
                              this.bundleCourses = new ArrayList<>();
                              this.popularCourses = new ArrayList<>();
                              LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                              layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                              ((RecyclerView) binding.fourthView).setNestedScrollingEnabled(false);
                              ((RecyclerView) binding.fourthView).setLayoutManager(layoutManager);
                              // The horizontal list in the binding's fourth view shows allCourses,
                              // with a click handler built as an f from this fragment and 4.
                              PopularCourseAdapter popularCourseAdapter = new PopularCourseAdapter(this.allCourses, new androidx.credentials.playservices.f(this, 4));
                              ((RecyclerView) binding.fourthView).setAdapter(popularCourseAdapter);
                              LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
                              layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                              ((RecyclerView) binding.secondView).setNestedScrollingEnabled(false);
                              ((RecyclerView) binding.secondView).setLayoutManager(layoutManager1);
                              // The bundle adapter and its CourseListClickListener share the same
                              // bundleCourses instance, so both see the same items after each
                              // load.
                              this.bundleAdapter = new CreatedCoursesBundleAdapter(this.getActivity(), new CourseListClickListener(this, this.bundleCourses), this.bundleCourses);
                              ((RecyclerView) binding.secondView).setAdapter(this.bundleAdapter);
                              LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                              linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                              ((RecyclerView) binding.thirdView).setNestedScrollingEnabled(false);
                              ((RecyclerView) binding.thirdView).setLayoutManager(linearLayoutManager);
                              // popularCourses, filled from the response's bundles, is shown
                              // horizontally in the binding's third view.
                              this.popularAdapter = new BundleAdapter(this.getActivity(), this.popularCourses);
                              ((RecyclerView) binding.thirdView).setAdapter(this.popularAdapter);
                              // The first load runs only after every field it touches has been set
                              // above.
                              this.loadCreatedCourses();
                              return rootLayout;
                            }
                          }
                        }
                      }

                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a required view is missing; the message names the resource of the id held
    // in i.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }
}
