package com.valmerix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.LearnScreenCallbacks;
import com.valmerix.R;
import com.valmerix.adapter.UpNextLearnAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.LearnFragmentBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.StartedBlockData;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.PayuResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The old Learn tab (fragment_learn): the state that its response resolvers, observers and click
 * listeners read and write, the up-next and course sections they fill, and the course grid adapter.
 */
public class LearnFragment extends Fragment implements PaymentRelatedDetailsListener {
    public LearnFragmentBinding binding;
    public FragmentActivity activity;
    public FirebaseAnalytics analytics;
    /** The default preferences: category, activation steps, challenge and banner state. */
    public SharedPreferences prefs;
    /** The streak cache ("pref_streak_cache"). */
    public SharedPreferences streakPrefs;
    public UserCacheManager userCache;

    public String categoryId;
    public String categoryName;
    /** A plan the user started to buy and has not paid yet: its category and bundle id. */
    public String pendingPlanId;
    public String pendingPlanName;
    public boolean isSubscribed;
    public boolean hasPlan;
    public boolean isActivationComplete;

    public Dialog exitDialog;
    public Dialog recommendDialog;
    /** Activation checklist: which steps are done, and the checklist rows in display order. */
    public final HashMap<String, Boolean> activationSteps = new HashMap<>();
    public final ArrayList<StartedBlockData.ActivationItem> activationItems = new ArrayList<>();
    /** Daily minutes chosen in the seven-day challenge dialog. */
    public int selectedChallengeTime;

    /** Seconds left on the infinity offer, kept by its countdown. */
    public long infinityTimeSeconds;
    public CountDownTimer infinityTimer;

    public int courseCount;
    public List<Course> courseList;
    public CoursesAdapter coursesAdapter;
    public final ArrayList<Course> enrolledCourses = new ArrayList<>();
    /** Keys of the up-next courses in order, and their details, one slot per key (at most three). */
    public final ArrayList<String> orderedKeys = new ArrayList<>();
    public final ArrayList<CourseDetailsObject> mSubCourseList = new ArrayList<>(Arrays.asList(null, null, null));
    public View referralView;

    // Sections already seen while scrolling, so each view event is logged once.
    public boolean isVideosLoaded;
    public boolean isTestsLoaded;
    public boolean isStreakLoaded;
    public boolean isAdSlotShown;
    public boolean isInfinityExpired;
    public boolean showSubscriptionPrompt;
    public boolean isNotifShown;
    public boolean isBannerVisible;
    public boolean isCourseListVisible;
    public boolean isRecommendShown;
    public boolean isBannerLoaded;
    public boolean isPaymentFetched;
    public boolean isPopupShown;
    public boolean isDocsLoaded;
    public boolean isDialogShown;
    /** PayU's payment-details reply, asked for by PaymentResponseHandler. */
    public PayuResponse payuResponse;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
        analytics = FirebaseAnalytics.getInstance(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        streakPrefs = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        userCache = new UserCacheManager(context);
        categoryId = prefs.getString("catId", "0");
        categoryName = prefs.getString("catName", "0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LearnFragmentBinding.inflate(inflater);
        referralView = binding.recommendScale.getRoot();
        binding.mScroll.setOnScrollChangeListener(new LearnScreenCallbacks(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (infinityTimer != null) {
            infinityTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse response) {
        payuResponse = response;
    }

    /** The host activity under the names the listeners use. */
    public FragmentActivity getMActivity() {
        return activity;
    }

    public FragmentActivity getHostActivity() {
        return activity;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    /** Stores a list (as JSON) under key, e.g. the get-started checklist. */
    public void saveListData(String key, String json) {
        prefs.edit().putString(key, json).apply();
    }

    /**
     * Opens the bottom sheet behind checklist row position; kind 0 lists the enrolled courses, and
     * a tap opens one and marks the course step done.
     */
    public void showRecommendedDialog(int position, int kind) {
        if (recommendDialog != null && recommendDialog.isShowing()) {
            recommendDialog.dismiss();
        }
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(new CourseAdapter(enrolledCourses, new CourseClickListener(this, position)));
        recommendDialog = new BottomSheetDialog(requireActivity());
        recommendDialog.setContentView(list);
        recommendDialog.show();
    }

    /** Fills one up-next row: the course and chapter names and the chapter's contents. */
    public static void showRecommendedCourses(LearnFragment fragment, CourseDetailsObject details,
            RecyclerView recycler, TextView courseName, TextView chapterName, LinearLayout layout) {
        if (!fragment.isAdded() || details.getCourse() == null) {
            return;
        }
        courseName.setText(details.getCourse().getTitle());
        chapterName.setText(details.chapterName);
        recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(new UpNextLearnAdapter(details, fragment.requireActivity(), "Learn Tab Up Next", "Learn"));
        layout.setVisibility(View.VISIBLE);
    }

    /** Fills the course section: its title and the course's contents. */
    public static void bindCourseContent(LearnFragment fragment, CourseDetailsObject details,
            RecyclerView recycler, View header, TextView title, LinearLayout container) {
        if (!fragment.isAdded() || details.getCourse() == null) {
            return;
        }
        title.setText(details.getCourse().getTitle());
        recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        recycler.setAdapter(new UpNextLearnAdapter(details, fragment.requireActivity(), "Learn Tab Course", "Learn"));
        header.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }

    /** The exit dialog's listener target: it hands its buttons the fragment. */
    public static final class DialogDismissListener {
        public final LearnFragment fragment;

        public DialogDismissListener(LearnFragment fragment) {
            this.fragment = fragment;
        }

        public LearnFragment getLearnFragment() {
            return fragment;
        }

        public LearnFragment getOwner() {
            return fragment;
        }
    }

    /** Courses with picture and title; at most maxVisibleItems rows show. */
    public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
        public final List<Course> courses;
        public final ItemClickListener adapterListener;
        public int maxVisibleItems = Integer.MAX_VALUE;

        public CourseAdapter(List<Course> courses, ItemClickListener adapterListener) {
            this.courses = courses;
            this.adapterListener = adapterListener;
        }

        @Override
        public int getItemCount() {
            return courses == null ? 0 : Math.min(courses.size(), maxVisibleItems);
        }

        @Override
        public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_course, parent, false));
        }

        @Override
        public void onBindViewHolder(CourseViewHolder holder, int position) {
            Course course = courses.get(position);
            holder.title.setText(course.getTitle());
            CommonUtil.loadImage(activity, holder.courseImage, course.getImage(), course.getImage(), "c", false);
            holder.itemView.setOnClickListener(new com.valmerix.Course.CourseClickListener(8, this, holder));
        }

        public class CourseViewHolder extends RecyclerView.ViewHolder {
            public final CardView cardView;
            public final TextView title;
            public final ImageView courseImage;

            public CourseViewHolder(View view) {
                super(view);
                cardView = (CardView) view;
                title = view.findViewById(R.id.tvTitle);
                courseImage = view.findViewById(R.id.ivCourseImage);
            }
        }
    }

    /** The course grid of the unlock section; the same adapter under the name its caller uses. */
    public class CoursesAdapter extends CourseAdapter {
        public CoursesAdapter(List<Course> courses, ItemClickListener adapterListener) {
            super(courses, adapterListener);
        }
    }
}
