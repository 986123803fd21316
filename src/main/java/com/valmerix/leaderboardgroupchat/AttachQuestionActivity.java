/*
 * Screen for choosing a question to share in a class chat. It shows two tabs, Asked by Me and
 * Answered by Me, each a fragment given the class id, plus a search box that opens
 * ClassAttachSearchActivity. A RESULT_OK from that search is passed on as this activity's own
 * RESULT_OK before it closes, so the chosen question reaches the caller. onCreate has to run
 * first, because startSearch reads the binding and classId set there.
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

import com.valmerix.R;
import com.valmerix.activity.ClickDispatcher;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.AdBannerBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.ui.fragments.DepthPageTransformer;

public class AttachQuestionActivity extends AppCompatActivity {
    /**
     * Default for classId; it matches the literal 0 that onCreate uses when reading the extra.
     */
    public static final int DEFAULT_CLASS_ID = 0;
    public FirebaseAnalytics analytics;
    /**
     * Assigned once in onCreate, only after all required views exist; the search listeners read it
     * afterwards.
     */
    public AdBannerBinding binding;
    /**
     * Class id taken from the launching intent and handed to both tab fragments and to the search
     * screen.
     */
    public int classId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.Companion.setupActivity(this);
        // The layout is inflated with no parent, so its LinearLayout root is used directly as the
        // content view.
        View root = getLayoutInflater().inflate(R.layout.activity_attach_question, null, false);
        // Bind the layout's views; a missing one fails with its resource name.
        int viewId = R.id.etSearch;
        EditText etSearch = (EditText) ViewBindings.findChildViewById(root, viewId);
        // viewId is updated before each lookup, so the final exception reports the first view that
        // could not be found.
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
                        // The included toolbar layout gets its own ToolbarBinding.
                        ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
                        viewId = R.id.viewPager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, viewId);
                        if (viewPager != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            this.binding = new AdBannerBinding(rootLayout, etSearch, ivSearch, tabs, toolbar, viewPager, 0);
                            setContentView(rootLayout);
                            // getExtras() is used without a null check, so this screen needs
                            // extras at launch; without a classId key the value is 0.
                            classId = getIntent().getExtras().getInt("classId", 0);
                            analytics = FirebaseAnalytics.getInstance(this);
                            ((ToolbarBinding) this.binding.adLayout).titleView.setText(R.string.select_a_question_to_share);
                            ((ToolbarBinding) this.binding.adLayout).backButton.setVisibility(View.VISIBLE);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // Tab order follows the order of addFragment: Asked by Me is page 0
                            // and Answered by Me is page 1.
                            ProfilePagerAdapter adapter = new ProfilePagerAdapter(fragmentManager);
                            // The class id travels in the fragment's arguments bundle, which the
                            // framework restores when the fragment is recreated.
                            Fragment questionsFragment = new ClassQuestionsFragment();
                            Bundle questionsArgs = new Bundle();
                            questionsArgs.putInt("classId", classId);
                            questionsFragment.setArguments(questionsArgs);
                            adapter.addFragment(questionsFragment, "Asked by Me");
                            Fragment answersFragment = new ClassAnswersFragment();
                            Bundle answersArgs = new Bundle();
                            answersArgs.putInt("classId", classId);
                            answersFragment.setArguments(answersArgs);
                            adapter.addFragment(answersFragment, "Answered by Me");
                            ((ViewPager) this.binding.adText).setAdapter(adapter);
                            ((ViewPager) this.binding.adText).setPageTransformer(false, new DepthPageTransformer());
                            ((ViewPager) this.binding.adText).addOnPageChangeListener(new AttachQuestionPageChangeListener(this));
                            ((CustomTabLayout) this.binding.adImage).setupWithViewPager((ViewPager) this.binding.adText);
                            ((ToolbarBinding) this.binding.adLayout).backButton.setOnClickListener(new ClickDispatcher(this, 6));
                            ((ImageView) this.binding.hideIcon).setOnClickListener(new View.OnClickListener() {
                                // The search icon funnels into startSearch, just like the
                                // keyboard's search action below.
                                @Override
                                public final void onClick(View view) {
                                    AttachQuestionActivity.startSearch(AttachQuestionActivity.this);
                                }
                            });
                            ((EditText) this.binding.arrow).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                                    // 3 is the keyboard's search action.
                                    if (actionId == 3) {
                                        AttachQuestionActivity.startSearch(AttachQuestionActivity.this);
                                        // Returning true marks the search action as handled; other
                                        // actions return false so the keyboard keeps its default
                                        // behaviour.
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
        // Only reached when some lookup returned null; viewId then holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 6434 is the request code startSearch uses, and -1 is RESULT_OK; cancelled or other
        // results keep this screen open.
        if (i == 6434 && i2 == -1) {
            // Forwards RESULT_OK and finishes, so choosing a question in search also closes this
            // picker.
            setResult(-1);
            finish();
        }
    }

    /**
     * Static helper, called by the anonymous listeners with the enclosing activity.
     */
    public static void startSearch(AttachQuestionActivity activity) {
        // Whitespace is trimmed, so " photosynthesis " becomes "photosynthesis", and an empty or
        // blank query starts nothing.
        String query = ((EditText) activity.binding.arrow).getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            Bundle bundle = new Bundle();
            bundle.putString("query", query);
            // Search type 3 is sent from this screen; the content and test screens send 1 and 2 to
            // the same search activity.
            bundle.putInt("type", 3);
            bundle.putInt("classId", activity.classId);
            Intent intent = new Intent(activity, ClassAttachSearchActivity.class);
            intent.putExtras(bundle);
            // Launched for a result with request code 6434, which onActivityResult checks for.
            activity.startActivityForResult(intent, 6434);
        }
    }
}
