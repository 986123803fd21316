/*
 * Plays the video whose URL arrives in the VimeoUrl extra by loading a small HTML page with an
 * iframe into a WebView with JavaScript on. The iframe box keeps its height as a percentage of its
 * width, chosen from the screen's aspect ratio, and FLAG_SECURE keeps the window out of
 * screenshots and non-secure displays. The WebView is 250 dp tall in portrait and wraps its
 * content in landscape, where the system bars are hidden.
 */
package com.valmerix.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

public class VimeoWebViewActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onBackPressed() {
        // finish is called before the default back handling, which also finishes the activity.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_vimeo);

        ImageView btnBack = findViewById(R.id.ivBackButton);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(v -> finish());

        TextView titleTXT = findViewById(R.id.tvTitle);
        titleTXT.setText(R.string.back);

        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //Get widgets reference from XML layout
        webView = findViewById(R.id.wvVideoVimeo);
        webView.setWebViewClient(new VimeoWebViewClient());
        //Enabling javascripts to run in WebView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOnTouchListener(new VimeoTouchListener());

        // If the extra is missing, string concatenation turns null into the text null as the
        // iframe src.
        String sVideoId = getIntent().getStringExtra("VimeoUrl");

        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Height over width picks the CSS padding-bottom, which is a percentage of the container
        // width: 1920x1080 gives 1.78 and 56.25%, a 16:9 box; 2340x1080 gives 2.17 and 46.7%. In
        // landscape the ratio is below 1, so 56.25% applies.
        float ratio = (float) metrics.heightPixels / metrics.widthPixels;
        String ratioStr = "56.25";
        if (ratio >= 2) {
            ratioStr = "46.7";
        }
        //Loading a web view with IFrame Html with video path
        String IFrame = "<body style=\"margin: 0; padding: 0\">\n" +
                "<style>\n" +
                ".video-container { \n" +
                "margin:0px; \n" +
                "position: relative; \n" +
                "padding-bottom:" + ratioStr + "%; \n" +
                "padding-top: 10px; \n" +
                "overflow: hidden; \n" +
                "}\n" +
                ".video-container iframe { \n" +
                "position: absolute; \n" +
                "margin:0px; \n" +
                "top:0; \n" +
                "left: 0; \n" +
                "width: 100%; \n" +
                "height: 100%; \n" +
                "}\n" +
                "</style>\n" +
                "<div class=\"video-container\">\n" +
                // the URL is HTML-escaped so it cannot break out of the src attribute
                "    <iframe style=\"margin: 0; padding: 0\" src=\"" + (sVideoId == null ? null : TextUtils.htmlEncode(sVideoId)) + "\" allowfullscreen=\"1\" frameborder=\"0\">\n" +

                "    </iframe>\n" +
                "</div></body>";

        float mDensity = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // 250 dp is converted to pixels and rounded; e.g. density 2.75 gives 687.5 + 0.5, cast
        // down to 688.
        int height = (int) (250 * mDensity + 0.5f);
        String h = String.valueOf(height);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = height;

        webView.loadDataWithBaseURL("", IFrame, "text/html", "UTF-8", "");
    }

    /**
     * Android calls this only for configuration changes the activity declares in its manifest; for
     * others it recreates the activity and onCreate runs again.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (webView != null) {
            // Landscape lets the WebView wrap its content and hides navigation and status bars in
            // sticky immersive mode; portrait restores the 250 dp height and visible bars.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            } else {
                float mDensity = getResources().getDisplayMetrics().density;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                int heightP = (int) (250 * mDensity + 0.5f);
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = heightP;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
}
