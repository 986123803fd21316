/*
 * Shows a class group's invite link and lets the user copy it or send it through a share chooser.
 * onCreate reads the link, class id and class name from the launching intent. When the link is
 * empty it requests one from the API with the cached token and class id. A one-shot observer on
 * the view model's inviteLinkLiveData then either shows an error dialog for status 400 or stores
 * and displays the returned link. The inviteLink and className fields are shared by the toolbar
 * title, the share text and that observer, and clicks on the link views go through onClick.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valmerix.R;
import com.valmerix.databinding.ActivityInviteLinkBinding;
import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.datamodels.InviteLinkResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class InviteLinkActivity extends AppCompatActivity implements View.OnClickListener {

  public static final int resultCode = 0;
  public ActivityInviteLinkBinding binding;
  public FirebaseAnalytics firebaseAnalytics;
  /**
   * Holds the link from the intent extra classInviteLink, replaced by the fetched link once the
   * observer receives a non-400 response; shareInviteLink reads this field.
   */
  public String inviteLink;
  public String className;

  public InviteLinkViewModel viewModel;

  @Override
  public void onBackPressed() {
    // Both system back and the toolbar back button come here, and each closes the screen with
    // RESULT_OK.
    setResult(Activity.RESULT_OK);
    finish();
  }

  public final void shareInviteLink() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("text/plain");
    // The shared text is the join_text string, the class name, the group_name_follow_link string
    // and the link, separated by single spaces.
    intent.putExtra(Intent.EXTRA_TEXT,
        getString(R.string.join_text) + " " + className + " " + getString(
            R.string.group_name_follow_link) + " " + inviteLink);
    startActivity(Intent.createChooser(intent, getString(R.string.invite_friends)));
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.copyLink) {
      firebaseAnalytics.logEvent("gp_inviteScr_link_copy", null);
      // Copies what the TextView shows rather than the inviteLink field, so the clipboard gets
      // exactly the displayed text.
      String link = binding.tvInviteLink.getText().toString();
      ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("message", "" + link);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(InviteLinkActivity.this, "Copied " + link, Toast.LENGTH_SHORT).show();
    }

    // The share button shares without logging an analytics event, unlike the invite button below.
    if (view.getId() == R.id.shareLink) {
      shareInviteLink();
    }

    if (view.getId() == R.id.invite) {
      firebaseAnalytics.logEvent("gp_inviteScr_btn_click", null);
      shareInviteLink();
    }
    if (view.getId() == R.id.tvInviteLink) {
      shareInviteLink();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityInviteLinkBinding.inflate(getLayoutInflater());

    CommonUtil.Companion.applyWindowSettings(this);
    setContentView(binding.getRoot());

    firebaseAnalytics = FirebaseAnalytics.getInstance(this);

    viewModel = new ViewModelProvider(this).get(InviteLinkViewModel.class);

    firebaseAnalytics.logEvent("gp_inviteScr_view", null);

    if (getIntent() != null) {
      inviteLink = getIntent().getStringExtra("classInviteLink");
      // A missing classId extra becomes -1, which is then sent as-is in the request below.
      int classId = getIntent().getIntExtra("classId", -1);
      className = getIntent().getStringExtra("className");

      // TextUtils.isEmpty covers both a missing extra (null) and an empty string; only then is the
      // link fetched from the API.
      if (TextUtils.isEmpty(inviteLink)) {
        viewModel.userCacheManager = new UserCacheManager(this);
        // The request map carries the api key, the cached user token and the class id; the call is
        // enqueued asynchronously and InviteLinkCallback gets the view model, this activity and
        // the parameters as text.
        CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
        builder.add(viewModel.userCacheManager.getToken(), "token");
        builder.add(classId, "classId");
        CommonParams params = new CommonParams(builder);
        String.valueOf(classId);
        viewModel.userCacheManager.getToken();
        RestClient.getApiService()
            .getClassGroupInvitationLink(params.getMap())
            .enqueue(new InviteLinkCallback(viewModel, this, params.toString()));
        // The answer is read from inviteLinkLiveData, and this observer is bound to the activity's
        // lifecycle.
        viewModel.inviteLinkLiveData.observe(this, new Observer<InviteLinkResponse>() {

          @Override
          public void onChanged(final InviteLinkResponse inviteLinkResponse) {
            // Status 400 means the server's message is shown in a non-cancelable dialog whose OK
            // handler receives the dialog; the link and its TextView are left unchanged.
            if (inviteLinkResponse.getStatusCode() == 400) {
              String message = inviteLinkResponse.getMessage();
              Dialog dialog = new Dialog(InviteLinkActivity.this);
              dialog.setCancelable(false);
              ClassRankBinding dialogBinding = ClassRankBinding.inflate(getLayoutInflater());
              dialog.setContentView((RelativeLayout) dialogBinding.root);
              ((TextView) dialogBinding.tvTitle).setText(R.string.snap);
              ((TextView) dialogBinding.tvMessage).setText(message);
              ((TextView) dialogBinding.tvOk).setOnClickListener(new InviteErrorDialogListener(dialog));
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.show();
            } else {
              inviteLink = inviteLinkResponse.getInviteLink();
              binding.tvInviteLink.setText(inviteLink);
            }
            // Removing itself after the first value makes this a one-shot observer, so a later
            // value posted to the same LiveData does not touch the screen.
            viewModel.inviteLinkLiveData.removeObserver(this);
          }
        });
      }
    }

    binding.toolbar.backButton.setVisibility(View.VISIBLE);
    binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
    binding.toolbar.titleView.setText(className + " Group");
    binding.llInviteLink.setOnClickListener(this);
    binding.copyLink.setOnClickListener(this);
    binding.shareLink.setOnClickListener(this);
    // Shows the intent-supplied link straight away; when a fetch was started, the observer
    // overwrites this text once the response arrives.
    binding.tvInviteLink.setText(inviteLink);
    binding.invite.setOnClickListener(this);
    binding.tvInviteLink.setOnClickListener(this);
  }
}
