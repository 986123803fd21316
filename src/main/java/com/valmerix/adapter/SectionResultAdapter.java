/*
 * Fills one result card per practice section in a RecyclerView with counts, accuracy, percentage,
 * section score, time spent and a progress bar. The rows at weakestIndex and strongestIndex get a
 * tag and a coloured highlight. onCreateViewHolder inflates the row, checks that every required
 * child view exists and builds an ItemViewResultSectionBinding, throwing if one is missing;
 * onBindViewHolder then writes a ResultItem into that binding. Two typefaces are loaded once in
 * the constructor and reused on every bind through CustomTypefaceSpan. Count strings are parsed as
 * integers and time strings as milliseconds, so they must hold numbers.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ItemViewResultSectionBinding;
import com.valmerix.util.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class SectionResultAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the layout inflater in onCreateViewHolder and the colours and drawables used while
     * binding.
     */
    public final Activity activity;
    public final ArrayList<com.valmerix.datamodels.PracticeStats.ResultItem> items;
    /**
     * Loaded from the app's assets once per adapter rather than on each bind; bold marks the count
     * digits and black marks the score before the slash.
     */
    public final Typeface boldTypeface;
    public final Typeface blackTypeface;
    /**
     * Adapter positions of the rows tagged Weakest and Strongest. A value matching no position
     * leaves every row plain, and when both are equal that row shows as Weakest because its branch
     * is tested first.
     */
    public int weakestIndex = 0;
    public int strongestIndex = 0;

    public SectionResultAdapter(FragmentActivity activity, ArrayList<com.valmerix.datamodels.PracticeStats.ResultItem> items, int weakestIndex, int strongestIndex) {
        this.activity = activity;
        this.items = items;
        boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
        blackTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");
        this.strongestIndex = strongestIndex;
        this.weakestIndex = weakestIndex;
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        com.valmerix.datamodels.PracticeStats.ResultItem item = items.get(position);
        ItemViewResultSectionBinding binding = holder.binding;

        binding.title.setText(item.getTitle());
        binding.accuracy.setText(item.getAccuracy() + "%");
        binding.percentage.setText(item.getPercentage() + "%");
        binding.correctLabel.setText("Correct: " + item.getCorrect());
        binding.incorrectLabel.setText("Incorrect: " + item.getIncorrect());
        binding.unattemptedLabel.setText("Unattempted: " + item.getUnattempted());

        // Every branch sets the tag visibility, separator, highlight and score colour, so a holder
        // recycled from a tagged row loses its old styling when it shows a plain one.
        if (position == weakestIndex) {
            binding.tag.setVisibility(View.VISIBLE);
            binding.tag.setText("Weakest");
            binding.tag.setTextColor(ContextCompat.getColor(activity, R.color.orange_dark_gray));
            binding.tag.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange_2dp_with_white));
            binding.separator.setVisibility(View.GONE);
            binding.highlight.setBackground(activity.getDrawable(R.drawable.bg_orange_rounded));
            binding.sectionScore.setTextColor(ContextCompat.getColor(activity, R.color.orange_dark1));
        } else if (position == strongestIndex) {
            binding.tag.setVisibility(View.VISIBLE);
            binding.tag.setText("Strongest");
            binding.tag.setTextColor(ContextCompat.getColor(activity, R.color.icon_color_blue_white));
            binding.tag.setBackground(ContextCompat.getDrawable(activity, R.drawable.darkblue_2dp_with_white));
            binding.separator.setVisibility(View.GONE);
            binding.highlight.setBackground(activity.getDrawable(R.drawable.bg_light_blue_rounded));
            binding.sectionScore.setTextColor(ContextCompat.getColor(activity, R.color.icon_color_blue_white));
        } else {
            binding.tag.setVisibility(View.GONE);
            binding.separator.setVisibility(View.VISIBLE);
            binding.highlight.setBackground(null);
            binding.sectionScore.setTextColor(ContextCompat.getColor(activity, R.color.black_white));
        }
        // Parses the counts as ints only when none is empty; a non-numeric correct, incorrect or
        // unattempted string still throws NumberFormatException here.
        if (!TextUtils.isEmpty(item.getUnattempted())&&!TextUtils.isEmpty(item.getCorrect())&&!TextUtils.isEmpty(item.getIncorrect())) {
        // Primary progress is the attempted share and secondary progress the correct share of all
        // questions. For example, correct 6, incorrect 2 and unattempted 2 give 8 attempted over
        // 10, so progress 80 and secondary 60; the int casts truncate, so 2 of 3 gives 66. With
        // all three at zero, both divisions are 0.0/0.0, which is NaN, and the casts turn it into
        // 0.
        int attempted = Integer.parseInt(item.getCorrect())+Integer.parseInt(item.getIncorrect());
        double accuracyPercentage = ((double) Integer.parseInt(item.getCorrect()) / (double) (attempted+Integer.parseInt(item.getUnattempted()))) * 100;
        int progressPercentage = (int) (((double) (Integer.parseInt(item.getCorrect())+Integer.parseInt(item.getIncorrect())) / (double) (attempted+Integer.parseInt(item.getUnattempted()))) * 100);
        binding.progressBar.setProgress(progressPercentage);
        binding.progressBar.setSecondaryProgress((int) accuracyPercentage);
        } else {
            // Any empty count resets both bars, so a reused holder does not keep the previous
            // section's values.
            binding.progressBar.setProgress(0);
            binding.progressBar.setSecondaryProgress(0);
        }
        // Score and total are joined with no spaces, for example "Total Score: 7/10", unlike the
        // spaced score built further down.
        binding.sectionScore.setText("Total Score: "+ item.getScore()+"/"+item.getTotalMarks());

        // An empty time clears the previous text of a reused holder.
        binding.timeTaken.setText("");
        // The value is read as a double count of milliseconds, truncated, and shown in the
        // coarsest fitting form. For example, 45000 gives "45s", 125000 gives "2m 5s" (125 minus
        // 120 seconds), and 3725000 gives "1h 2m 5s" (62 minus 60 minutes, 3725 minus 3720
        // seconds). A negative value lands in the first branch, so -5000 gives "-5s", and a
        // non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getTimeTaken())) {
            long millis = (long) Double.parseDouble(item.getTimeTaken());
            if (millis < 60000) {
                binding.timeTaken.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis)));
            } else if (millis < 3600000) {
                binding.timeTaken.setText(String.format("%dm %ds",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            } else if (millis >= 3600000) {
                binding.timeTaken.setText(String.format("%dh %dm %ds",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis)- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            }
        }
        // Correct-answer time uses the same clear-then-format steps as the total time, so the same
        // thresholds and examples apply.
        binding.correctTime.setText("");
        if (!TextUtils.isEmpty(item.getCorrectTime())) {
            long millis = (long) Double.parseDouble(item.getCorrectTime());
            if (millis < 60000) {
                binding.correctTime.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis)));
            } else if (millis < 3600000) {
                binding.correctTime.setText(String.format("%dm %ds",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            } else if (millis >= 3600000) {
                binding.correctTime.setText(String.format("%dh %dm %ds",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis)- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            }
        }
        // Incorrect-answer time follows the same steps; an empty value leaves the field blank.
        binding.incorrectTime.setText("");
        if (!TextUtils.isEmpty(item.getIncorrectTime())) {
            long millis = (long) Double.parseDouble(item.getIncorrectTime());
            if (millis < 60000) {
                binding.incorrectTime.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis)));
            } else if (millis < 3600000) {
                binding.incorrectTime.setText(String.format("%dm %ds",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            } else if (millis >= 3600000) {
                binding.incorrectTime.setText(String.format("%dh %dm %ds",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis)- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
            }
        }

        // The score part is enlarged and set in the black typeface. For example, score 7 of 10
        // gives "7 / 10" and indexOf("/") is 2, so the 1.4x size covers "7 /" (indices 0 to 3) and
        // the typeface covers "7 " (0 to 2).
        String score = item.getScore() + " / " + item.getTotalMarks();
        SpannableString spanString = new SpannableString(score);
        spanString.setSpan(new RelativeSizeSpan(1.4f), 0, score.indexOf("/") + 1, 0);
        spanString.setSpan(new CustomTypefaceSpan(blackTypeface), 0, score.indexOf("/"), 0);
        binding.score.setText(spanString);

        // Each count below 10 gets a leading zero, and its digits up to the first space are set
        // bold; correct "7" becomes "07 Correct" with "07" bold.
        if (!TextUtils.isEmpty(item.getUnattempted())&&!TextUtils.isEmpty(item.getCorrect())&&!TextUtils.isEmpty(item.getIncorrect())) {
            int correctNo = Integer.parseInt(item.getCorrect());
            String correct = item.getCorrect() + " Correct";
            if (correctNo < 10) correct = "0" + correct;
            spanString = new SpannableString(correct);
            spanString.setSpan(new CustomTypefaceSpan(boldTypeface), 0, correct.indexOf(" "), 0);
            binding.correctCount.setText(spanString);

            String incorrect = item.getIncorrect() + " Incorrect";
            if (Integer.parseInt(item.getIncorrect()) < 10) incorrect = "0" + incorrect;
            spanString = new SpannableString(incorrect);
            spanString.setSpan(new CustomTypefaceSpan(boldTypeface), 0, incorrect.indexOf(" "), 0);
            binding.incorrectCount.setText(spanString);

            // Unattempted text is rebuilt from the parsed int, so leading zeros in the source
            // string are dropped before the padding is added.
            int unattemptNo = Integer.parseInt(item.getUnattempted());
            String unattempt = unattemptNo+ " Unattempted";
            if (unattemptNo < 10) unattempt = "0" + unattempt;
            spanString = new SpannableString(unattempt);
            spanString.setSpan(new CustomTypefaceSpan(boldTypeface), 0, unattempt.indexOf(" "), 0);
            binding.unattemptedCount.setText(spanString);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity's inflater and attachToRoot false; RecyclerView
        // attaches it later.
        View itemView = activity.getLayoutInflater().inflate(R.layout.item_view_result_section, parent, false);
        // Look up every required child view; the first one missing is reported below
        int id = R.id.clTopBar;
        // id always holds the ID being checked, so breaking out of this labelled block leaves it
        // naming the first missing view for the message after the block. Only a complete lookup
        // reaches the return inside.
        missingId:
        {
            ConstraintLayout clTopBar = (ConstraintLayout) ViewBindings.findChildViewById(itemView, id);
            if (clTopBar == null) break missingId;
            id = R.id.ivAccuracy;
            ImageView ivAccuracy = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivAccuracy == null) break missingId;
            id = R.id.ivCorrTym;
            ImageView ivCorrTym = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivCorrTym == null) break missingId;
            id = R.id.ivIncorrTime;
            ImageView ivIncorrTime = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivIncorrTime == null) break missingId;
            id = R.id.ivPercentage;
            ImageView ivPercentage = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivPercentage == null) break missingId;
            id = R.id.ivTimeTaken;
            ImageView ivTimeTaken = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivTimeTaken == null) break missingId;
            id = R.id.marks;
            TextView marks = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (marks == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(itemView, id);
            if (progressBar == null) break missingId;
            id = R.id.rlAccuracy;
            // Views checked without a local variable must exist in the layout but are not passed
            // to the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.rlCorrectTym;
            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.rlIncorrTime;
            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.rlPercentage;
            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.rlTimeTaken;
            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(itemView, id);
            if (separator == null) break missingId;
            id = R.id.strongestTag;
            TextView strongestTag = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (strongestTag == null) break missingId;
            id = R.id.testName;
            TextView testName = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (testName == null) break missingId;
            id = R.id.tvAccuracy;
            TextView tvAccuracy = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvAccuracy == null) break missingId;
            id = R.id.tvCorrect;
            TextView tvCorrect = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvCorrect == null) break missingId;
            id = R.id.tvCorrectPercentage;
            TextView tvCorrectPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvCorrectPercentage == null) break missingId;
            id = R.id.tvCorrectTime;
            TextView tvCorrectTime = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvCorrectTime == null) break missingId;
            id = R.id.tvIncorrTime;
            TextView tvIncorrTime = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvIncorrTime == null) break missingId;
            id = R.id.tvIncorrect;
            TextView tvIncorrect = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvIncorrect == null) break missingId;
            id = R.id.tvIncorrectPercentage;
            TextView tvIncorrectPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvIncorrectPercentage == null) break missingId;
            id = R.id.tvLabelAccuracy;
            if ((TextView) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.tvLabelCorrTime;
            if ((TextView) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.tvLabelIncorrTime;
            if ((TextView) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.tvLabelPercentage;
            if ((TextView) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.tvLabelTimeTaken;
            if ((TextView) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.tvPercentage;
            TextView tvPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvPercentage == null) break missingId;
            id = R.id.tvSectionName;
            if ((TextView) ViewBindings.findChildViewById(itemView, id) == null) break missingId;
            id = R.id.tvSectionScore;
            TextView tvSectionScore = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvSectionScore == null) break missingId;
            id = R.id.tvTimeTaken;
            TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvTimeTaken == null) break missingId;
            id = R.id.tvUnattempt;
            TextView tvUnattempt = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvUnattempt == null) break missingId;
            id = R.id.tvUnattemptedPercentage;
            TextView tvUnattemptedPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (tvUnattemptedPercentage == null) break missingId;

            // The root is cast to LinearLayout, so the layout's top element must be one. The
            // arguments must also keep the order of the binding constructor's parameters.
            ItemViewResultSectionBinding binding = new ItemViewResultSectionBinding((LinearLayout) itemView,
                    clTopBar, ivAccuracy, ivCorrTym, ivIncorrTime, ivPercentage,
                    ivTimeTaken, marks, progressBar, separator, strongestTag, testName,
                    tvAccuracy, tvCorrect, tvCorrectPercentage, tvCorrectTime, tvIncorrTime,
                    tvIncorrect, tvIncorrectPercentage, tvPercentage, tvSectionScore, tvTimeTaken,
                    tvUnattempt, tvUnattemptedPercentage);
            return new SectionViewHolder(binding);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        // The exception stops row creation instead of returning a holder with null views.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the binding so each bind reaches the row's views through its fields; the root view
     * handed to the RecyclerView.ViewHolder constructor is the binding's rootView.
     */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewResultSectionBinding binding;

        public SectionViewHolder(ItemViewResultSectionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
