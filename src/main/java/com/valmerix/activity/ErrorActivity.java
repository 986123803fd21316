package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;

/**
 * The screen a failed backend call lands on. Its starters pass error_code, error_message,
 * screen_name, api_name, PARAMS (the request, as JSON) and destination_class (the screen to
 * retry); isFragment marks a start for result from a fragment, which gets RESULT_OK back on retry.
 * catId and catName, when given, are handed on to the retried screen.
 */
public class ErrorActivity extends BaseActivity {
    public TextView messageView;
    public Button retryButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        String message = getIntent().getStringExtra("error_message");
        messageView.setText(TextUtils.isEmpty(message) ? getString(R.string.something_went_wrong) : message);
        retryButton = new Button(this);
        retryButton.setText(R.string.retry);
        retryButton.setOnClickListener(new ActionClickListener(this, 1));
        root.addView(messageView);
        root.addView(retryButton);
        setContentView(root);

        Bundle event = new Bundle();
        event.putString("screen_name", getIntent().getStringExtra("screen_name"));
        event.putString("api_name", getIntent().getStringExtra("api_name"));
        event.putString("error_code", String.valueOf(getIntent().getExtras() == null ? null : getIntent().getExtras().get("error_code")));
        FirebaseAnalytics.getInstance(this).logEvent("api_error_screen", event);
    }

    /** Retry: back to the fragment that asked, or a fresh start of the screen that failed. */
    public static void handleClick(ErrorActivity activity, View view) {
        Intent source = activity.getIntent();
        if (source.getBooleanExtra("isFragment", false)) {
            activity.setResult(RESULT_OK, new Intent().putExtras(source));
            activity.finish();
            return;
        }
        String destination = source.getStringExtra("destination_class");
        if (!TextUtils.isEmpty(destination)) {
            Intent retry = new Intent().setClassName(activity, destination);
            if (source.hasExtra("catId")) {
                retry.putExtra("catId", source.getStringExtra("catId"));
            }
            if (source.hasExtra("catName")) {
                retry.putExtra("catName", source.getStringExtra("catName"));
            }
            activity.startActivity(retry);
        }
        activity.finish();
    }
}
