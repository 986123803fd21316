// Stand-in for the e-book "app-in-app" SDK's AIAActivity (a private SDK: no registry serves it): the
// SDK's web screen, of which the app's merged click listeners use the web view and the finish.
package com.android.wonderslate.appinapp.views;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class AIAActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
    }

    /** The bridge object the SDK's page talks to; it knows its screen. */
    public static final class WebAppInterface {
        public final AIAActivity activity;

        public WebAppInterface(AIAActivity activity) {
            this.activity = activity;
        }
    }

    /** Holds the SDK's screen for its dialogs. */
    public static final class AiaActivityHolder {
        public final AIAActivity activity;

        public AiaActivityHolder(AIAActivity activity) {
            this.activity = activity;
        }
    }
}
