/*
 * Shows a capped set of quiz questions for revision in a pager that the user moves through with a
 * next button. The questions come from a static map that the caller fills before launch. onCreate
 * binds the views by hand, copies the map into a ViewModel so a recreated screen still has the
 * questions, and wires the page, next and back handlers. Back opens a bottom sheet that summarizes
 * how many questions were attempted, with a link to the stored revise course and exit choices.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.databinding.BannerUpgradeClassBinding;
import com.valmerix.databinding.LeavePracticeBinding;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.testModule.adapters.QuestionPagerAdapter;
import com.valmerix.testModule.adapters.QuizItemViewModel;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class TestRevisionActivity extends BaseActivity {
  public QuestionPagerAdapter adapter;
  public QuizItemViewModel viewModel;
  public BannerUpgradeClassBinding binding;
  public ArrayList<QuizItem> courses;
  public FirebaseAnalytics analytics;
  public SharedPreferences prefs;
  public boolean isActiveSubscription = false;
  /**
   * Count of attempted questions from the launching intent, used only for the back-press summary.
   */
  public int questionsAttempted = 0;
  /**
   * Replaced by the COURSEID extra in onCreate, which is null when the extra is missing.
   */
  public String courseId = "";
  public boolean isLoading;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonUtil.Companion.setupWindow(this);
    getWindow().setStatusBarColor(Color.parseColor("#FFF5D2"));

    // bind the layout's views, stopping at the first one that is missing
    View rootView = getLayoutInflater().inflate(R.layout.activity_test_revision, null, false);
    // missingId always holds the id looked up last, so when a lookup returns null the exception
    // below names that view.
    int missingId = R.id.line;
    View line = ViewBindings.findChildViewById(rootView, missingId);
    if (line != null) {
      missingId = R.id.lrPreviousNext;
      ConstraintLayout previousNextLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, missingId);
      if (previousNextLayout != null) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        missingId = R.id.tvNext1;
        TextView nextText = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        if (nextText != null) {
          missingId = R.id.viewPagerIncorrect;
          NonSwipeableViewPager pager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, missingId);
          if (pager != null) {
            // The binding holds the pager as viewPager and the tvNext1 text as nextButton.
            binding = new BannerUpgradeClassBinding(root, line, previousNextLayout, nextText, pager);
            setContentView(root);

            // ViewModelProvider returns the same QuizItemViewModel after recreation, which is what
            // lets the fallback below find earlier items.
            viewModel = new ViewModelProvider(this).get(QuizItemViewModel.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            analytics = FirebaseAnalytics.getInstance(this);
            isActiveSubscription = getIntent().getBooleanExtra("isActiveSubscription", false);
            questionsAttempted = getIntent().getIntExtra("QuestionsAttempted", 0);
            courseId = getIntent().getStringExtra("COURSEID");

            // The static map is read once and then cleared below; a null map falls back to the
            // items kept in the ViewModel, and an empty list finishes the activity.
            courses = new ArrayList<>(sharedQuizItems == null ? viewModel.quizItemMap.values() : sharedQuizItems.values());
            // Copying into the ViewModel map keeps the items across recreation. With a null static
            // map an empty map is added, which leaves the ViewModel map unchanged.
            viewModel.quizItemMap.putAll(sharedQuizItems == null ? new HashMap<String, QuizItem>() : sharedQuizItems);

            // finish() does not end onCreate, so the rest of the setup still runs on the empty
            // list before the activity closes.
            if (courses.size() == 0) {
              finish();
            }
            // Cleared after copying so a later launch never reuses stale items; a recreated
            // activity takes its items from the ViewModel instead.
            sharedQuizItems = null;

            //Limiting the questions size
            if (courses.size() > 50) {
              // Keeps the first 50 items in the map's iteration order. Copying the subList gives
              // an independent list, and the ViewModel map still holds every item.
              courses = new ArrayList<>(courses.subList(0, 50));
            }
            adapter = new QuestionPagerAdapter(
                false, this, courses,
                true,
                "",
                true,
                viewModel,
                true,
                isActiveSubscription, null
            );
            binding.viewPager.setAdapter(adapter);
            adapter.setListener(new RevisionNavigationListener(this));


            // Four pages on each side of the current one stay built.
            binding.viewPager.setOffscreenPageLimit(4);
            binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
            binding.nextButton.setOnClickListener(new NextRevisionClickListener(this));

            //back pressed
            this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
              @Override
              public final void handleOnBackPressed() {

                // Inflate the dialog layout
                LeavePracticeBinding binding1 = LeavePracticeBinding.inflate(getLayoutInflater());
                BottomSheetDialog bottomSheet = new BottomSheetDialog(TestRevisionActivity.this);

                // Set the dialog layout as the content view
                bottomSheet.setContentView(binding1.rootView);

                // Set the click listener for the continue button
                binding1.continueButton.setOnClickListener(new ExitSheetClickListener(TestRevisionActivity.this, bottomSheet));
                ;
                // The summary text depends on the count. 0 reads "No questions attempted", 1 reads
                // "1 question attempted", and 2 to 9 read "n questions attempted" with the target
                // image. 10 or more uses the plural text with the stairs image and the praise
                // line.
                int countScore = questionsAttempted;

                CommonUtil.Companion.loadImage(TestRevisionActivity.this, (RoundedImageView) binding1.courseImage, prefs.getString("practiceReviseCourseImage", ""), prefs.getString("practiceReviseCourseImage", ""), "c", true);
                binding1.title.setText(prefs.getString("practiceReviseCourseName", ""));
                ImageView imageView = (ImageView) binding1.image;
                TextView textView = binding1.description;
                TextView textView2 = binding1.numberText;

                if (countScore >= 10) {
                  textView2.setText(countScore + " questions attempted");
                  textView.setText("Great effort! Sessions like these build a good foundation.");
                  imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_stairs));
                } else {
                  if (countScore == 0) {
                    textView2.setText("No questions attempted");
                  } else if (countScore == 1) {
                    textView2.setText(countScore + " question attempted");
                  } else {
                    textView2.setText(countScore + " questions attempted");
                  }
                  textView.setText("Every attempt counts! Keep practicing more to master this topic.");
                  imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_target_big));
                }

                String reviseCourseId = prefs.getString("practiceReviseCourseId", "");
                // The course row and its subtitle are hidden when any of the stored course id,
                // name or image is empty, though the row still gets its click listener.
                if (reviseCourseId.equals("") || prefs.getString("practiceReviseCourseName", "").equals("") || prefs.getString("practiceReviseCourseImage", "").equals("")) {
                  binding1.courseItem.setVisibility(View.GONE);
                  binding1.subtitle.setVisibility(View.GONE);
                }
                binding1.courseItem.setOnClickListener(new CourseRevisionClickListener(TestRevisionActivity.this, bottomSheet));
                binding1.exitButton.setOnClickListener(new ExitClickListener(TestRevisionActivity.this));
                // The exit-view event is logged on every back press, since a new sheet is built
                // each time.
                analytics.logEvent("PrctRev_atmpt_exit_view", null);
                bottomSheet.show();

              }
            });
            return;
          }
        }
      }
    }
    // Reached when any lookup fails; for example, a layout without tvNext1 throws with that id's
    // full resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

    // Questions handed between the revision screen and its caller: read and cleared in onCreate,
    // set back by NextRevisionClickListener on the last page.
    public static java.util.Map<String, QuizItem> sharedQuizItems;
}
