package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentDocumentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView daysText;

  public final View step3Text;

  public final ExploreCourseBinding step4Text;

  public final View step2Text;

  public final View step1Text;

  public final ProgressBar progressBar;

  public FragmentDocumentBinding(LinearLayout rootView, RecyclerView daysText, View step3Text, ExploreCourseBinding step4Text, View step2Text, View step1Text, ProgressBar progressBar) {
    this.rootView = rootView;
    this.daysText = daysText;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.step2Text = step2Text;
    this.step1Text = step1Text;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDocumentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.daysText;
      RecyclerView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.step3Text;
      View step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step4Text;
      View step4TextView = ViewBindings.findChildViewById(rootView, id);
      if (step4TextView == null) {
        break missingId;
      }
      ExploreCourseBinding step4Text = ExploreCourseBinding.bind(step4TextView);

      id = R.id.step2Text;
      View step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step1Text;
      View step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentDocumentBinding((LinearLayout) rootView, daysText, step3Text, step4Text, step2Text, step1Text, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
