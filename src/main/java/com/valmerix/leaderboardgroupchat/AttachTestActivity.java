/*
 * Screen for choosing a test to share in a class chat. It shows two tabs, Attempted by Me and From
 * My Courses, each a fragment given the class id, plus a search box that opens
 * ClassAttachSearchActivity. If that search finishes with RESULT_OK, this activity returns
 * RESULT_OK too and closes, handing the pick back to the caller. startSearch depends on onCreate
 * having already set the binding and classId.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.Course.ClickHandler;
import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.CouponUnlockedBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.ui.fragments.DepthPageTransformer;

public class AttachTestActivity extends AppCompatActivity {
    /**
     * Default for classId; the literal 0 used when reading the extra in onCreate matches it.
     */
    public static final int DEFAULT_CLASS_ID = 0;
    public FirebaseAnalytics analytics;
    /**
     * Built once in onCreate after every required view is found; the search icon and editor
     * listeners use it later.
     */
    public CouponUnlockedBinding binding;
    /**
     * Class id from the starting intent, forwarded to both tab fragments and to the search screen.
     */
    public int classId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.Companion.setupActivity(this);
        // No parent is given when inflating, so the root LinearLayout itself becomes the content
        // view.
        View root = getLayoutInflater().inflate(R.layout.activity_attach_test, null, false);
        // Bind the layout's views; a missing one fails with its resource name.
        int viewId = R.id.etSearch;
        EditText etSearch = (EditText) ViewBindings.findChildViewById(root, viewId);
        // viewId is set ahead of each lookup, which lets the exception at the end name the first
        // missing view.
        if (etSearch != null) {
            viewId = R.id.ivSearch2;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(root, viewId);
            if (ivSearch != null) {
                viewId = R.id.tabs;
                CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(root, viewId);
                if (tabs != null) {
                    viewId = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(root, viewId);
                    if (toolbarView != null) {
                        // The toolbar comes from an included layout and is bound through
                        // ToolbarBinding.
                        ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
                        viewId = R.id.viewPager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, viewId);
                        if (viewPager != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            this.binding = new CouponUnlockedBinding(rootLayout, etSearch, ivSearch, tabs, toolbar, viewPager, 0);
                            setContentView(rootLayout);
                            // getExtras() is called without a null check, so the screen must be
                            // launched with extras; an absent classId key yields 0.
                            classId = getIntent().getExtras().getInt("classId", 0);
                            analytics = FirebaseAnalytics.getInstance(this);
                            ((ToolbarBinding) this.binding.couponCodeText).titleView.setText("Select a Test to share");
                            ((ToolbarBinding) this.binding.couponCodeText).backButton.setVisibility(View.VISIBLE);
                            ((ToolbarBinding) this.binding.couponCodeText).backButton.setOnClickListener(new ClickHandler(this, 10));
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // Pages follow insertion order: Attempted by Me is page 0 and From My
                            // Courses is page 1.
                            ProfilePagerAdapter adapter = new ProfilePagerAdapter(fragmentManager);
                            // Arguments carry the class id, and the framework keeps them when it
                            // recreates the fragment.
                            Fragment attemptedFragment = new ClassAttemptedTestsFragment();
                            Bundle attemptedArgs = new Bundle();
                            attemptedArgs.putInt("classId", classId);
                            attemptedFragment.setArguments(attemptedArgs);
                            adapter.addFragment(attemptedFragment, "Attempted by Me");
                            Fragment enrolledFragment = new ClassEnrolledTestFragment();
                            Bundle enrolledArgs = new Bundle();
                            enrolledArgs.putInt("classId", classId);
                            enrolledFragment.setArguments(enrolledArgs);
                            adapter.addFragment(enrolledFragment, "From My Courses");
                            ((ViewPager) this.binding.upgradeText).setAdapter(adapter);
                            ((ViewPager) this.binding.upgradeText).setPageTransformer(false, new DepthPageTransformer());
                            ((ViewPager) this.binding.upgradeText).addOnPageChangeListener(new AttachTestPageChangeListener(this));
                            ((CustomTabLayout) this.binding.applyText).setupWithViewPager((ViewPager) this.binding.upgradeText);
                            // The search icon and the keyboard's search action share startSearch,
                            // so both get the same trim and empty check.
                            this.binding.backgroundImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    AttachTestActivity.startSearch(AttachTestActivity.this);
                                }
                            });
                            ((EditText) this.binding.couponTopImage).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                                    // 3 is the keyboard's search action.
                                    if (actionId == 3) {
                                        AttachTestActivity.startSearch(AttachTestActivity.this);
                                        // A true return consumes the search action; any other
                                        // action returns false and keeps the keyboard's default
                                        // handling.
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        // Thrown only after a lookup above returned null; viewId identifies that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 683 is the request code from startSearch, and -1 is RESULT_OK; any other outcome leaves
        // this screen open.
        if (i == 683 && i2 == -1) {
            // Returns RESULT_OK and finishes, so picking a test from search closes this screen as
            // well.
            setResult(-1);
            finish();
        }
    }

    /**
     * Static so that the anonymous listeners can pass in the outer activity.
     */
    public static void startSearch(AttachTestActivity activity) {
        // The query is trimmed, so " mock 1 " is sent as "mock 1", and an empty or whitespace-only
        // query does nothing.
        String query = ((EditText) activity.binding.couponTopImage).getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            Bundle bundle = new Bundle();
            bundle.putString("query", query);
            // Search type 2 comes from this screen; the content and question screens send 1 and 3.
            bundle.putInt("type", 2);
            bundle.putInt("classId", activity.classId);
            Intent intent = new Intent(activity, ClassAttachSearchActivity.class);
            intent.putExtras(bundle);
            // Started for a result under request code 683, the same code onActivityResult matches.
            activity.startActivityForResult(intent, 683);
        }
    }
}
