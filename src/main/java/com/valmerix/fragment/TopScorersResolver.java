/*
 * Fills the quiz score screen from a top-scorers response: the user's, topper's and average stats
 * rows, plus two leaderboards. success runs only while the QuizScoreFragment is attached. It
 * writes both the binding's views and the fragment's numeric fields (correct, incorrect, attempts,
 * accuracy, score, time for you, topper and average) so other fragment code can read them
 * afterwards. Stats-group and footer visibility is decided first from the fragment's earlier
 * percentage and accuracy, before the server values overwrite them. The main leaderboard gets the
 * current user appended when absent; the friends list is shown as returned.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.LeaderboardEntry;
import com.valmerix.datamodels.TopScorersResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CourseNavigator;

import java.util.Objects;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public final class TopScorersResolver extends ResponseResolver<TopScorersResponse> {
    public final QuizScoreFragment fragment;
    /**
     * schoolName and courseName are only used to fill the current user's leaderboard row; a null
     * value leaves that field unset.
     */
    public final String schoolName;
    public final String courseName;

    public TopScorersResolver(QuizScoreFragment fragment, final FragmentActivity activity, final String params, final String schoolName, final String courseName) {
        super(activity, "Test_TopScorers", params);
        this.fragment = fragment;
        this.schoolName = schoolName;
        this.courseName = courseName;
    }

    @Override
    public void success(final TopScorersResponse response) {
        Objects.toString(response);
        QuizScoreFragment fragment = this.fragment;
        // Nothing is touched once the fragment is detached, since every step writes to its binding
        // or fields.
        if (fragment.isAdded()) {
            // Set on every reply received while attached, whatever the reply holds.
            fragment.isRetrying = true;
            final TopScorersResponse.LeaderboardData data = response.getData();
            Objects.toString(data);
            if (data != null) {
                // Every branch below leaves statsGroup GONE; the footer button is VISIBLE for a
                // non-practice test and GONE for practice.
                this.fragment.binding.statsLayout.statsGroup.setVisibility(8);
                this.fragment.binding.footerLayout.footerButton.setVisibility(0);
                Objects.toString(data.getAverageStats());
                if (!this.fragment.isPractice) {
                    this.fragment.binding.statsLayout.statsGroup.setVisibility(8);
                    this.fragment.binding.footerLayout.footerButton.setVisibility(0);
                }
                else {
                    this.fragment.binding.footerLayout.footerButton.setVisibility(8);
                    this.fragment.binding.statsLayout.statsGroup.setVisibility(8);
                }
                // percentage and accuracyYou still hold the fragment's earlier values here,
                // because this reply writes them only further down; for example, a stored
                // percentage of 45.0 hides the footer even for a non-practice test.
                if (this.fragment.percentage < 50.0 || this.fragment.accuracyYou < 70) {
                    this.fragment.binding.statsLayout.statsGroup.setVisibility(8);
                    this.fragment.binding.footerLayout.footerButton.setVisibility(8);
                }
                // The user's stats may be null, in which case the user's row and fields keep
                // whatever they held before.
                final TopScorersResponse.LeaderboardData.LeaderboardStats youStats = data.getUserStats();
                final DecimalFormat df = this.fragment.percentFormat;
                // Each of the user's values is shown through percentFormat and also kept on the
                // fragment for later use.
                if (youStats != null) {
                    final TopScorersResponse.LeaderboardData.LeaderboardStats stats = data.getUserStats();
                    stats.getAccuracy();
                    // The server percentage overwrites the value the threshold check above used,
                    // so that check reflects this reply only on a later call.
                    this.fragment.percentage = stats.getPercentage();
                    if (!this.fragment.isPractice) {
                        // Non-practice results are added to a running float sum in preferences
                        // under PERCENTAGE_PREFIX plus courseId: a stored 60.0 and a new 75.0
                        // leave 135.0, and each repeated reply adds again.
                        this.fragment.prefs.edit().putFloat(AppConstants.PERCENTAGE_PREFIX + this.fragment.courseId, this.fragment.prefs.getFloat(AppConstants.PERCENTAGE_PREFIX + this.fragment.courseId, 0.0f) + (float)this.fragment.percentage).apply();
                    }
                    this.fragment.binding.statsLayout.youCorrectText.setText("" + df.format(stats.getCorrect()));
                    this.fragment.correctYou = stats.getCorrect();
                    this.fragment.binding.statsLayout.youIncorrectText.setText("" + df.format(stats.getIncorrect()));
                    this.fragment.incorrectYou = stats.getIncorrect();
                    this.fragment.binding.statsLayout.youAttemptsText.setText("" + df.format(stats.getAttempts()));
                    // attemptYou is computed as correct plus incorrect, while the label shows the
                    // server's attempts count.
                    this.fragment.attemptYou = this.fragment.correctYou + this.fragment.incorrectYou;
                    this.fragment.binding.statsLayout.youAccuracyText.setText("" + df.format(stats.getAccuracy()));
                    this.fragment.accuracyYou = stats.getAccuracy();
                    this.fragment.binding.statsLayout.youScoreText.setText("" + df.format(stats.getScore()));
                    this.fragment.scoreYou = stats.getScore();
                    // Time is formatted by range without zero padding: 45,000 ms gives "45s",
                    // 125,000 ms gives "2m 5s", 3,725,000 ms gives "1h 2m 5s"; an empty time
                    // string leaves the label and timeYou untouched.
                    if (!TextUtils.isEmpty(stats.getTimeTaken())) {
                        final long youTime = stats.getTimeTakenMillis();
                        this.fragment.timeYou = youTime;
                        if (youTime < 60000L) {
                            this.fragment.binding.statsLayout.youTimeText.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(youTime)));
                        }
                        else if (youTime < 3600000L) {
                            final TextView youTimeText = this.fragment.binding.statsLayout.youTimeText;
                            final TimeUnit unit = TimeUnit.MILLISECONDS;
                            final long minutes = unit.toMinutes(youTime);
                            // Seconds are the remainder after whole minutes, e.g. 125 − 120 = 5
                            // for 125,000 ms.
                            final long seconds = unit.toSeconds(this.fragment.timeYou);
                            youTimeText.setText(String.format("%dm %ds", minutes,
                                    (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(this.fragment.timeYou)))));
                        }
                        else if (youTime >= 3600000L) {
                            final TextView youTimeText = this.fragment.binding.statsLayout.youTimeText;
                            final TimeUnit unit = TimeUnit.MILLISECONDS;
                            final long hours = unit.toHours(youTime);
                            final long minutes = unit.toMinutes(this.fragment.timeYou);
                            // Minutes are the remainder after whole hours: 62 − 60 = 2 for
                            // 3,725,000 ms.
                            final Long remainingMinutes = (minutes - TimeUnit.HOURS.toMinutes(unit.toHours(this.fragment.timeYou)));
                            final long seconds = unit.toSeconds(this.fragment.timeYou);
                            youTimeText.setText(String.format("%dh %dm %ds", hours, remainingMinutes,
                                    (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(this.fragment.timeYou)))));
                        }
                    }
                }
                // The topper's row fills the same way, and a topper score of exactly 0 hides both
                // the stats group and the footer button.
                if (data.getTopperStats() != null) {
                    final TopScorersResponse.LeaderboardData.LeaderboardStats topperStats = data.getTopperStats();
                    if (topperStats.getScore() == 0.0f) {
                        this.fragment.binding.statsLayout.statsGroup.setVisibility(8);
                        this.fragment.binding.footerLayout.footerButton.setVisibility(8);
                    }
                    topperStats.getAccuracy();
                    topperStats.getPercentage();
                    // The correct count is concatenated as is, not passed through percentFormat
                    // like the other columns.
                    this.fragment.binding.statsLayout.topperCorrectText.setText(topperStats.getCorrect() + "");
                    this.fragment.correctTopper = topperStats.getCorrect();
                    this.fragment.binding.statsLayout.topperIncorrectText.setText("" + df.format(topperStats.getIncorrect()));
                    this.fragment.incorrectTopper = topperStats.getIncorrect();
                    this.fragment.binding.statsLayout.topperAttemptsText.setText("" + df.format(topperStats.getAttempts()));
                    this.fragment.attemptTopper = this.fragment.correctTopper + this.fragment.incorrectTopper;
                    this.fragment.binding.statsLayout.topperAccuracyText.setText("" + df.format(topperStats.getAccuracy()));
                    this.fragment.accuracyTopper = topperStats.getAccuracy();
                    this.fragment.binding.statsLayout.topperScoreText.setText("" + df.format(topperStats.getScore()));
                    this.fragment.scoreTopper = topperStats.getScore();
                    if (!TextUtils.isEmpty(topperStats.getTimeTaken())) {
                        final long topperTime = this.fragment.timeTopper = topperStats.getTimeTakenMillis();
                        // In each branch the second setTypeface is the one that stays, so the
                        // topper's time ends regular when timeYou exceeds it and bold otherwise;
                        // timeYou may predate this reply if the user's time string was empty.
                        if (this.fragment.timeYou > topperTime) {
                            this.fragment.binding.statsLayout.topperTimeText.setTypeface(this.fragment.boldTypeface);
                            this.fragment.binding.statsLayout.topperTimeText.setTypeface(this.fragment.regularTypeface);
                        }
                        else {
                            this.fragment.binding.statsLayout.topperTimeText.setTypeface(this.fragment.regularTypeface);
                            this.fragment.binding.statsLayout.topperTimeText.setTypeface(this.fragment.boldTypeface);
                        }
                        // Same three time ranges and remainder arithmetic as the user's row.
                        if (topperTime < 60000L) {
                            this.fragment.binding.statsLayout.topperTimeText.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(topperTime)));
                        }
                        else if (topperTime < 3600000L) {
                            final TextView topperTimeText = this.fragment.binding.statsLayout.topperTimeText;
                            final TimeUnit unit = TimeUnit.MILLISECONDS;
                            final long minutes = unit.toMinutes(topperTime);
                            final long seconds = unit.toSeconds(this.fragment.timeTopper);
                            topperTimeText.setText(String.format("%dm %ds", minutes,
                                    (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(this.fragment.timeTopper)))));
                        }
                        else if (topperTime >= 3600000L) {
                            final TextView topperTimeText = this.fragment.binding.statsLayout.topperTimeText;
                            final TimeUnit unit = TimeUnit.MILLISECONDS;
                            final long hours = unit.toHours(topperTime);
                            final long minutes = unit.toMinutes(this.fragment.timeTopper);
                            final Long remainingMinutes = (minutes - TimeUnit.HOURS.toMinutes(unit.toHours(this.fragment.timeTopper)));
                            final long seconds = unit.toSeconds(this.fragment.timeTopper);
                            topperTimeText.setText(String.format("%dh %dm %ds", hours, remainingMinutes,
                                    (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(this.fragment.timeTopper)))));
                        }
                    }
                }
                // The average row also stores its values on the fragment; attemptAverage is
                // correct plus incorrect, like the other rows.
                if (data.getAverageStats() != null) {
                    final TopScorersResponse.LeaderboardData.LeaderboardStats averageStats = data.getAverageStats();
                    averageStats.getAccuracy();
                    averageStats.getPercentage();
                    // The formatted number itself serves as the format string, with no arguments.
                    this.fragment.binding.statsLayout.averageCorrectText.setText(String.format("" + df.format(averageStats.getCorrect()), new Object[0]));
                    this.fragment.correctAverage = averageStats.getCorrect();
                    this.fragment.binding.statsLayout.averageIncorrectText.setText(String.format("" + df.format(averageStats.getIncorrect()), new Object[0]));
                    this.fragment.incorrectAverage = averageStats.getIncorrect();
                    this.fragment.binding.statsLayout.averageAttemptsText.setText(String.format("" + df.format(averageStats.getAttempts()), new Object[0]));
                    this.fragment.attemptAverage = this.fragment.correctAverage + this.fragment.incorrectAverage;
                    this.fragment.binding.statsLayout.averageAccuracyText.setText("" + df.format(averageStats.getAccuracy()));
                    this.fragment.accuracyAverage = averageStats.getAccuracy();
                    this.fragment.binding.statsLayout.averageScoreText.setText("" + df.format(averageStats.getScore()));
                    this.fragment.scoreAverage = averageStats.getScore();
                    ((TextView)this.fragment.binding.footerLayout.footerAction).performClick();
                    if (!TextUtils.isEmpty(averageStats.getTimeTaken())) {
                        final long averageTime = averageStats.getTimeTakenMillis();
                        this.fragment.timeAverage = averageTime;
                        if (averageTime < 60000L) {
                            this.fragment.binding.statsLayout.averageTimeText.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(averageTime)));
                        }
                        else if (averageTime < 3600000L) {
                            final TextView averageTimeText = this.fragment.binding.statsLayout.averageTimeText;
                            final TimeUnit unit = TimeUnit.MILLISECONDS;
                            final long minutes = unit.toMinutes(averageTime);
                            final long seconds = unit.toSeconds(this.fragment.timeAverage);
                            averageTimeText.setText(String.format("%dm %ds", minutes,
                                    (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(this.fragment.timeAverage)))));
                        }
                        else if (averageTime >= 3600000L) {
                            final TextView averageTimeText = this.fragment.binding.statsLayout.averageTimeText;
                            final TimeUnit unit = TimeUnit.MILLISECONDS;
                            final long hours = unit.toHours(averageTime);
                            final long minutes = unit.toMinutes(this.fragment.timeAverage);
                            final Long remainingMinutes = (minutes - TimeUnit.HOURS.toMinutes(unit.toHours(this.fragment.timeAverage)));
                            final long seconds = unit.toSeconds(this.fragment.timeAverage);
                            averageTimeText.setText(String.format("%dh %dm %ds", hours, remainingMinutes,
                                    (seconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(this.fragment.timeAverage)))));
                        }
                    }
                }
            }
            else {
                // With no data block, both the stats group and the footer button are hidden.
                this.fragment.binding.statsLayout.statsGroup.setVisibility(8);
                this.fragment.binding.footerLayout.footerButton.setVisibility(8);
            }
            // A null or empty leaderboard hides its whole section.
            if (response.getLeaderboard() != null && !response.getLeaderboard().isEmpty()) {
                this.fragment.binding.leaderboardLayout.setVisibility(0);
                this.fragment.binding.leaderboardRecycler.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
                // A row for the signed-in user is built from the cached profile, plus the school
                // and course names when given; with no profile it carries only those names.
                final LeaderboardEntry currentUser = new LeaderboardEntry();
                final UserProfile profile = this.fragment.userCache.getUser();
                if (profile != null) {
                    currentUser.setFullName(profile.getFullName());
                    currentUser.setProfileImage(profile.getProfileImage());
                    currentUser.setUserId(String.valueOf(profile.getUserId()));
                }
                if (this.schoolName != null) {
                    currentUser.setSchoolName(this.schoolName);
                }
                if (this.courseName != null) {
                    currentUser.setCourseName(this.courseName);
                }
                // currentUserListed becomes true when any entry's user id equals the profile id as
                // a string (profile id 42 matches entry "42"); the flag is never cleared here.
                for (LeaderboardEntry entry : response.getLeaderboard()) {
                    // With no profile no entry can match, so the row is appended unless the flag
                    // was already true.
                    if (profile != null && entry.getUserId().equals(String.valueOf(profile.getUserId()))) {
                        this.fragment.currentUserListed = true;
                    }
                }
                if (!this.fragment.currentUserListed) {
                    // Adding at size() appends the row to the response's own list, the same list
                    // the adapter and the click lambda index, so positions stay aligned.
                    response.getLeaderboard().add(response.getLeaderboard().size(), currentUser);
                }
                // A row click logs the leaderboard event and opens the profile of the entry at
                // that position.
                final RecyclerView.Adapter adapter = this.fragment.new LeaderboardAdapter(response.getLeaderboard(), (int position, View view) -> {
                    final LeaderboardEntry leaderBoardEntry = response.getLeaderboard().get(position);
                    TopScorersResolver.this.fragment.analytics.logEvent("TestResultScr_LeaderBoard_click", null);
                    CourseNavigator.openUserProfile(TopScorersResolver.this.fragment.getActivity(), leaderBoardEntry.getUserId());
                });
                adapter.notifyDataSetChanged();
                this.fragment.binding.leaderboardRecycler.setAdapter(adapter);
            }
            else {
                this.fragment.binding.leaderboardLayout.setVisibility(8);
            }
            // The friends leaderboard is shown as returned, without the current user's row, and
            // logs its own click event name.
            if (response.getFriendsLeaderboard() != null && !response.getFriendsLeaderboard().isEmpty()) {
                this.fragment.binding.friendsLeaderboardLayout.setVisibility(0);
                this.fragment.binding.friendsLeaderboardRecycler.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
                this.fragment.binding.friendsLeaderboardRecycler.setAdapter(this.fragment.new LeaderboardAdapter(response.getFriendsLeaderboard(), (int position, View view) -> {
                    final LeaderboardEntry leaderBoardEntry = response.getFriendsLeaderboard().get(position);
                    TopScorersResolver.this.fragment.analytics.logEvent("TestResultScr_Friend_LeaderBoard_click", null);
                    CourseNavigator.openUserProfile(TopScorersResolver.this.fragment.getActivity(), leaderBoardEntry.getUserId());
                }));
            }
            else {
                this.fragment.binding.friendsLeaderboardLayout.setVisibility(8);
            }
        }
    }

    /**
     * A failed request leaves all stats and leaderboard views as they were.
     */
    @Override
    public void onError(APIError failureResponse) {
    }
}
