/*
 * Shows the discuss-questions screen inside a navigation host and keeps its toolbar in step with
 * navigation. onCreate checks each required view of the inflated layout, binds them, reads
 * optional launch extras, wires the back button and attaches a destination listener to the
 * controller of the fcvContainer host. The listener sets a fixed title on the home destination and
 * the course title and image on the chapter-wise tests destination, using the course last stored
 * by showCourse or updateToolbar. Back pops the navigation stack and finishes the activity once
 * nothing is left to pop.
 */
package com.valmerix.ui.activities;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.valmerix.R;
import com.valmerix.activity.BaseActivity;
import com.valmerix.databinding.DialogDynamicTestDemoBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public class DiscusQuestionsActivity extends BaseActivity {
    public DialogDynamicTestDemoBinding binding;
    public String chatCatName;
    /**
     * Null until showCourse receives a non-null course; while it is null the chapter-wise tests
     * branch of the destination listener leaves the toolbar alone.
     */
    public Course course;
    public int groupBundleId;
    public boolean isOpenQuestion;
    public boolean openTestQ;
    public androidx.navigation.NavController navController;
    public DiscusQuestionsActivity selfActivity;
    public UserCacheManager userCacheManager;
    public String isAnswerFilter = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.Companion.prepareActivity(this);
        this.selfActivity = this;
        View inflate = getLayoutInflater().inflate(R.layout.activity_discuss_question, null, false);
        // id always names the view being checked, so a failed lookup falls through to the throw
        // with that id; with ivCourseImage missing, the message names ivCourseImage.
        int id = R.id.fcvContainer;
        if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, id)) != null) {
            id = R.id.ivBackButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.ivCourseImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (imageView2 != null) {
                    id = R.id.toolbar;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                        id = R.id.tvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView != null) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                            // Judging by their use below, okayButton is the back button, titleText
                            // the course image and messageText the title text.
                            this.binding = new DialogDynamicTestDemoBinding(coordinatorLayout, imageView, imageView2, textView, 0);
                            setContentView(coordinatorLayout);
                            UserCacheManager userCacheManager = new UserCacheManager(this);
                            this.userCacheManager = userCacheManager;
                            // The back button is shown (0, VISIBLE) only when cached user data
                            // exists and allows it; without user data it is hidden (8, GONE).
                            if (userCacheManager.getUserData() != null && this.userCacheManager.getUserData().isBackButtonVisible()) {
                                ((ImageView) this.binding.okayButton).setVisibility(0);
                            } else {
                                ((ImageView) this.binding.okayButton).setVisibility(8);
                            }
                            this.binding.messageText.setText(R.string.discuss_question);
                            // Without extras every launch field keeps its default: false flags,
                            // group id 0, a null chat category name and an empty filter.
                            if (getIntent() != null && getIntent().getExtras() != null) {
                                this.isAnswerFilter = getIntent().getExtras().getString("IS_ANSER_FILTER", "");
                                this.openTestQ = getIntent().getExtras().getBoolean("OpenTestQ", false);
                                getIntent().getExtras().getBoolean("isNonInfinityAccount", false);
                                this.chatCatName = getIntent().getExtras().getString("chat_cat_name", "");
                                this.groupBundleId = getIntent().getExtras().getInt("group_bundle_id", 0);
                                this.isOpenQuestion = getIntent().getExtras().getBoolean("IsOpenQuestion", false);
                                android.util.Log.d("TAG", "onCreate: -------" + this.isAnswerFilter);
                            }
                            ((ImageView) this.binding.okayButton).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    DiscusQuestionsActivity.this.onBackPressed();
                                }
                            });
                            // The controller comes from the host fragment in fcvContainer; both
                            // the listener below and onBackPressed use it.
                            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fcvContainer);
                            if (navHostFragment != null) {
                                this.navController = navHostFragment.getNavController();
                            }
                            this.navController.addOnDestinationChangedListener(new androidx.navigation.NavController.OnDestinationChangedListener() {
                                @Override
                                public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, android.os.Bundle arguments) {
                                    // Destinations are looked up in the current graph on every
                                    // change; findNode gives null for an id the graph lacks, and
                                    // the null checks then skip that case.
                                    androidx.navigation.NavDestination homeDestination = controller.getGraph().findNode(R.id.discussQuestionHomeFragment);
                                    androidx.navigation.NavDestination chapterTestsDestination = controller.getGraph().findNode(R.id.chapterWiseTestsFragment);
                                    controller.getGraph().findNode(R.id.courseQuestionFragment);
                                    DiscusQuestionsActivity discusQuestionsActivity = DiscusQuestionsActivity.this;
                                    if (homeDestination != null && destination.getId() == homeDestination.getId()) {
                                        discusQuestionsActivity.binding.messageText.setText("Discuss Questions");
                                        return;
                                    }
                                    // Needs both the chapter-wise tests destination and a stored
                                    // course; the course image URL is passed as both image
                                    // arguments of loadImage.
                                    if (chapterTestsDestination != null && destination.getId() == chapterTestsDestination.getId() && discusQuestionsActivity.course != null) {
                                        discusQuestionsActivity.binding.messageText.setText(discusQuestionsActivity.course.getTitle());
                                        DiscusQuestionsActivity discusQuestionsActivity2 = discusQuestionsActivity.selfActivity;
                                        ImageView imageView3 = (ImageView) discusQuestionsActivity.binding.titleText;
                                        String imageUrl = discusQuestionsActivity.course.getImageUrl();
                                        String secondImageUrl = discusQuestionsActivity.course.getImageUrl();
                                        CommonUtil.Companion.loadImage(discusQuestionsActivity2, imageView3, imageUrl, secondImageUrl, "c", true);
                                    }
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void showCourse(Course course, String str) {
        // A null course keeps the one stored earlier; the course image is hidden (8, GONE) and the
        // title set, with str + "" turning a null title into the text null.
        if (course != null) {
            this.course = course;
        }
        ((ImageView) this.binding.titleText).setVisibility(8);
        this.binding.messageText.setText(str + "");
    }

    @Override
    public final void onBackPressed() {
        // popBackStack returns false when there is no destination to pop, so back on the first
        // screen finishes the activity.
        if (!this.navController.popBackStack()) {
            finish();
        }
    }

    /** The toolbar update under the name the discuss fragments call. */
    public final void updateToolbar(Course course, String title) {
        showCourse(course, title);
    }
}
