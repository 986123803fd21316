package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityStreakDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvAttendenceDays;

  public final View vSun;

  public final TextView tvSun;

  public final View vMon;

  public final TextView tvMon;

  public final View vTue;

  public final TextView tvTue;

  public final View vWed;

  public final TextView tvWed;

  public final View vThus;

  public final TextView tvThu;

  public final View vFri;

  public final TextView tvFri;

  public final View vSat;

  public final TextView tvSat;

  public final TextView tvTitle;

  public final TextView tvHeading;

  public final ImageView ivInfo;

  public final ImageView ivBackButton;

  public final View latstAchievments;

  public final RecyclerView rvRecommendedContent;

  public final RecyclerView rvRecommendedTests;

  public final RecyclerView rvStreakLeaderBoard;

  public final NestedScrollView mScroll;

  public final LinearLayout llRecommendedContent;

  public final LinearLayout llRecommendedTests;

  public final View firstDay;

  public final View reactivateStreak;

  public final TextView tvLongestStreak;

  public final CardView cvStreakLeaderBoard;

  public ActivityStreakDetailsBinding(LinearLayout rootView, RecyclerView rvAttendenceDays, View vSun, TextView tvSun, View vMon, TextView tvMon, View vTue, TextView tvTue, View vWed, TextView tvWed, View vThus, TextView tvThu, View vFri, TextView tvFri, View vSat, TextView tvSat, TextView tvTitle, TextView tvHeading, ImageView ivInfo, ImageView ivBackButton, View latstAchievments, RecyclerView rvRecommendedContent, RecyclerView rvRecommendedTests, RecyclerView rvStreakLeaderBoard, NestedScrollView mScroll, LinearLayout llRecommendedContent, LinearLayout llRecommendedTests, View firstDay, View reactivateStreak, TextView tvLongestStreak, CardView cvStreakLeaderBoard) {
    this.rootView = rootView;
    this.rvAttendenceDays = rvAttendenceDays;
    this.vSun = vSun;
    this.tvSun = tvSun;
    this.vMon = vMon;
    this.tvMon = tvMon;
    this.vTue = vTue;
    this.tvTue = tvTue;
    this.vWed = vWed;
    this.tvWed = tvWed;
    this.vThus = vThus;
    this.tvThu = tvThu;
    this.vFri = vFri;
    this.tvFri = tvFri;
    this.vSat = vSat;
    this.tvSat = tvSat;
    this.tvTitle = tvTitle;
    this.tvHeading = tvHeading;
    this.ivInfo = ivInfo;
    this.ivBackButton = ivBackButton;
    this.latstAchievments = latstAchievments;
    this.rvRecommendedContent = rvRecommendedContent;
    this.rvRecommendedTests = rvRecommendedTests;
    this.rvStreakLeaderBoard = rvStreakLeaderBoard;
    this.mScroll = mScroll;
    this.llRecommendedContent = llRecommendedContent;
    this.llRecommendedTests = llRecommendedTests;
    this.firstDay = firstDay;
    this.reactivateStreak = reactivateStreak;
    this.tvLongestStreak = tvLongestStreak;
    this.cvStreakLeaderBoard = cvStreakLeaderBoard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityStreakDetailsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_streak_details, null, false));
  }

  public static ActivityStreakDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvAttendenceDays;
      RecyclerView rvAttendenceDays = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendenceDays == null) {
        break missingId;
      }

      id = R.id.v_sun;
      View vSun = ViewBindings.findChildViewById(rootView, id);
      if (vSun == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.v_mon;
      View vMon = ViewBindings.findChildViewById(rootView, id);
      if (vMon == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.v_tue;
      View vTue = ViewBindings.findChildViewById(rootView, id);
      if (vTue == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.v_wed;
      View vWed = ViewBindings.findChildViewById(rootView, id);
      if (vWed == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.v_thus;
      View vThus = ViewBindings.findChildViewById(rootView, id);
      if (vThus == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.v_fri;
      View vFri = ViewBindings.findChildViewById(rootView, id);
      if (vFri == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.v_sat;
      View vSat = ViewBindings.findChildViewById(rootView, id);
      if (vSat == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.latstAchievments;
      View latstAchievments = ViewBindings.findChildViewById(rootView, id);
      if (latstAchievments == null) {
        break missingId;
      }

      id = R.id.rvRecommendedContent;
      RecyclerView rvRecommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedContent == null) {
        break missingId;
      }

      id = R.id.rvRecommendedTests;
      RecyclerView rvRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedTests == null) {
        break missingId;
      }

      id = R.id.rvStreakLeaderBoard;
      RecyclerView rvStreakLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvStreakLeaderBoard == null) {
        break missingId;
      }

      id = R.id.mScroll;
      NestedScrollView mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.llRecommendedContent;
      LinearLayout llRecommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedContent == null) {
        break missingId;
      }

      id = R.id.llRecommendedTests;
      LinearLayout llRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedTests == null) {
        break missingId;
      }

      id = R.id.firstDay;
      View firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.reactivateStreak;
      View reactivateStreak = ViewBindings.findChildViewById(rootView, id);
      if (reactivateStreak == null) {
        break missingId;
      }

      id = R.id.tvLongestStreak;
      TextView tvLongestStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestStreak == null) {
        break missingId;
      }

      id = R.id.cvStreakLeaderBoard;
      CardView cvStreakLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (cvStreakLeaderBoard == null) {
        break missingId;
      }

      return new ActivityStreakDetailsBinding((LinearLayout) rootView, rvAttendenceDays, vSun, tvSun, vMon, tvMon, vTue, tvTue, vWed, tvWed, vThus, tvThu, vFri, tvFri, vSat, tvSat, tvTitle, tvHeading, ivInfo, ivBackButton, latstAchievments, rvRecommendedContent, rvRecommendedTests, rvStreakLeaderBoard, mScroll, llRecommendedContent, llRecommendedTests, firstDay, reactivateStreak, tvLongestStreak, cvStreakLeaderBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
