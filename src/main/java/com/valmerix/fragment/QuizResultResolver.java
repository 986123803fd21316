/*
 * Handles the response to the test-result request for QuizScoreFragment. On success it copies the
 * returned PracticeStats into the fragment's fields, preferences and view binding. On failure it
 * either requests the result again or shows a retry button or an error message. Both paths read
 * and change the fragment's shared state directly, above all retryCount, which decides whether
 * another fetch is made and when a still-pending result sends the user to
 * TestInstructionsActivity. A declared result fills, in order, sections, reminders, counts, score,
 * percentile, percentage feedback, rank, time, accuracy, rating and cut-off, and course progress
 * is saved last whenever the fragment is attached.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.activity.FullMarksListener;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.activity.TimeoutRunnable;
import com.valmerix.adapter.SectionResultAdapter;
import com.valmerix.datamodels.PracticeStats;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTypefaceSpan;
import com.valmerix.util.ProgressWheel;

import java.util.Objects;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Overrides onError and success of ResponseResolver for PracticeStats. It keeps no state of its
 * own beyond the fragment and the timeout task, and writes every result into the fragment.
 */
public final class QuizResultResolver extends ResponseResolver<PracticeStats> {

    /**
     * The fragment that both callbacks write into; retryCount, quizId and similar values are read
     * from it each time rather than copied here.
     */
    public final QuizScoreFragment fragment;
    /**
     * May be null, which is checked before use; success removes it from fragment.mainHandler only
     * in the not-yet-declared branch.
     */
    public final Runnable timeoutTask;

    /**
     * The activity and the fixed label "Test_Result" go to the superclass together with TAG, and
     * the runnable is only stored, not posted, here.
     */
    public QuizResultResolver(QuizScoreFragment fragment, FragmentActivity activity, String TAG, TimeoutRunnable runnable) {
        super(activity, "Test_Result", TAG);
        this.fragment = fragment;
        this.timeoutTask = runnable;
    }

    /**
     * Branches on fragment.retryCount. Below 2 with an attached fragment it schedules another
     * fetch. Below 2 when detached, or at exactly 2, it stops the spinner and shows either the
     * retry button or a connectivity message. A count above 2 leaves the UI untouched.
     */
    @Override
    public final void onError(APIError error) {
        QuizScoreFragment f = fragment;
        if (f.retryCount < 2) {
            // The retry is posted through getActivity().runOnUiThread, so it needs an attached
            // fragment with an activity; otherwise the error UI is shown instead.
            if (f.isAdded() && f.getActivity() != null) {
                f.getActivity().runOnUiThread(new Runnable() {
                    // Increments retryCount on the UI thread before fetching again, e.g. a failure
                    // at count 0 leads to a request at count 1, and a second failure at count 1
                    // leads to one at count 2.
                    @Override
                    public final void run() {
                        QuizScoreFragment f = fragment;
                        f.retryCount++;
                        f.fetchTestResult();
                    }
                });
            } else {
                ((ProgressWheel) f.binding.layoutTestResult.progressWheel).stopSpinning();
                ((ProgressWheel) f.binding.layoutTestResult.progressWheel).setVisibility(View.GONE);
                ((RelativeLayout) f.binding.layoutTestResult.resultContainer).setVisibility(View.VISIBLE);

                // Retryable errors keep the current message and offer the retry button. Any other
                // error replaces the message with the connectivity text plus the error message
                // passed through capitalizeInitials, and hides the button.
                if (error.isRetryable()) {
                    f.binding.layoutTestResult.btnRetry.setVisibility(View.VISIBLE);
                } else {
                    f.binding.layoutTestResult.mainMessage.setText(f.getString(R.string.please_check_internet) + " " + capitalizeInitials(error.getMessage()));
                    f.binding.layoutTestResult.btnRetry.setVisibility(View.GONE);
                }
            }
        } else if (f.retryCount == 2) {
            // At count 2 the same choice is made, but the result container's visibility is not
            // changed here, and the spinner is stopped after the message is set.
            if (error.isRetryable()) {
                f.binding.layoutTestResult.btnRetry.setVisibility(View.VISIBLE);
            } else {
                f.binding.layoutTestResult.mainMessage.setText(f.getString(R.string.please_check_internet) + " " + capitalizeInitials(error.getMessage()));
                f.binding.layoutTestResult.btnRetry.setVisibility(View.GONE);
            }
            ((ProgressWheel) f.binding.layoutTestResult.progressWheel).stopSpinning();
            ((ProgressWheel) f.binding.layoutTestResult.progressWheel).setVisibility(View.GONE);
        }

    }

    /**
     * Records course data and the score whatever the result state. Then, only while the fragment
     * is attached, it branches on the pending and declared flags before filling the statistics.
     * Course progress is saved at the very end.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void success(PracticeStats practiceStats) {
        // These fields are set before any branch, so they are updated even when the result is
        // still pending or the screen is about to be left.
        fragment.isInfinity = practiceStats.isInfinity();
        fragment.catId = practiceStats.getCategoryId();
        fragment.emptyText = practiceStats.getEmptyText();
        fragment.subCourseName = practiceStats.getSubCourseName();
        fragment.courseName = practiceStats.getCourseName();
        fragment.courseImageUrl = practiceStats.getCourseImageUrl();
        // Each preference gets its own edit().apply(), so the four values are saved as separate
        // asynchronous commits rather than one batch; the key spellings, including
        // "InCORRECT_ANSWER", must match wherever they are read.
        fragment.prefs.edit().putString("testResultCourseId", practiceStats.getCourseId()).apply();
        fragment.prefs.edit().putString("CORRECT_ANSWER", practiceStats.getCorrectAnswers()).apply();
        fragment.prefs.edit().putString("InCORRECT_ANSWER", practiceStats.getIncorrectAnswers()).apply();
        fragment.prefs.edit().putString("TOTAL_SCORE", practiceStats.getScore()).apply();

        // The subject name goes to both the inline header and the sticky header so the two show
        // the same text.
        fragment.binding.includeHeader.tvSubjectName.setText(fragment.subCourseName);

        fragment.binding.stickyHeader.tvSubjectName.setText(fragment.subCourseName);
        fragment.bundleId = practiceStats.getBundleId();

        fragment.setupCourseBanner();

        // Defaults to an empty string. A null name throws inside the try and is swallowed, a name
        // without spaces is used whole, and a two-word name yields only its first word.
        String userName = "";
        try {
            userName = fragment.userCache.getName().split(" ")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // scoreText and rank feed fetchTopScorers below; scoreText is assigned the same score
        // again in the score block when a max score is present.
        fragment.scoreText = practiceStats.getScore();
        fragment.rank = practiceStats.getRank();
        // Top scorers are requested only for a non-null rank and are skipped while isRetrying is
        // set.
        if (fragment.rank != null && !fragment.isRetrying) {
            QuizScoreFragment.fetchTopScorers(fragment, fragment.rank, fragment.scoreText);
        }

        ((ProgressWheel) fragment.binding.layoutTestResult.progressWheel).stopSpinning();
        ((ProgressWheel) fragment.binding.layoutTestResult.progressWheel).setVisibility(View.GONE);
        // Everything below that touches resources, activities or child views requires an attached
        // fragment; when detached, only the spinner is stopped and course progress is skipped too.
        if (fragment.isAdded()) {
            // A pending result at retryCount 1 gets one automatic re-request: the count becomes 2,
            // the calculating message is shown and fetchTestResult runs again.
            if (practiceStats.isResultPending() && fragment.retryCount == 1) {
                fragment.binding.layoutTestResult.mainMessage.setText(R.string.result_being_calculated);
                fragment.retryCount++;
                fragment.fetchTestResult();
            } else if ((practiceStats.isResultPending() && fragment.retryCount == 2)) {
                // Still pending at retryCount 2: the quiz, course and sub-course ids go to
                // TestInstructionsActivity and this activity is finished. A pending result at any
                // other count falls through to the declared check below.
                Bundle bundle1 = new Bundle();
                bundle1.putString("quizGuid", fragment.quizGuid);
                bundle1.putString("quizId", fragment.quizId);
                bundle1.putString("courseId", fragment.courseId);
                bundle1.putString("subCourseId", fragment.subCourseId);
                FragmentActivity activity2 = fragment.requireActivity();
                Intent intent = new Intent(activity2, TestInstructionsActivity.class);
                intent.putExtras(bundle1);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
            } else if (!practiceStats.isResultDeclared()) {
                // The result is not declared yet. The static resultCallback is notified, the
                // message shows the result time and date from the response, and the animation is
                // hidden.
                QuizScoreFragment.resultCallback.onResultPending();
                String content = "<h2>You have successfully submitted the test!</h2>" +
                        "<p>Result will be out at <b>" + practiceStats.getResultTime() + "</b> on <b>" + practiceStats.getResultDate() + "</b></p>" +
                        "<p>Till then you can access all the StudyHub content for free, there is a course for almost everything you want to learn!</p>" +
                        "<p>Best of content from the best of teachers in the country is all available on StudyHub!</p>" +
                        "<p>Hope you are enjoying your experience, happy e-studying!</p>";
                // fromHtml turns the h2 and p markup into styled text, so the time and date appear
                // in bold.
                fragment.binding.layoutTestResult.mainMessage.setText(CommonUtil.Companion.fromHtml(content));
                ((LottieAnimationView) fragment.binding.layoutTestResult.lottieAnimation).setVisibility(View.GONE);
                // Removing timeoutTask drops any pending post of it on mainHandler once this
                // message is shown.
                if (timeoutTask != null) {
                    fragment.mainHandler.removeCallbacks(timeoutTask);
                }
            } else {
                // Declared result: bindTestStats runs first, then the placeholder container is
                // swapped for the content layout, and each block below sets its own views visible
                // or gone.
                fragment.bindTestStats(practiceStats);

                ((RelativeLayout) fragment.binding.layoutTestResult.resultContainer).setVisibility(View.GONE);
                fragment.binding.layoutResultContent.setVisibility(View.VISIBLE);
                // Sections are listed horizontally. The best and weakest indexes are found in one
                // pass and handed to the adapter.
                if (practiceStats.getSectionResults().size() != 0) {
                    fragment.binding.tvSectionWise.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = fragment.binding.rvSections;

                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
                    int maxIndex = 0;
                    int minIndex = 0;
                    // The starting values -1 and 101 lie outside the 0 to 100 range of a
                    // percentage, so the first section always becomes the maximum.
                    double maxVal = -1;
                    double minVal = 101;

                    // Highlight the best section and, among the rest, the weakest one
                    for (int i = 0; i < practiceStats.getSectionResults().size(); i++) {
                        PracticeStats.ResultItem item = practiceStats.getSectionResults().get(i);
                        boolean maxSet = false;

                        // Each percentage is a string parsed at every comparison; a non-numeric
                        // value throws NumberFormatException.
                        if (Double.parseDouble(item.getPercentage()) > maxVal) {
                            // When a new maximum arrives, the old maximum becomes the minimum if
                            // it is lower than the current minimum. Trace 40, 70, 30: index 0 sets
                            // max 40, index 1 moves 40 to min and sets max 70, and index 2 falls
                            // below 40, so minIndex is 2 and maxIndex is 1.
                            if (i > 0 && maxVal < minVal) {
                                minVal = maxVal;
                                minIndex = maxIndex;
                            }
                            maxVal = Double.parseDouble(item.getPercentage());
                            maxIndex = i;
                            maxSet = true;
                        }

                        // The first item always sets the maximum, so it becomes a minimum candidate
                        // only once a later section displaces it; with one section minIndex stays 0
                        // and equals maxIndex.
                        if (Double.parseDouble(item.getPercentage()) < minVal && !maxSet) {
                            // A tie with the maximum is not a new maximum, so with 50, 50 the
                            // second section becomes the minimum at index 1.
                            minVal = Double.parseDouble(item.getPercentage());
                            minIndex = i;
                        }
                    }

                    fragment.binding.rvSections.setAdapter(new SectionResultAdapter(fragment.getActivity(), practiceStats.getSectionResults(), minIndex, maxIndex));
                } else {
                    // With no sections only the RecyclerView is hidden; tvSectionWise keeps
                    // whatever state the layout gave it.
                    fragment.binding.rvSections.setVisibility(View.GONE);
                }

                // Practice reminders are scheduled only when the incorrect count is present and
                // above two, that is 3 or more.
                if (!TextUtils.isEmpty(practiceStats.getIncorrectAnswers()) && Integer.parseInt(practiceStats.getIncorrectAnswers()) > 2) {
                    int correctCount = Integer.parseInt(practiceStats.getCorrectAnswers());
                    int totalQuestions = Integer.parseInt(practiceStats.getTotalQuestions());
                    // Delays are in milliseconds and fit in an int: 24 * 60 * 60000 * 2 is
                    // 172,800,000 ms, two days, and alarmTime1 for seven days is 604,800,000 ms.
                    int alarmTime = (24 * 60 * 60000 * 2);
                    String message = "We remind you after 2 days of every test attempted to practice the questions you got incorrect so that you can improve upon your weakness."
                            + "A reminder to practice your incorrect questions from " + fragment.quizName + ". You got only " + correctCount
                            + " out of " + totalQuestions + " questions correct last time.";
                    int alarmTime1 = (24 * 60 * 60000 * 7);
                    String message1 = "We give you a second reminder after 7 days of every test attempted to practice the questions you got incorrect so that you can strengthen your weakness."
                            + "A reminder to practice your incorrect questions from " + fragment.quizName + ". You got only " + correctCount
                            + " out of " + totalQuestions + " questions correct last time.";
                    // The two-day text goes with id 171 and the seven-day text with id 172.
                    QuizScoreFragment.scheduleReattemptAlarm(fragment, fragment.getActivity(), message, alarmTime, 171);
                    QuizScoreFragment.scheduleReattemptAlarm(fragment, fragment.getActivity(), message1, alarmTime1, 172);
                }

                // The count and progress block runs only when the total, correct and incorrect
                // counts are all non-empty strings.
                if (!TextUtils.isEmpty(practiceStats.getTotalQuestions()) &&
                        !TextUtils.isEmpty(practiceStats.getCorrectAnswers()) &&
                        !TextUtils.isEmpty(practiceStats.getIncorrectAnswers())) {

                    int correctCount = Integer.parseInt(practiceStats.getCorrectAnswers());
                    String correctText = "" + practiceStats.getCorrectAnswers();
                    // Counts below 10 are padded to two digits, e.g. 7 becomes "07" while 12 stays
                    // "12". The incorrect and unattempted counts are padded the same way.
                    if (correctCount < 10)
                        correctText = "0" + correctText;
                    SpannableString spannableString = new SpannableString(correctText);
                    fragment.binding.tvCorrect.setText(spannableString);
                    fragment.binding.layoutScoreSummary.tvCorrectCount.setText(correctText);

                    String attemptText = practiceStats.getIncorrectAnswers() + "";
                    if (Integer.parseInt(practiceStats.getIncorrectAnswers()) < 10)
                        attemptText = "0" + attemptText;
                    SpannableString sp = new SpannableString(attemptText);
                    fragment.binding.tvIncorrect.setText(sp);
                    fragment.binding.layoutScoreSummary.tvIncorrectCount.setText(sp);

                    // The unattempted count is derived rather than read: total 25, correct 12 and
                    // incorrect 5 give 8.
                    fragment.remainingCount = Integer.parseInt(practiceStats.getTotalQuestions()) - correctCount - Integer.parseInt(practiceStats.getIncorrectAnswers());
                    String remainingCountstr = "" + fragment.remainingCount;
                    // Only the shown text is clamped to "00" for a negative count;
                    // fragment.remainingCount keeps the negative value, and the ratios below use
                    // it.
                    if (fragment.remainingCount < 0) {
                        remainingCountstr = "00";
                    } else if (fragment.remainingCount < 10) {
                        remainingCountstr = "0" + remainingCountstr;
                    }
                    SpannableString attemptText1 = new SpannableString(remainingCountstr);
                    fragment.binding.tvUnattempted.setText(attemptText1);
                    fragment.binding.layoutScoreSummary.tvUnattemptedCount.setText(remainingCountstr);
                    // Attempt percent is (incorrect + correct) / total with float division and two
                    // decimals, e.g. 17 of 25 shows "68.00%". The "%.2f" format uses the default
                    // locale, which is why the method suppresses DefaultLocale.
                    fragment.binding.tvAttemptPercent.setText(String.format("%.2f", ((float) (Integer.parseInt(practiceStats.getIncorrectAnswers()) + correctCount)
                            / Integer.parseInt(practiceStats.getTotalQuestions())) * 100) + "%");
                    fragment.binding.tvAttemptedCount.setText("You have attempted " + (Integer.parseInt(practiceStats.getIncorrectAnswers()) + correctCount) + "/" + (Integer.parseInt(practiceStats.getTotalQuestions())) + " questions");

                    // Both ratios divide by incorrect + correct + remainingCount. With 5, 12 and
                    // 8, accuracy is 48 and batchPer is 68; they are truncated to int and set as
                    // the secondary and primary progress.
                    double accuracy = ((double) correctCount / (Integer.parseInt(practiceStats.getIncorrectAnswers()) + correctCount + fragment.remainingCount)) * 100;
                    double batchPer = ((double) (Integer.parseInt(practiceStats.getIncorrectAnswers()) + correctCount) /
                            (Integer.parseInt(practiceStats.getIncorrectAnswers()) + correctCount + fragment.remainingCount)) * 100;
                    ((ProgressBar) fragment.binding.layoutScoreSummary.progressAttempt).setProgress((int) batchPer);
                    ((ProgressBar) fragment.binding.layoutScoreSummary.progressAttempt).setSecondaryProgress((int) accuracy);

                    // The level-up toast is considered only while showPopup is set and this
                    // attempt reached at least correctToNextLevel correct answers.
                    if (fragment.showPopup && correctCount >= fragment.correctToNextLevel) {
                        // Runs 2000 ms later on a new Handler, by which time the fragment may be
                        // detached; run checks for that before doing anything.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (fragment.getActivity() != null && fragment.isAdded()) {
                                    SharedPreferences.Editor edit = fragment.levelPrefs.edit();
                                    // The running correct_answers total is saved before the level
                                    // check, so it is written even when no toast follows.
                                    edit.putInt("correct_answers", fragment.correctRemainder + correctCount).apply();
                                    Context context = fragment.getActivity();
                                    View toastView = fragment.getLayoutInflater().inflate(R.layout.toast_level_increased, null, false);
                                    // missingId is reassigned before each lookup. If a required
                                    // child is absent, control falls out of the nested ifs with
                                    // missingId naming that view, e.g. a missing tvHeading reports
                                    // tvHeading.
                                    int missingId = R.id.ivInspirationToast;
                                    ImageView ivInspirationToast = ViewBindings.findChildViewById(toastView, missingId);
                                    if (ivInspirationToast != null) {
                                        LinearLayout root = (LinearLayout) toastView;
                                        missingId = R.id.mCardView;
                                        if (ViewBindings.findChildViewById(toastView, missingId) != null) {
                                            missingId = R.id.tvHeading;
                                            TextView tvHeading = ViewBindings.findChildViewById(toastView, missingId);
                                            if (tvHeading != null) {
                                                missingId = R.id.tvSubHeading;
                                                TextView tvSubHeading = ViewBindings.findChildViewById(toastView, missingId);
                                                if (tvSubHeading != null) {
                                                    Toast toast = new Toast(context);
                                                    toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 20);
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.setView(root);

                                                    // Levels are whole tens of the running total: a
                                                    // remainder of 4 plus 17 correct gives 21, level 2,
                                                    // shown as "+2 level for 17 more correct answers".
                                                    int level = (fragment.correctRemainder + correctCount) / 10;
                                                    // A total under 10 gives level 0 and returns without
                                                    // showing the toast and without clearing showPopup.
                                                    if (level == 0) return;
                                                    tvSubHeading.setText("+" + level + " level for " + correctCount + " more correct answers");

                                                    // streak_toast_index picks both the heading and the
                                                    // icon; the literal "Name" in the heading is
                                                    // replaced with the user's name.
                                                    int index = fragment.prefs.getInt("streak_toast_index", 0);
                                                    String[] ar = context.getResources().getStringArray(R.array.streak_toast_heading);
                                                    tvHeading.setText(ar[index].replace("Name", CommonUtil.Companion.getUserName(context)));

                                                    TypedArray ta = context.getResources().obtainTypedArray(R.array.streak_toast_icons);
                                                    int[] iconsArr = new int[ta.length()];
                                                    for (int i = 0; i < iconsArr.length; i++) {
                                                        iconsArr[i] = ta.getResourceId(i, 0);
                                                    }
                                                    ta.recycle();
                                                    // The icon index is clamped to the last icon when
                                                    // there are fewer icons than headings, and a failing
                                                    // image load is ignored so the toast still shows.
                                                    if (index >= iconsArr.length) index = iconsArr.length - 1;
                                                    try {
                                                        ivInspirationToast.setImageResource(iconsArr[index]);
                                                    } catch (Exception ignore) {
                                                    }

                                                    // Cycle through the streak headings
                                                    if (index == ar.length - 1) {
                                                        fragment.prefs.edit().putInt("streak_toast_index", 0).apply();
                                                    } else {
                                                        fragment.prefs.edit().putInt("streak_toast_index", index + 1).apply();
                                                    }

                                                    toast.show();
                                                    // Clearing showPopup after the toast is shown keeps
                                                    // this block from running again while the flag stays
                                                    // false.
                                                    fragment.showPopup = false;
                                                    return;
                                                }
                                            }
                                        }
                                    }

                                    // Reached only when a required child view was not found; the
                                    // exception names it by its resource name.
                                    String resourceName = toastView.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }, 2000);
                    }
                }

                // The score block needs both the max score and the score. The full-marks check
                // compares them as doubles, so "50" and "50.0" count as equal here.
                if (!TextUtils.isEmpty(practiceStats.getMaxScore()) && !TextUtils.isEmpty(practiceStats.getScore())) {
                    if (Double.parseDouble(practiceStats.getMaxScore()) == Double.parseDouble(practiceStats.getScore())) {
                        fragment.isFullMarks = true;
                        if (fragment.requireActivity() != null) {
                            QuizScoreFragment.OnFullMarksListener listener = QuizScoreFragment.fullMarksListener;
                            // The static fullMarksListener is optional; when it is set it is cast
                            // to FullMarksListener before onFullMarks is called.
                            if (listener != null) {
                                ((FullMarksListener) listener).onFullMarks();
                            }
                        }
                    }
                    // For "45 / 50" the size span covers "45 /" (indexOf + 1), while the bold span
                    // stops before the slash and covers "45 ".
                    String scoreStr = practiceStats.getScore() + " / " + practiceStats.getMaxScore();
                    SpannableString scoreSpan = new SpannableString(scoreStr);
                    scoreSpan.setSpan(new RelativeSizeSpan(1.4F), 0, scoreStr.indexOf("/") + 1, 0);
                    scoreSpan.setSpan(new CustomTypefaceSpan(fragment.boldTypeface), 0, scoreStr.indexOf("/"), 0);
                    fragment.binding.layoutScoreSummary.tvScore.setText(practiceStats.getScore());
                    fragment.binding.layoutScoreSummary.tvMaxScore.setText("/" + practiceStats.getMaxScore());
                    fragment.binding.tvScoreTotal.setText(scoreSpan);
                    fragment.scoreText = practiceStats.getScore();
                    fragment.maxScoreText = practiceStats.getMaxScore();
                    // This second check compares the raw strings, so the improve and reattempt
                    // views are hidden, and both isFullMarks flags (per quiz and global) are
                    // saved, only when the two strings are identical.
                    if (Objects.equals(fragment.scoreText, fragment.maxScoreText)) {
                        fragment.binding.layoutImproveScore.setVisibility(View.GONE);
                        fragment.binding.layoutReattempt.btnReattempt.setVisibility(View.GONE);
                        fragment.prefs.edit().putBoolean("isFullMarks" + fragment.quizId, true).apply();
                        fragment.prefs.edit().putBoolean("isFullMarks", true).apply();
                        fragment.binding.stickyHeader.rootView.setVisibility(View.GONE);
                    }
                }

                // The fragment's numberFormat formats every difference below, so its digit
                // settings decide how values such as 12.5 appear.
                NumberFormat format = fragment.numberFormat;
                if (!TextUtils.isEmpty(practiceStats.getPercentile())) {
                    // The percentile is truncated for setScorePercentile, e.g. 87.5 becomes 87,
                    // while the raw string is shown unchanged; 100 minus it, 12.5, is reported as
                    // the share of students ahead.
                    fragment.setScorePercentile((int) Double.parseDouble(practiceStats.getPercentile()));
                    fragment.binding.tvPercentile.setText(practiceStats.getPercentile());
                    double aheadPercent = 100.0 - Double.parseDouble(practiceStats.getPercentile());
                    String.valueOf(aheadPercent);
                    fragment.binding.tvPercentileInfo.setText(CommonUtil.Companion.fromHtml(
                            "<b>" + format.format(aheadPercent) + "%</b> of all students are ahead of you"));
                    fragment.binding.layoutPercentile.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.layoutPercentile.setVisibility(View.GONE);
                }

                // Percentage feedback needs both the user's and the average percentage; otherwise
                // the whole percentage layout is hidden.
                if (!TextUtils.isEmpty(practiceStats.getPercentage()) && !TextUtils.isEmpty(practiceStats.getAveragePercentage())) {
                    fragment.percentage = Double.parseDouble(practiceStats.getPercentage());
                    int percentValue;
                    // Only use the percentage when it is a well-formed floating point number
                    if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            practiceStats.getPercentage())) {
                        // The cast truncates toward zero, so 89.9 counts as 89 in every threshold
                        // below.
                        percentValue = (int) Double.parseDouble(practiceStats.getPercentage());
                    } else {
                        percentValue = 0;
                    }
                    // The congrats card needs more than 70 and a subscription; otherwise only the
                    // congrats card is hidden, and layoutImprove keeps its state.
                    if (percentValue > 70 && fragment.isSubscribed) {
                        fragment.binding.layoutImprove.setVisibility(View.GONE);
                        fragment.binding.layoutCongrats.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.layoutCongrats.setVisibility(View.GONE);
                    }
                    String keepGoingMessage = "You managed to score above 80% in " + fragment.quizName + ", keep moving forward in your "
                            + practiceStats.getExamName() + " preparation.";
                    String scholarshipMessage = "You managed to score above 80% in " + fragment.quizName + ", to help you with your " + practiceStats.getExamName()
                            + " preparation, StudyHub is offering you a scholarship worth upto \u20b9250";
                    // The message passed with id 483, when a scholarship is available, is the
                    // scholarship text, and the keep-going text goes with 484 when it is not.
                    if (percentValue > 80 && fragment.hasScholarship && fragment.showPopup) {
                        // The test is strictly above 80 after truncation, so 80.9 gives 80 and
                        // sends neither notification.
                        fragment.showScoreNotification(fragment.getActivity(), scholarshipMessage, 0, 483);
                    } else if (percentValue > 80 && fragment.showPopup) {
                        fragment.showScoreNotification(fragment.getActivity(), keepGoingMessage, 0, 484);
                    }
                    fragment.binding.tvPercentage.setText(practiceStats.getPercentage() + "%");
                    fragment.binding.layoutPercentage.setVisibility(View.VISIBLE);
                    // The unattempted share uses integer division, e.g. 8 of 25 gives 800 / 25 =
                    // 32; a total of zero throws ArithmeticException here.
                    int totalQuestions = Integer.parseInt(practiceStats.getTotalQuestions());
                    int unattemptedPercent = fragment.remainingCount * 100 / totalQuestions;
                    // The generic greeting is set first, and every branch below replaces it.
                    fragment.binding.tvGreeting.setText("Hey, " + userName + "!");
                    // Half or more unattempted overrides the score bands with the attempt-more
                    // feedback. Otherwise the bands are checked from the top: 89 falls in the 70
                    // band, 20 in the trying band, and anything below 20 in the last one.
                    if (unattemptedPercent < 50) {
                        // Only the two top bands also show the upgrade suggestion, and only to
                        // users who are not subscribed.
                        if (percentValue >= 90) {
                            if (!fragment.isSubscribed) {
                                fragment.showUpgradeSuggestion();
                            }
                            fragment.binding.tvGreeting.setText("Brilliant attempt, " + userName);
                            fragment.binding.tvFeedback.setText(fragment.getString(R.string.brilliant_attempt));
                            fragment.binding.ivFeedback.setImageResource(R.drawable.ic_brilliant_attempt);
                        } else if (percentValue >= 70) {
                            if (!fragment.isSubscribed) {
                                fragment.showUpgradeSuggestion();
                            }
                            fragment.binding.tvGreeting.setText("Good work, " + userName);
                            fragment.binding.tvFeedback.setText(fragment.getString(R.string.just_a_little_away));
                            fragment.binding.ivFeedback.setImageResource(R.drawable.ic_suggest4);
                        } else if (percentValue >= 50) {
                            fragment.binding.tvGreeting.setText("Not a bad attempt");
                            fragment.binding.tvFeedback.setText(fragment.getString(R.string.not_a_bad_attempt));
                            fragment.binding.ivFeedback.setImageResource(R.drawable.ic_suggest3);
                        } else if (percentValue >= 20) {
                            fragment.binding.tvGreeting.setText("Good thing is you are trying!");
                            fragment.binding.tvFeedback.setText(fragment.getString(R.string.people_who_keep_trying));
                            fragment.binding.ivFeedback.setImageResource(R.drawable.ic_suggest2);
                        } else {
                            fragment.binding.tvGreeting.setText("Trying is better than not trying");
                            fragment.binding.tvFeedback.setText(fragment.getString(R.string.dont_wry_abt_this));
                            fragment.binding.ivFeedback.setImageResource(R.drawable.ic_suggest6);
                        }
                    } else {
                        fragment.binding.tvGreeting.setText("Try to attempt more, " + userName);
                        fragment.binding.tvFeedback.setText(fragment.getString(R.string.attempt_more_to_improve_score));
                        fragment.binding.ivFeedback.setImageResource(R.drawable.ic_suggest1);
                    }
                    // The difference from the average is signed. 72.4 against 65 reads 7.4 more;
                    // 60 against 65 reads 5 less, using the absolute value; an exact tie hides the
                    // line.
                    double percentDiff = Double.parseDouble(practiceStats.getPercentage()) - Double.parseDouble(practiceStats.getAveragePercentage());
                    if (percentDiff > 0.0) {
                        fragment.binding.tvPercentageCompare.setVisibility(View.VISIBLE);
                        fragment.binding.tvPercentageCompare.setText(fragment.getString(R.string.ur_percentage_is) + " " + format.format(percentDiff) + "% "
                                + fragment.getString(R.string.more_than_avg));
                    } else if (percentDiff < 0.0) {
                        fragment.binding.tvPercentageCompare.setText(fragment.getString(R.string.ur_percentage_is) + " "
                                + format.format(Math.abs(percentDiff)) + "% " + fragment.getString(R.string.less_than_avg));
                        fragment.binding.tvPercentageCompare.setVisibility(View.VISIBLE);
                    } else if (percentDiff == 0.0) {
                        fragment.binding.tvPercentageCompare.setVisibility(View.GONE);
                    }
                } else {
                    fragment.binding.layoutPercentage.setVisibility(View.GONE);
                }

                // The rank block needs both the rank and the total attempts. The leaderboard
                // dialog also needs more than 10 attempts and a rank of 3 or better.
                if (!TextUtils.isEmpty(practiceStats.getTotalAttempts()) && !TextUtils.isEmpty(practiceStats.getRank())) {
                    if (Integer.parseInt(practiceStats.getTotalAttempts()) > 10 && Integer.parseInt(practiceStats.getRank()) <= 3) {
                        Integer.parseInt(practiceStats.getRank());
                        QuizScoreFragment.showAchievementDialog(fragment, "You're on the Leaderboard!",
                                "You are among the best scorers of this test \n coming in the top 3!");
                    }
                    // For "2/40" both spans cover only "2", so the user's rank before the slash is
                    // enlarged and bold.
                    String rankStr = practiceStats.getRank() + "/" + practiceStats.getTotalAttempts();
                    SpannableString rankSpan = new SpannableString(rankStr);
                    rankSpan.setSpan(new RelativeSizeSpan(1.27F), 0, rankStr.indexOf("/"), 0);
                    rankSpan.setSpan(new CustomTypefaceSpan(fragment.boldTypeface), 0, rankStr.indexOf("/"), 0);
                    fragment.binding.tvRank.setText(rankSpan);
                    fragment.binding.layoutRank.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.layoutRank.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(practiceStats.getTimeTaken()) && !TextUtils.isEmpty(practiceStats.getAverageTime())) {
                    // The time is parsed as a double and truncated to whole milliseconds, then
                    // shown in seconds, minutes or hours, with minutes and seconds as remainders
                    // after the larger unit. For example, 125,000 ms shows "2m 5s" and 3,725,000
                    // ms shows "1h 2m 5s".
                    long timeTaken = (long) Double.parseDouble(practiceStats.getTimeTaken());
                    // Exactly 3,600,000 ms falls in the hours branch and shows "1h 0m 0s".
                    if (timeTaken < 60000L) {
                        fragment.binding.tvTimeTaken.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(timeTaken)));
                    } else if (timeTaken < 3600000L) {
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        fragment.binding.tvTimeTaken.setText(String.format("%dm %ds", unit.toMinutes(timeTaken),
                                unit.toSeconds(timeTaken) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeTaken))));
                    } else if (timeTaken >= 3600000L) {
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        fragment.binding.tvTimeTaken.setText(String.format("%dh %dm %ds", unit.toHours(timeTaken),
                                unit.toMinutes(timeTaken) - TimeUnit.HOURS.toMinutes(unit.toHours(timeTaken)),
                                unit.toSeconds(timeTaken) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeTaken))));
                    }
                    // Positive when the user was slower than average; the same one-hour boundary
                    // applies in both branches below.
                    long timeDiff = (long) (Double.parseDouble(practiceStats.getTimeTaken()) - Double.parseDouble(practiceStats.getAverageTime()));
                    // The difference is truncated toward zero after subtracting, e.g. 90,000
                    // against 150,000.7 gives -60,000, whose absolute value shows as "1m 0s less";
                    // a zero difference hides the line.
                    if (timeDiff > 0L) {
                        if (timeDiff < 60000L) {
                            fragment.binding.tvTimeCompare.setText(String.format("Time taken by you is %ds greater than the average time taken",
                                    TimeUnit.MILLISECONDS.toSeconds(timeDiff)));
                        } else if (timeDiff < 3600000L) {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            fragment.binding.tvTimeCompare.setText(String.format("Time taken by you is %dm %ds greater than the average time taken",
                                    unit.toMinutes(timeDiff),
                                    unit.toSeconds(timeDiff) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeDiff))));
                        } else if (timeDiff >= 3600000L) {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            fragment.binding.tvTimeCompare.setText(String.format("Time taken by you is %dh %dm %ds greater than the average time taken",
                                    unit.toHours(timeDiff),
                                    unit.toMinutes(timeDiff) - TimeUnit.HOURS.toMinutes(unit.toHours(timeDiff)),
                                    unit.toSeconds(timeDiff) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeDiff))));
                        }
                        fragment.binding.tvTimeCompare.setVisibility(View.VISIBLE);
                    } else if (timeDiff < 0L) {
                        long abs = Math.abs(timeDiff);
                        if (abs < 60000L) {
                            fragment.binding.tvTimeCompare.setText(String.format("Time taken by you is %ds less than the average time taken",
                                    TimeUnit.MILLISECONDS.toSeconds(abs)));
                        } else if (abs < 3600000L) {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            fragment.binding.tvTimeCompare.setText(String.format("Time taken by you is %dm %ds less than the average time taken",
                                    unit.toMinutes(abs),
                                    unit.toSeconds(abs) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(abs))));
                        } else if (abs >= 3600000L) {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            fragment.binding.tvTimeCompare.setText(String.format("Time taken by you is %dh %dm %ds less than the average time taken",
                                    unit.toHours(abs),
                                    unit.toMinutes(abs) - TimeUnit.HOURS.toMinutes(unit.toHours(abs)),
                                    unit.toSeconds(abs) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(abs))));
                        }
                        fragment.binding.tvTimeCompare.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.tvTimeCompare.setVisibility(View.GONE);
                    }
                    fragment.binding.layoutTime.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.layoutTime.setVisibility(View.GONE);
                }

                // The accuracy block needs both values. The flawless dialog needs accuracy of
                // exactly 100 and at least 10 correct answers, with an empty correct count read as
                // 0.
                if (!TextUtils.isEmpty(practiceStats.getAccuracy()) && !TextUtils.isEmpty(practiceStats.getAverageAccuracy())) {
                    if (Double.parseDouble(practiceStats.getAccuracy()) == 100.0
                            && Integer.parseInt(!TextUtils.isEmpty(practiceStats.getCorrectAnswers()) ? practiceStats.getCorrectAnswers() : "0") >= 10) {
                        QuizScoreFragment.showAchievementDialog(fragment, "Flawless Accuracy!",
                                "You achieved perfect accuracy\u2014every question you attempted was correct!");
                    }
                    fragment.binding.tvAccuracy.setText(practiceStats.getAccuracy() + "%");
                    fragment.binding.layoutAccuracy.setVisibility(View.VISIBLE);
                    // The same signed comparison as the percentage block, with the accuracy
                    // strings.
                    double accuracyDiff = Double.parseDouble(practiceStats.getAccuracy()) - Double.parseDouble(practiceStats.getAverageAccuracy());
                    if (accuracyDiff > 0.0) {
                        fragment.binding.tvAccuracyCompare.setVisibility(View.VISIBLE);
                        fragment.binding.tvAccuracyCompare.setText(fragment.getString(R.string.ur_percentage_is) + " " + format.format(accuracyDiff) + "% "
                                + fragment.getString(R.string.more_than_avg_accuracy));
                    } else if (accuracyDiff < 0.0) {
                        fragment.binding.tvAccuracyCompare.setText(fragment.getString(R.string.ur_percentage_is) + " "
                                + format.format(Math.abs(accuracyDiff)) + "% " + fragment.getString(R.string.less_than_avg_accuracy));
                        fragment.binding.tvAccuracyCompare.setVisibility(View.VISIBLE);
                    } else if (accuracyDiff == 0.0) {
                        fragment.binding.tvAccuracyCompare.setVisibility(View.GONE);
                    }
                } else {
                    fragment.binding.layoutAccuracy.setVisibility(View.GONE);
                }

                // layoutFeedback is hidden in both branches. Only the rating card depends on
                // isRated, and an unrated result also logs the rating-shown analytics event.
                if (practiceStats.isRated()) {
                    fragment.binding.layoutFeedback.setVisibility(View.GONE);
                    fragment.binding.layoutRateTest.rootView.setVisibility(View.GONE);
                } else {
                    fragment.binding.layoutFeedback.setVisibility(View.GONE);
                    fragment.binding.layoutRateTest.rootView.setVisibility(View.VISIBLE);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("Screen_Name", "Quiz Result Screen");
                    fragment.analytics.logEvent("TestResultScr_Rating_Shown", bundle3);
                }

                // The cut-off line is only ever made visible here; a null or empty cut-off leaves
                // it as the layout set it.
                if (null != practiceStats.getCutOff() && !practiceStats.getCutOff().equals("")) {
                    QuizScoreFragment.getBinding(fragment).layoutScoreSummary.tvCutOff.setText("Estimated cut off: " + practiceStats.getCutOff());
                    QuizScoreFragment.getBinding(fragment).layoutScoreSummary.tvCutOff.setVisibility(View.VISIBLE);
                }

                // The rank list fetch and the section visibility update run last, after every
                // block above has set its layout visible or gone.
                QuizScoreFragment.fetchRankList(fragment);

                fragment.updateSectionVisibility();
            }
        }

        // Runs after every branch, including the pending redirect that finished the activity, as
        // long as the fragment is still attached.
        if (fragment.isAdded()) {
            QuizScoreFragment.saveCourseProgress(practiceStats, fragment.quizId, fragment.requireActivity().getContentResolver(), fragment.courseId);
        }
    }
}
