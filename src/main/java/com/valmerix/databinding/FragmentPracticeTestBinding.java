/*
 * Binds the practice test screen. inflate creates the fragment_practice_test tree and passes it to
 * bind. bind finds five required views under a LinearLayout root and builds the binding through
 * the private constructor. If any of the five is missing, bind throws a NullPointerException
 * before the constructor runs.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Binding for fragment_practice_test: the practice/test toggle, its list and the start button. */
public final class FragmentPracticeTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvPractice;

  public final TextView tvTest;

  public final TextView tvPracticeTitle;

  public final RecyclerView rvPracticeList;

  public final TextView tvStart;

  /**
   * Private, so instances come only from bind(), which has already checked every argument except
   * the root for null.
   */
  private FragmentPracticeTestBinding(LinearLayout rootView, TextView tvPractice, TextView tvTest,
      TextView tvPracticeTitle, RecyclerView rvPracticeList, TextView tvStart) {
    this.rootView = rootView;
    this.tvPractice = tvPractice;
    this.tvTest = tvTest;
    this.tvPracticeTitle = tvPracticeTitle;
    this.rvPracticeList = rvPracticeList;
    this.tvStart = tvStart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPracticeTestBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentPracticeTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view itself only when asked, so the
    // parent is used both for layout parameters and, optionally, as the container. With
    // attachToParent true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_practice_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPracticeTestBinding bind(View rootView) {
    TextView tvPractice = rootView.findViewById(R.id.tvPractice);
    TextView tvTest = rootView.findViewById(R.id.tvTest);
    TextView tvPracticeTitle = rootView.findViewById(R.id.tvPracticeTitle);
    RecyclerView rvPracticeList = rootView.findViewById(R.id.rvPracticeList);
    TextView tvStart = rootView.findViewById(R.id.tvStart);
    if (tvPractice == null || tvTest == null || tvPracticeTitle == null || rvPracticeList == null
        || tvStart == null) {
      // The message is built from the resource name of the root's own id, not from the id of the
      // view that was not found.
      throw new NullPointerException("Missing required view in fragment_practice_test: "
          + rootView.getResources().getResourceName(rootView.getId()));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root class fails here
    // with ClassCastException.
    return new FragmentPracticeTestBinding((LinearLayout) rootView, tvPractice, tvTest,
        tvPracticeTitle, rvPracticeList, tvStart);
  }
}
