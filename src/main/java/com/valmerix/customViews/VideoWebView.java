package com.valmerix.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * The content screen's video player web view. videoCapture is the full-screen view that the page's
 * player hands over while it plays full screen (null otherwise); jsFullScreen asks the page's
 * player to enter or leave full screen.
 */
public class VideoWebView extends WebView {
    public View videoCapture;

    public VideoWebView(Context context) {
        super(context);
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getVideoCapture() {
        return videoCapture;
    }

    public void setVideoCapture(View view) {
        videoCapture = view;
    }

    public void jsFullScreen(boolean enter) {
        String script = enter
                ? "(function(){var e=document.querySelector('iframe,video');if(e&&e.requestFullscreen){e.requestFullscreen();}})()"
                : "(function(){if(document.fullscreenElement&&document.exitFullscreen){document.exitFullscreen();}})()";
        evaluateJavascript(script, null);
    }
}
