/*
 * Holds the views of one section in a test result. These are a top bar, correct, incorrect and
 * unattempted counts and percentages, time and accuracy texts, marks and a progress bar.
 * Constructor parameters fill most fields, and eleven more (title, three labels, tag, highlight,
 * incorrectTime, score and three counts) are looked up by id inside rootView, so each exists only
 * when the layout holds that id. accuracy, percentage and timeTaken are assigned the same
 * TextViews as tvAccuracy, tvPercentage and tvTimeTaken.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ItemViewResultSectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout clTopBar;

  // accuracy, percentage and timeTaken are the value texts SectionResultAdapter fills (the
  // tvAccuracy, tvPercentage and tvTimeTaken views).
  public final TextView accuracy;

  public final ImageView ivCorrTym;

  public final ImageView ivIncorrTime;

  public final TextView percentage;

  public final TextView timeTaken;

  public final TextView marks;

  public final ProgressBar progressBar;

  public final View separator;

  public final TextView strongestTag;

  public final TextView testName;

  public final TextView tvAccuracy;

  public final TextView tvCorrect;

  public final TextView tvCorrectPercentage;

  public final TextView correctTime;

  public final TextView tvIncorrTime;

  public final TextView tvIncorrect;

  public final TextView tvIncorrectPercentage;

  public final TextView tvPercentage;

  public final TextView sectionScore;

  public final TextView tvTimeTaken;

  public final TextView tvUnattempt;

  public final TextView tvUnattemptedPercentage;

  public final TextView title;

  public final TextView correctLabel;

  public final TextView incorrectLabel;

  public final TextView unattemptedLabel;

  public final TextView tag;

  public final View highlight;

  public final TextView incorrectTime;

  public final TextView score;

  public final TextView correctCount;

  public final TextView incorrectCount;

  public final TextView unattemptedCount;

  /**
   * Callers pass views they have already found. Because of the shared TextViews, setting text on
   * accuracy and then on tvAccuracy leaves only the second text showing, since both names point at
   * one view.
   */
  public ItemViewResultSectionBinding(LinearLayout rootView, ConstraintLayout clTopBar, ImageView accuracy, ImageView ivCorrTym, ImageView ivIncorrTime, ImageView percentage, ImageView timeTaken, TextView marks, ProgressBar progressBar, View separator, TextView strongestTag, TextView testName, TextView tvAccuracy, TextView tvCorrect, TextView tvCorrectPercentage, TextView correctTime, TextView tvIncorrTime, TextView tvIncorrect, TextView tvIncorrectPercentage, TextView tvPercentage, TextView sectionScore, TextView tvTimeTaken, TextView tvUnattempt, TextView tvUnattemptedPercentage) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.accuracy = tvAccuracy;
    this.ivCorrTym = ivCorrTym;
    this.ivIncorrTime = ivIncorrTime;
    this.percentage = tvPercentage;
    this.timeTaken = tvTimeTaken;
    this.marks = marks;
    this.progressBar = progressBar;
    this.separator = separator;
    this.strongestTag = strongestTag;
    this.testName = testName;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrect = tvCorrect;
    this.tvCorrectPercentage = tvCorrectPercentage;
    this.correctTime = correctTime;
    this.tvIncorrTime = tvIncorrTime;
    this.tvIncorrect = tvIncorrect;
    this.tvIncorrectPercentage = tvIncorrectPercentage;
    this.tvPercentage = tvPercentage;
    this.sectionScore = sectionScore;
    this.tvTimeTaken = tvTimeTaken;
    this.tvUnattempt = tvUnattempt;
    this.tvUnattemptedPercentage = tvUnattemptedPercentage;
    // findViewById returns null when no view has the id, so each of these eleven fields may be
    // null while the others are exactly what the caller passed. The generic result is cast to the
    // field type here, so an id that names a view other than a TextView throws ClassCastException
    // during construction; highlight is a plain View and takes any type.
    this.title = rootView.findViewById(R.id.title);
    this.correctLabel = rootView.findViewById(R.id.correctLabel);
    this.incorrectLabel = rootView.findViewById(R.id.incorrectLabel);
    this.unattemptedLabel = rootView.findViewById(R.id.unattemptedLabel);
    this.tag = rootView.findViewById(R.id.tag);
    this.highlight = rootView.findViewById(R.id.highlight);
    this.incorrectTime = rootView.findViewById(R.id.incorrectTime);
    this.score = rootView.findViewById(R.id.score);
    this.correctCount = rootView.findViewById(R.id.correctCount);
    this.incorrectCount = rootView.findViewById(R.id.incorrectCount);
    this.unattemptedCount = rootView.findViewById(R.id.unattemptedCount);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
