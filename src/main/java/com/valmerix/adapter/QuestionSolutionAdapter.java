/*
 * Shows a test's questions as rows in a RecyclerView, each with its number, a plain-text snippet
 * of the question, its difficulty, the time taken, its result and a review mark. getItemViewType
 * decides per position whether a row is an attempt prompt (type 0) or a question row (type 1),
 * onCreateViewHolder inflates and wires the matching layout, and onBindViewHolder fills it from
 * the list. The prompt appears only at position 0, and only when review mode is off and the test's
 * full-marks preference is false. Taps on either kind of row go to the listener with the position
 * captured when the row was bound.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.databinding.CourseGridItemBinding;
import com.valmerix.fragment.PracticeFragmentCallback;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;

public final class QuestionSolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<QuizItem> questions;
    public final Context context;
    public final ItemClickListener listener;
    /**
     * When true, the attempt prompt is not shown, the mark-for-review icon is hidden, and a result
     * status of 99 falls back to the practice status.
     */
    public final boolean reviewMode;
    /**
     * Suffix of the preference key read in getItemViewType.
     */
    public final String testId;

    /**
     * The list reference is kept as passed, so later changes to it show only after the adapter is
     * notified; the callback is stored as the row tap listener.
     */
    public QuestionSolutionAdapter(boolean reviewMode, Context context, String testId, ArrayList questions, PracticeFragmentCallback practiceFragmentCallback) {
        this.context = context;
        this.questions = questions;
        this.listener = practiceFragmentCallback;
        this.reviewMode = reviewMode;
        this.testId = testId;
    }

    @Override
    public final int getItemCount() {
        // The prompt does not add a row: when it shows, it takes position 0, so the list's first
        // entry is not drawn as a question.
        return questions.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Read from the default shared preferences on every call, with a false default; for testId
        // 42 the key is isFullMarks42.
        boolean isFullMarks = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFullMarks"+testId, false);

        // The first row is the attempt prompt unless in review mode or the test was scored full marks
        if(position == 0 && !reviewMode && !isFullMarks )
            return 0;
        else
            return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only two holder types are created, so anything that is not a question holder is the
        // prompt holder.
        if (!(holder instanceof QuestionSolutionAdapter.QuestionViewHolder)) {
            AttemptViewHolder attemptViewHolder = (AttemptViewHolder)holder;
            attemptViewHolder.tvAttempt.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // position is fixed at bind time, so it stays stale if rows move without being
                    // rebound.
                    QuestionSolutionAdapter.this.listener.onItemClick(position, view);
                }
            });
            return;
        }

        // Skips binding for a position outside the list instead of throwing from get.
        if(position>=questions.size() || position<0)
            return;

        final QuizItem question = questions.get(position);
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        // Holders are recycled, so the divider and question view are made visible again before the
        // last row hides its divider.
        questionViewHolder.binding.divider.setVisibility(View.VISIBLE);
        questionViewHolder.binding.tvQuestion.setVisibility(View.VISIBLE);
        if (position == questions.size() - 1)
            questionViewHolder.binding.divider.setVisibility(View.GONE);
        ((ConstraintLayout) questionViewHolder.binding.root).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                QuestionSolutionAdapter.this.listener.onItemClick(position, view);
            }
        });
        questionViewHolder.binding.tvQuestionNumber.setText("Q" + question.getQuestionNumber());
        // Text comes from getQuestion, then getQuestionText, then the literal Image when both are
        // empty; Jsoup strips the HTML down to plain text.
        if (TextUtils.isEmpty(question.getQuestion())) {
            if (TextUtils.isEmpty(question.getQuestionText())) {
                questionViewHolder.binding.tvQuestion.setText("Image");
            } else {
                String plainText = Jsoup.parse(question.getQuestionText()).text().trim();
                // Text longer than 130 characters is cut to its first 129: a 200-character
                // question shows 129, while one of exactly 130 shows whole.
                questionViewHolder.binding.tvQuestion.setText((plainText.length() > 130 ? plainText.substring(0, 129) : plainText));
            }
        } else {
            String plainText = Jsoup.parse(question.getQuestion()).text().trim();
            questionViewHolder.binding.tvQuestion.setText(plainText.length() > 130 ? plainText.substring(0, 129) : plainText);
        }

        // Only a positive difficulty level sets the level label; both branches then format the
        // time the same way.
        if (question.getDifficultyLevel() > 0) {
            questionViewHolder.binding.tvQlevel.setText(CommonUtil.Companion.getQuestionLevelText(question.getDifficultyLevel()));
            if (!TextUtils.isEmpty(question.getTimeTaken()) && !question.getTimeTaken().equalsIgnoreCase("0")) {
                // parseLong throws on a non-numeric E(). For example, 75000 shows "1m 15s" and
                // 3725000 shows "1h 2m 5s". Exactly 3600000 shows "1h 0m 0s".
                long timeTaken = Long.parseLong(question.getTimeTaken());
                // Under a minute only seconds are shown, truncated: 59999 shows 59s.
                if (timeTaken < 60000) {
                    questionViewHolder.binding.tvTimeTaken.setText(String.format("%ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeTaken))}));
                } else if (timeTaken < 3600000) {
                    // Whole minutes, then the seconds remaining after them from secondsPart.
                    questionViewHolder.binding.tvTimeTaken.setText(String.format("%dm %ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeTaken)), Long.valueOf(secondsPart(TimeUnit.MILLISECONDS, timeTaken, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(timeTaken)))}));
                } else if (timeTaken >= 3600000) {
                    // Hours, then the leftover minutes and seconds, each from the helpers below.
                    questionViewHolder.binding.tvTimeTaken.setText(String.format("%dh %dm %ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(timeTaken)), minutesPart(TimeUnit.MILLISECONDS, timeTaken, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(timeTaken)), Long.valueOf(secondsPart(TimeUnit.MILLISECONDS, timeTaken, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(timeTaken)))}));
                }
            } else {
                // An empty time or the string 0 shows the zero-seconds resource instead of being
                // parsed.
                questionViewHolder.binding.tvTimeTaken.setText(context.getString(R.string.zero_s));
            }
        } else if (TextUtils.isEmpty(question.getTimeTaken()) || question.getTimeTaken().equalsIgnoreCase("0")) {
            questionViewHolder.binding.tvTimeTaken.setText(R.string.zero_s);
        } else {
            // Same parse as above, so a non-numeric time throws NumberFormatException here as
            // well.
            long timeTaken = Long.parseLong(question.getTimeTaken());
            if (timeTaken < 60000) {
                questionViewHolder.binding.tvTimeTaken.setText(String.format("%ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeTaken))}));
            } else if (timeTaken < 3600000) {
                questionViewHolder.binding.tvTimeTaken.setText(String.format("%dm %ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeTaken)), Long.valueOf(secondsPart(TimeUnit.MILLISECONDS, timeTaken, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(timeTaken)))}));
            } else if (timeTaken >= 3600000) {
                questionViewHolder.binding.tvTimeTaken.setText(String.format("%dh %dm %ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(timeTaken)), minutesPart(TimeUnit.MILLISECONDS, timeTaken, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(timeTaken)), Long.valueOf(secondsPart(TimeUnit.MILLISECONDS, timeTaken, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(timeTaken)))}));
            }
        }
        // C() of 5 means correct and 55 means incorrect. A 99 in review mode defers to y(); if y()
        // is neither value, it shows not attempted.
        if (question.getResultStatus() == 5) {
            questionViewHolder.binding.tvQuestionState.setText(R.string.correct);
            questionViewHolder.binding.tvQuestionState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.correct_green));
        } else if (question.getResultStatus() == 55) {
            questionViewHolder.binding.tvQuestionState.setText(R.string.incorrect);
            questionViewHolder.binding.tvQuestionState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.incorrect_red));
        } else if (reviewMode && question.getResultStatus() == 99) {
            if (question.getPracticeStatus() == 5) {
                questionViewHolder.binding.tvQuestionState.setText(R.string.correct);
                questionViewHolder.binding.tvQuestionState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.correct_green));
            } else if (question.getPracticeStatus() == 55) {
                questionViewHolder.binding.tvQuestionState.setText(R.string.incorrect);
                questionViewHolder.binding.tvQuestionState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.incorrect_red));
            } else {
                questionViewHolder.binding.tvQuestionState.setText(R.string.not_attempted);
                questionViewHolder.binding.tvQuestionState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey_daker));
            }
        } else {
            // Covers every status other than 5 and 55, plus 99 outside review mode.
            questionViewHolder.binding.tvQuestionState.setText(R.string.not_attempted);
            questionViewHolder.binding.tvQuestionState.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey_daker));
        }
        // In review mode the icon is hidden, though its click listener is still set below.
        if (reviewMode)
            questionViewHolder.binding.ivMarkForReview.setVisibility(View.GONE);
        // A new listener is attached on every bind.
        questionViewHolder.binding.ivMarkForReview.setOnClickListener(new MarkForReviewClickListener());
        // Only a mark of 1, compared ignoring case, shows the icon; any other value clears the
        // drawable so a recycled row drops an earlier icon.
        if (!TextUtils.isEmpty(question.getMarkedForReview()) && question.getMarkedForReview().equalsIgnoreCase("1")) {
            questionViewHolder.binding.ivMarkForReview.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mark_question_15dp));
        } else
            questionViewHolder.binding.ivMarkForReview.setImageDrawable(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Type 0 inflates the prompt layout using the parent's context and looks up its attempt
        // text view by id.
        if (viewType == 0) {
            View attemptView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_practice_incorrect_ques_solution, recyclerView, false);
            AttemptViewHolder attemptViewHolder = new AttemptViewHolder(attemptView);
            attemptViewHolder.tvAttempt = attemptView.findViewById(R.id.tvAttempt);
            return attemptViewHolder;
        }
        // Question rows are inflated with the adapter's context and not attached to the parent,
        // since RecyclerView attaches them itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_solution_group, recyclerView, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        int missingId = R.id.clMain;
        // clMain is only checked to exist; its reference is not kept for the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(itemView, missingId)) != null) {
            missingId = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(itemView, missingId);
            if (divider1 != null) {
                missingId = R.id.divider2;
                View divider2 = ViewBindings.findChildViewById(itemView, missingId);
                if (divider2 != null) {
                    missingId = R.id.ivArrowDown;
                    ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                    if (ivArrowDown != null) {
                        missingId = R.id.ivMarkForReview;
                        ImageView ivMarkForReview = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                        if (ivMarkForReview != null) {
                            // The item's root view itself is the ConstraintLayout, and it fills
                            // two slots of the binding.
                            ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                            missingId = R.id.tvQlevel;
                            TextView tvQlevel = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                            if (tvQlevel != null) {
                                missingId = R.id.tvQuestion;
                                TextView tvQuestion = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                if (tvQuestion != null) {
                                    missingId = R.id.tvQuestionNumber;
                                    TextView tvQuestionNumber = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                    if (tvQuestionNumber != null) {
                                        missingId = R.id.tvQuestionState;
                                        TextView tvQuestionState = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                        if (tvQuestionState != null) {
                                            missingId = R.id.tvTimeTaken;
                                            TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                            if (tvTimeTaken != null) {
                                                missingId = R.id.vSeparator;
                                                View vSeparator = ViewBindings.findChildViewById(itemView, missingId);
                                                if (vSeparator != null) {
                                                    CourseGridItemBinding courseGridItemBinding = new CourseGridItemBinding(constraintLayout, divider1, divider2, ivArrowDown, ivMarkForReview, constraintLayout, tvQlevel, tvQuestion, tvQuestionNumber, tvQuestionState, tvTimeTaken, vSeparator);
                                                    // binding is set right after construction, since
                                                    // onBindViewHolder reads it without a check.
                                                    QuestionViewHolder questionViewHolder = new QuestionViewHolder(constraintLayout);
                                                    questionViewHolder.binding = courseGridItemBinding;
                                                    return questionViewHolder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, checked in the order clMain, divider1, divider2,
        // ivArrowDown, ivMarkForReview, tvQlevel, tvQuestion, tvQuestionNumber, tvQuestionState,
        // tvTimeTaken, vSeparator.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public static final class AttemptViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder after construction, not by the constructor.
         */
        public TextView tvAttempt;

        public AttemptViewHolder(View view) {
            super(view);
        }
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until onCreateViewHolder assigns it.
         */
        public CourseGridItemBinding binding;

        public QuestionViewHolder(View view) {
            super(view);
        }
    }

    // Seconds left over after whole minutes of a duration given in unit (R8 outline inlined here).
    private static long secondsPart(TimeUnit unit, long duration, TimeUnit minutes, long totalSeconds) {
        // Whole minutes are converted back to seconds and subtracted: for 75000 ms, 75 seconds
        // minus 1 minute's 60 gives 15.
        return totalSeconds - minutes.toSeconds(unit.toMinutes(duration));
    }

    // Minutes left over after whole hours of a duration given in unit.
    private static long minutesPart(TimeUnit unit, long duration, TimeUnit hours, long totalMinutes) {
        // For 3725000 ms, 62 total minutes minus 1 hour's 60 gives 2.
        return totalMinutes - hours.toMinutes(unit.toHours(duration));
    }
}
