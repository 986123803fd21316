/*
 * Shows a user's level screen with the bonus rules behind it. onCreate reads the viewed user's id
 * and subscription flags from the intent, wires the click handlers and starts two requests: one
 * for level details through loadLevel and one for learning stats. loadLevel shows a spinning
 * placeholder and calls getUserLevelDetails on an IO thread. Back on the main thread it either
 * shows the error view or fills the bonus rows, caches three counts in the "user_level"
 * preferences and renders the level number in compact form. Pull-to-refresh and the try-again
 * button both run loadLevel again.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.databinding.ActivityLevelBinding;
import com.valmerix.datamodels.LevelDetails;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTypefaceSpan;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * One onClick handles every registered view by comparing view ids, so each clickable view in
 * onCreate must be matched to a branch there.
 */
public class LevelActivity extends BaseActivity implements View.OnClickListener {

    public ActivityLevelBinding binding;
    public String userId, categoryId, categoryName;
    public SharedPreferences levelPrefs;
    /**
     * These counters are what getBundle forwards to BadgesActivity; as int fields they read 0
     * until something assigns them.
     */
    public int extraBonus, bonus7x, bonus5x, bonus3x, totalTests, totalDocs;
    /**
     * Stays empty when there is no cached user or the cached id is not positive, so in that case a
     * viewed userId only matches it when userId is also empty.
     */
    public String currentUserId = "";
    /**
     * Zero sentinel used two ways: as the string "0" for the upvote ratio and as a number for
     * learning minutes.
     */
    public static final int defaultValue = 0;
    /**
     * Taken from the intent and applied to the bonus views only when isFromOtherProfile is true;
     * the own-profile case uses the cached user instead.
     */
    public boolean isSubscribed;
    public boolean isFromOtherProfile;
    public UserCacheManager userCacheManager;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);

        // The binding must be inflated and set as content before any binding view is touched
        // below.
        binding = ActivityLevelBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager = new UserCacheManager(this);
        // Private store that loadLevel writes the content, test and correct-answer counts into.
        levelPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE);
        SharedPreferences pfs = PreferenceManager.getDefaultSharedPreferences(this);
        // userId stays empty if the intent carries no extras. Later calls to equalsIgnoreCase and
        // the UserId request parameter depend on it being set.
        userId = "";
        if (getIntent().getExtras() != null)
            userId = getIntent().getExtras() != null ?
                    getIntent().getExtras().getString("userId", "") : "";
        // Both the null check and the positive-id check must pass, otherwise currentUserId keeps
        // its empty default.
        if (userCacheManager.getUserData() != null && userCacheManager.getUserData().getUserId() > 0) {
            currentUserId = String.valueOf(userCacheManager.getUserData().getUserId());
        }
        userId.equalsIgnoreCase(currentUserId);
        // getBooleanExtra falls back to false, so a missing flag means not subscribed and not from
        // another profile.
        isSubscribed = getIntent().getExtras() != null && getIntent().getBooleanExtra("isSubscribed", false);
        isFromOtherProfile = getIntent().getExtras() != null && getIntent().getBooleanExtra("isFromOtherProfile", false);

        binding.toolbar.ivBackButton.setVisibility(View.VISIBLE);
        binding.toolbar.ivInfo.setVisibility(View.VISIBLE);

        // Category id and name come from the default preferences rather than the intent, with "0"
        // as the fallback for both.
        categoryId = pfs.getString("catId", "0");
        categoryName = pfs.getString("catName", "0");

        // The refresh indicator is cleared only in loadLevel's error path and its non-null success
        // path.
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> loadLevel());

        loadLevel();

        // load learning stats
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        final CommonParams commonParams = new CommonParams(builder);
        commonParams.toString();
        // Stats are handled by LearningStatsObserver, which is given this activity; this request
        // is independent of loadLevel and may finish in either order.
        RestClient.getApiService().getLearningStatsNew(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LearningStatsObserver(this, 0));

        TextView downloadButton = (TextView) findViewById(R.id.tvTryAgain);
        binding.toolbar.ivInfo.setOnClickListener(LevelActivity.this);
        downloadButton.setOnClickListener(LevelActivity.this);
        binding.toolbar.ivBackButton.setOnClickListener(LevelActivity.this);
        binding.rlCorrectAnswer.setOnClickListener(LevelActivity.this);
        binding.rlLearning.setOnClickListener(LevelActivity.this);
        binding.rlUpvotes.setOnClickListener(LevelActivity.this);
        binding.rlJoiningBonus.setOnClickListener(LevelActivity.this);
        binding.latstAchievments.tvStartLearning.setOnClickListener(LevelActivity.this);

        // If getUserData returns null, calling isSubscribed throws, the exception is caught, and
        // both bonus views keep their layout visibility.
        try {
            if (userCacheManager.getUserData().isSubscribed() && !isFromOtherProfile) {
                binding.cvInfinityBonus.setVisibility(View.GONE);
                binding.llInfinityBonus.setVisibility(View.VISIBLE);
            } else {
                binding.cvInfinityBonus.setVisibility(View.VISIBLE);
                binding.llInfinityBonus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the block above, so for another user's profile the intent flag decides. For
        // example, a subscribed viewer looking at an unsubscribed profile ends with the card
        // visible and the infinity row hidden.
        if (isFromOtherProfile) {
            if (isSubscribed) {
                binding.cvInfinityBonus.setVisibility(View.GONE);
                binding.llInfinityBonus.setVisibility(View.VISIBLE);
            } else {
                binding.cvInfinityBonus.setVisibility(View.VISIBLE);
                binding.llInfinityBonus.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Resets the placeholder to its loading state first, so a retry from the error view hides the
     * error and spins again.
     */
    public final void loadLevel() {
        binding.placeholder.rlPlaceholder.setVisibility(View.VISIBLE);
        binding.placeholder.progressWheel.setVisibility(View.VISIBLE);
        binding.placeholder.progressWheel.spin();
        binding.placeholder.tvLoadingMessage.setText(CommonUtil.Companion.getLoadingMessage(this));
        binding.placeholder.errorView.setVisibility(View.GONE);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        // An empty userId is sent as is when the intent carried no extras.
        builder.add(userId, "UserId");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getUserLevelDetails(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LevelDetails>() {

                    @Override
                    public void onError(Throwable e) {
                        // The placeholder stays visible and only swaps the spinner for the error
                        // view, whose try-again button calls loadLevel.
                        binding.placeholder.rlPlaceholder.setVisibility(View.VISIBLE);
                        binding.placeholder.progressWheel.setVisibility(View.GONE);
                        binding.placeholder.progressWheel.stopSpinning();
                        binding.placeholder.errorView.setVisibility(View.VISIBLE);
                        binding.mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull LevelDetails levelDetails) {
                        // A null item is ignored, which would leave the spinner running and the
                        // refresh indicator on.
                        if (levelDetails != null) {
                            binding.placeholder.rlPlaceholder.setVisibility(View.GONE);
                            binding.placeholder.progressWheel.setVisibility(View.GONE);
                            binding.placeholder.progressWheel.stopSpinning();
                            binding.mSwipeRefreshLayout.setRefreshing(false);

                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
                            Typeface boldface = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

                            // The ratio is compared as text against "0". For example, ratio "10"
                            // shows "+" with the upvote bonus and a line built from for_every, 10
                            // and upvotes, while null or "0" shows "+0" and upvote0.
                            if (levelDetails.getUpvoteRatio() != null && !String.valueOf(defaultValue).equals(levelDetails.getUpvoteRatio())) {
                                binding.tvUpvoteValue.setText("+" + levelDetails.getUpvoteBonus());
                                binding.tvUpvoteValueText.setText(String.format(getString(R.string.for_every) +" %s "+ getString(R.string.upvotes), levelDetails.getUpvoteRatio()));
                            } else {
                                binding.tvUpvoteValue.setText("+" + defaultValue);
                                binding.tvUpvoteValueText.setText(R.string.upvote0);
                            }

                            binding.tvCorrectAnswerValue.setText("+" + levelDetails.getCorrectAnswerBonus());
                            if (levelDetails.getLearningMinutes() != defaultValue) {
                                // The bonus shown is the learning minutes divided by 10, while the
                                // text below shows the raw minute count.
                                binding.tvLearningMinutesValue.setText("+" + (levelDetails.getLearningMinutes() / 10));
                            } else {
                                binding.tvLearningMinutesValue.setText("+ 0");
                            }
                            binding.tvLearningMinutesText.setText(String.format(getString(R.string.for1) +" %s "+
                                    getString(R.string.learn_min), levelDetails.getLearningMinutes()));
                            binding.tvCorrectAnswerText.setText(String.format(getString(R.string.for1) +" %s "+
                                    getString(R.string.correct_ans), levelDetails.getCorrectAnswers()));

                            // Each count is written with its own edit and apply, so the three
                            // writes are separate asynchronous commits.
                            levelPrefs.edit().putInt("content", levelDetails.getContent()).apply();
                            levelPrefs.edit().putInt("test", levelDetails.getTest()).apply();
                            levelPrefs.edit().putInt("correct_answers", levelDetails.getCorrectAnswers()).apply();

                            String stringValue;
                            int num = levelDetails.getLevel();
                            double quotient;
                            // Values up to 999 are shown as is. Both limits are exclusive, so
                            // 999999 itself also falls through to the plain branch.
                            if (num > 999 && num < 999999) {
                                quotient = num / 1000.0;
                                // Locale.US keeps the decimal point a dot so that Double.parseDouble
                                // can read it back on devices whose locale uses a comma. The value
                                // is rounded half-up here, and the RoundingMode.DOWN format below
                                // only trims trailing zeros, so 1050 shows as "1.1K".
                                double roundedFloat = Double.parseDouble(String.format(Locale.US, "%.1f", quotient));
                                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                                stringValue = decimalFormat.format(roundedFloat) + "K";
                            } else if (num > 999999) {
                                // Two decimals here, so 1234567 gives 1.234567, then "1.23", then
                                // 1.23, and the display is "1.23M"; 1000000 gives "1M" because
                                // "0.##" drops the zeros.
                                quotient = num / 1000000.0;
                                double roundedFloat = Double.parseDouble(String.format(Locale.US, "%.2f", quotient));
                                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                                stringValue = decimalFormat.format(roundedFloat) + "M";
                            } else {
                                stringValue = num + "";
                            }

                            // The label and the value are split at the newline. "Level" gets the
                            // grey regular-weight spans, and the bold 1.25x spans start at the
                            // newline index, so they cover the newline and the value.
                            String fText = "Level\n" + stringValue;
                            SpannableString styledText = new SpannableString(fText);
                            ForegroundColorSpan greySpan1 = new ForegroundColorSpan(ContextCompat.getColor(LevelActivity.this, R.color.gray_dark));
                            styledText.setSpan(greySpan1, 0, fText.indexOf("\n"), 0);
                            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(face);
                            styledText.setSpan(typefaceSpan, 0, fText.indexOf("\n"), 0);
                            CustomTypefaceSpan typefaceSpan3 = new CustomTypefaceSpan(boldface);
                            styledText.setSpan(typefaceSpan3, fText.indexOf("\n"), fText.length(), 0);
                            RelativeSizeSpan sizeSpan = new RelativeSizeSpan((float) 1.25);
                            styledText.setSpan(sizeSpan, fText.indexOf("\n"), fText.length(), 0);
                            binding.tvTotalLevel.setText(styledText);

                            // A joining bonus not yet credited shows the joining text on one's own
                            // profile and joining50 on another's. In both cases the view gets a
                            // click listener, and the other branch sets none.
                            if (userCacheManager.getUserData() != null && !userCacheManager.getUserData().isJoiningBonusCredited()) {
                                if (userId.equalsIgnoreCase(currentUserId))
                                    binding.tvInfinityBonus.setText(R.string.joining);
                                else
                                    binding.tvInfinityBonus.setText(R.string.joining50);

                                binding.tvInfinityBonus.setOnClickListener(new JoiningClickListener(LevelActivity.this));
                            } else {
                                // Bold grey enlarged "+50" followed by the for_valmerix string,
                                // rendered from HTML.
                                String ss = "<b><font color=\"#7d7d7d\"><big>+50</big></font></b> " + getString(R.string.for_valmerix);
                                binding.tvInfinityBonus.setText(CommonUtil.Companion.fromHtml(ss));
                            }

                        }
                    }
                });

    }

    /**
     * The how-to text is HTML converted to spans, trimmed, then turned back into a plain string,
     * so no HTML styling reaches the dialog. Only the OK button closes it, because it is not
     * cancelable.
     */
    public final void showHowToDialog() {
        String mesg = getString(R.string.level_how_to);
        Spanned htmlSpan = CommonUtil.Companion.fromHtml(mesg);

        AlertDialog alertDialog = new AlertDialog.Builder((Context) LevelActivity.this).setTitle("How to increase your level?").setMessage(CommonUtil.Companion.trimSpanned(htmlSpan, htmlSpan.length()).toString()).setCancelable(
                false).setPositiveButton(R.string.okay_got_it, new DialogOkListener()).create();
        try {
            // Showing a dialog on a finishing or destroyed activity can throw, so the dialog is
            // shown and styled only while the activity is alive.
            if (!isFinishing() && !isDestroyed()) {
                alertDialog.show();
                Typeface face = Typeface.createFromAsset(LevelActivity.this.getAssets(), "fonts/lato_regular.ttf");
                Typeface faceBold = Typeface.createFromAsset(LevelActivity.this.getAssets(), "fonts/lato_bold.ttf");
                // The title view is found by the platform's "alertTitle" id name, which can
                // resolve to no view, hence the null check.
                TextView alertTitle = (TextView) alertDialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
                if (alertTitle != null) {
                    alertTitle.setTypeface(faceBold);
                }
                TextView alertMessage = (TextView) alertDialog.findViewById(android.R.id.message);
                if (alertMessage != null) {
                    alertMessage.setTypeface(face);
                    // Adds 8dp of extra line spacing converted to pixels; at density 2.0 that is
                    // 16 pixels added per line with a multiplier of 1.
                    final float scale = getResources().getDisplayMetrics().density;
                    final float padding_in_px = 8 * scale;
                    alertMessage.setLineSpacing(padding_in_px, 1);

                }
                TextView yesBtn = (TextView) alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (yesBtn != null) {
                    yesBtn.setTypeface(face);
                    yesBtn.setTextColor(ContextCompat.getColor(this, R.color.text_Blue));
                }
                TextView noBtn = (TextView) alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (noBtn != null) {
                    noBtn.setTypeface(face);
                    noBtn.setTextColor(ContextCompat.getColor(this, R.color.text_Blue));
                }
            }

        } catch (Exception ignored) {
        }

    }

    @Override
    public void onClick(final View v) {
        // Separate ifs rather than else-if; each id matches at most one branch, and both ivInfo
        // and rlJoiningBonus open the same how-to dialog.
        if (v.getId() == R.id.ivBackButton) {
            finish();
        }
        if (v.getId() == R.id.tvTryAgain) {
            // The try-again button shares loadLevel with pull-to-refresh, so both reset the
            // placeholder the same way.
            loadLevel();
        }
        if (v.getId() == R.id.ivInfo) {
            showHowToDialog();
        }
        if (v.getId() == R.id.rlLearning) {
            startActivity(new Intent(LevelActivity.this, StreakDetailActivityNew.class));
        }
        if (v.getId() == R.id.rlCorrectAnswer) {
            startActivity(new Intent(LevelActivity.this, RecommendedTestActivity.class));
        }
        if (v.getId() == R.id.rlUpvotes) {
            // The extra tells MyActivity it was opened from this screen.
            startActivity(new Intent(LevelActivity.this, MyActivity.class).putExtra("isFromLevelActivity", true));
        }
        if (v.getId() == R.id.rlJoiningBonus) {
            showHowToDialog();
        }

        if (v.getId() == R.id.tvStartLearning) {
            // The counters travel as a nested Bundle under the "dd" extra, not as top-level
            // extras.
            startActivity(new Intent(LevelActivity.this, BadgesActivity.class).putExtra("dd", getBundle()));
        }
    }

    /**
     * Snapshot of the five counters at click time under fixed keys; later changes to the fields do
     * not reach a bundle already sent.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("3x", bonus3x);
        bundle.putInt("5x", bonus5x);
        bundle.putInt("7x", bonus7x);
        bundle.putInt("totalTests", totalTests);
        bundle.putInt("totalDocs", totalDocs);
        return bundle;
    }

}
