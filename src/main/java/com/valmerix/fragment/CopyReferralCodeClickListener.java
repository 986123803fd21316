/*
 * Builds a share message that ends with the user's saved coupon code and copies it to the system
 * clipboard when the view is clicked. An analytics event is logged before the copy, and a short
 * "Copied" toast follows it. The analytics, preferences and activity all come from the
 * QuizScoreFragment passed in.
 */
package com.valmerix.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public final class CopyReferralCodeClickListener implements View.OnClickListener {
	public final QuizScoreFragment scoreFragment;
	
	public CopyReferralCodeClickListener(QuizScoreFragment scoreFragment) {
		this.scoreFragment = scoreFragment;
	}
	@Override
	public final void onClick(View view) {
		QuizScoreFragment fragment = this.scoreFragment;
		fragment.analytics.logEvent("TestResultScr_learn_earn_copy", null);
		StringBuilder sb = new StringBuilder("Hey, I am using the LearnHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnhub&referrer=");
		// If no coupon code is saved, an empty string is appended, so the copied text ends right
		// after the referrer parameter.
		String shareText = sb.append(fragment.prefs.getString("user_coupon_code", "")).toString();
		ClipboardManager clipboard = (ClipboardManager) ContextCompat.getSystemService(fragment.requireActivity(), ClipboardManager.class);
		ClipData clip = ClipData.newPlainText("label", shareText);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(fragment.requireActivity(), "Copied", Toast.LENGTH_SHORT).show();
	}
}
