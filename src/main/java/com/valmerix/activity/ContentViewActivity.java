package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.contentLearn.DocViewerActivity;

/**
 * Opens a piece of content from its conId and contentType extras on the screen for its kind, as
 * the up-next list does: documents ("p", "t") in DocViewerActivity, anything else in
 * ContentDisplayActivity. The extras (click source included) are handed on, and this screen
 * closes.
 */
public class ContentViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String contentType = getIntent().getStringExtra("contentType");
        boolean isDocument = "p".equalsIgnoreCase(contentType) || "t".equalsIgnoreCase(contentType);
        Intent intent = new Intent(this, isDocument ? DocViewerActivity.class : ContentDisplayActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
