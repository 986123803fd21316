package com.valmerix.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmerix.fragment.ExploreCourseFragment;

/**
 * Screen to choose an exam category and join its courses, reached from the splash screen and from
 * sign-up while the user has no course yet (extra "back_press_disable"), and from Home's explore.
 * The choosing and joining run in ExploreCourseFragment (getExploreScreenCategories,
 * getSubCategoriesOrCoursesList, enrollMultipleCourses), which goes on to Home and finishes this
 * screen once courses are joined.
 */
public class JoinNewCourseActivity extends BaseActivity {
    public boolean backPressDisable;
    public boolean isLoading;
    public int page;
    public int totalCount;
    public int footerType;
    public String catId = "0";
    public String catName = "0";
    public String catSubId = "";
    public String catSubName = "";
    public String planCatId = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        backPressDisable = getIntent().getBooleanExtra("back_press_disable", false);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (bundle == null) {
            Bundle args = new Bundle();
            if (getIntent().getExtras() != null) args.putAll(getIntent().getExtras());
            args.putBoolean("show_category_courses", true);
            Fragment exploreFragment = new ExploreCourseFragment();
            exploreFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), exploreFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a course there is no screen to go back to: the splash screen cleared the task.
        if (!backPressDisable) super.onBackPressed();
    }

    public static final class FooterObserver {
        public final JoinNewCourseActivity outer;

        public FooterObserver(JoinNewCourseActivity outer) {
            this.outer = outer;
        }
    }
}
