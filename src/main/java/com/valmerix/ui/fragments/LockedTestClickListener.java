/*
 * Handles the upgrade button in the locked-test dialog by sending the user to PaymentBaseActivity
 * with the course, category and test chosen in TestDiscussionFragment. All values come through the
 * FilterItemClickListener that created this listener, which has already stored testId and the
 * dialog on that fragment.
 */
package com.valmerix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.util.CommonUtil;

public final class LockedTestClickListener implements View.OnClickListener {
    public final FilterItemClickListener listener;

    public LockedTestClickListener(FilterItemClickListener filterItemClickListener) {
        this.listener = filterItemClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FilterItemClickListener filterItemClickListener = this.listener;
        FragmentActivity activity = filterItemClickListener.fragment.getActivity();
        CommonUtil.Companion companion = CommonUtil.Companion;
        companion.getClass();
        // With no network only the no-internet dialog appears; the locked dialog stays open and no
        // activity starts.
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(filterItemClickListener.fragment.getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", filterItemClickListener.fragment.courseId);
        bundle.putString("catId", filterItemClickListener.fragment.categoryId);
        bundle.putString("catName", filterItemClickListener.fragment.categoryName);
        bundle.putString("source", "Paid Test");
        bundle.putString("loader", "Locked Test \nPart of Paid Plan");
        // Prefixed key, so a test id of 42 is sent as "qid=42".
        bundle.putString("id", "qid=" + filterItemClickListener.fragment.testId);
        Intent intent = new Intent(filterItemClickListener.fragment.requireContext(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // Dismissed only while the fragment is added; requireActivity below throws
        // IllegalStateException if the fragment is not attached.
        if (filterItemClickListener.fragment.isAdded()) {
            filterItemClickListener.fragment.dialog.dismiss();
        }
        filterItemClickListener.fragment.requireActivity().startActivity(intent);
    }
}
