package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogCouponAppliedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCouponDiscount;

  public final TextView tvCouponName;

  public final TextView tvMessage;

  public final TextView tvSavings;

  public final TextView tvThanks;

  public final TextView tvHeader;

  public final TextView tvSubHeader;

  public final RecyclerView lvOptions;

  public final LinearLayout llOptions;

  public final LinearLayout llBankDetails;

  public final EditText etComment;

  public final TextView tvSubmitProblem;

  public final TextView tvSubmitProblem1;

  public final TextView tvCheckFaq;

  public final TextView tvCheckFaq1;

  public DialogCouponAppliedBinding(LinearLayout rootView, TextView tvCouponDiscount, TextView tvCouponName, TextView tvMessage, TextView tvSavings, TextView tvThanks, TextView tvHeader, TextView tvSubHeader, RecyclerView lvOptions, LinearLayout llOptions, LinearLayout llBankDetails, EditText etComment, TextView tvSubmitProblem, TextView tvSubmitProblem1, TextView tvCheckFaq, TextView tvCheckFaq1) {
    this.rootView = rootView;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponName = tvCouponName;
    this.tvMessage = tvMessage;
    this.tvSavings = tvSavings;
    this.tvThanks = tvThanks;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.lvOptions = lvOptions;
    this.llOptions = llOptions;
    this.llBankDetails = llBankDetails;
    this.etComment = etComment;
    this.tvSubmitProblem = tvSubmitProblem;
    this.tvSubmitProblem1 = tvSubmitProblem1;
    this.tvCheckFaq = tvCheckFaq;
    this.tvCheckFaq1 = tvCheckFaq1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCouponAppliedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSavings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.lvOptions;
      RecyclerView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llBankDetails;
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tvSubmitProblem;
      TextView tvSubmitProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitProblem == null) {
        break missingId;
      }

      id = R.id.tvSubmitProblem1;
      TextView tvSubmitProblem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitProblem1 == null) {
        break missingId;
      }

      id = R.id.tvCheckFaq;
      TextView tvCheckFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFaq == null) {
        break missingId;
      }

      id = R.id.tvCheckFaq1;
      TextView tvCheckFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFaq1 == null) {
        break missingId;
      }

      return new DialogCouponAppliedBinding((LinearLayout) rootView, tvCouponDiscount, tvCouponName, tvMessage, tvSavings, tvThanks, tvHeader, tvSubHeader, lvOptions, llOptions, llBankDetails, etComment, tvSubmitProblem, tvSubmitProblem1, tvCheckFaq, tvCheckFaq1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
