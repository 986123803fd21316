/*
 * Helpers for the payment flow. getCookies reads the cookies stored for the payment host and joins
 * them into a Cookie header value. openPostConnection attaches that value to a form POST to the
 * payment endpoint. buildQueryString and parseQueryString convert between maps and &-separated
 * key=value text. configureUrls writes the web service and post URLs from manifest meta-data into
 * GPayConfig.SINGLETON. showProgressDialog and dismissProgressDialog manage one static progress
 * dialog, acting only while the given activity is alive.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;

/**
 * Utility functions for dialogs, cookies and payment urls
 */
public final class DialogUtils {

    /**
     * Shared across all callers: showProgressDialog creates it only while it is null, so later
     * calls reuse the same dialog until a dismiss clears it.
     */
    public static PayUProgressDialog progressDialog;



    public static String getCookies() {
        StringBuilder cookies = new StringBuilder();
        try {
            // When no cookies exist for the host, getCookie returns null and the result is an
            // empty string.
            String cookiesString = CookieManager.getInstance().getCookie("https://secure.payments.example");
            if (cookiesString != null) {
                // Pieces keep any leading space after ';', so "a=1; b=2" is rebuilt as "a=1;
                // b=2;".
                for (String cookie : cookiesString.split(";")) {
                    String[] split = cookie.split("=", 2);
                    // A cookie without '=' is passed on as is; text after the first '=' is kept
                    // whole as the value.
                    cookies.append(split[0]);
                    if (split.length > 1)
                        cookies.append("=").append(split[1]);
                    cookies.append(";");
                }
            }
            if (cookies.length() > 0) {
                // Drops the trailing ';', turning "a=1; b=2;" into "a=1; b=2".
                cookies = new StringBuilder(cookies.substring(0, cookies.length() - 1));
            }

        } catch (Exception e) {
            // On an exception, whatever was built before it is still returned.
            e.printStackTrace();
        }
        return cookies.toString();
    }


    /**
     * Order follows HashMap iteration, and keys and values are appended without URL encoding; a
     * null value is written as "null". For example, {a=1} builds "a=1&" and is cut to "a=1". An
     * empty map makes lastIndexOf return -1, so substring throws StringIndexOutOfBoundsException.
     */
    public static String buildQueryString(HashMap<String, String> hashMap) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : hashMap.keySet()) {
            stringBuilder.append(key).append("=").append(hashMap.get(key)).append("&");
        }

        return stringBuilder.toString().substring(0, stringBuilder.lastIndexOf("&"));
    }


    /**
     * openConnection does not connect, so the caller still writes the body, which setDoOutput
     * allows; null is returned on any exception.
     */
    public static HttpsURLConnection openPostConnection(String cookies) {
        try {
            URL url = new URL("https://secure.payments.example/paytxn");
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // A null argument sends no Cookie header, but the empty string that getCookies can
            // return is still set.
            if (cookies != null)
                httpsURLConnection.setRequestProperty("Cookie", cookies);

            httpsURLConnection.setDoOutput(true);
            return httpsURLConnection;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void dismissProgressDialog(Activity activity) {

        Reference<Activity> activitySoftReference = new WeakReference<Activity>(activity);

        if(activitySoftReference.get() != null && !activitySoftReference.get().isFinishing()
                && !activitySoftReference.get().isDestroyed()){

            // For a live activity, the shared static dialog is cleared only after a successful
            // dismiss, so a failed dismiss leaves it set.
            if (progressDialog!=null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                    progressDialog=null;
                }
                catch (IllegalArgumentException|WindowManager.BadTokenException e){
                    if(e.getMessage()!=null)
                      ViewFinder.d("Catched Exception "+e.getMessage());
                }
            }
        } else {
            // When the activity is gone, the reference is dropped without calling dismiss on the
            // dialog.
            progressDialog = null;
        }
    }


    public static void showProgressDialog(Activity activity, View progressLayout) {

        Reference<Activity> activitySoftReference = new WeakReference<Activity>(activity);

        if(activitySoftReference.get() != null && !activitySoftReference.get().isFinishing()
                && !activitySoftReference.get().isDestroyed()){

            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog(activitySoftReference.get(),progressLayout);
            }

            // With no custom layout, the dialog's own settings are applied on every show.
            if (progressLayout == null) {

                progressDialog.setPayUDialogSettings(activitySoftReference.get());
            }

            // Not cancelable, so the back key cannot dismiss it.
            progressDialog.setCancelable(false);

            try {
                progressDialog.show();
            }
            catch (IllegalStateException|WindowManager.BadTokenException e){
                if(e.getMessage()!=null)
                    ViewFinder.d("Catched Exception "+e.getMessage());
            }
        }
    }


    /**
     * Configure all urls from the manifest meta-data
     */
    public static void configureUrls(Activity parent) {

        try {
            // metaData is null when the manifest declares no meta-data, so an empty bundle is
            // used and the defaults apply.
            BaseBundle bundle = parent.getPackageManager().getApplicationInfo(parent.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null)
                bundle = new Bundle();
            String webServiceUrlMeta = bundle.getString("payu_web_service_url", "https://info.payments.example") + "/merchant/postservice.php?form=2";
            String postUrlMeta = bundle.getString("payu_post_url", "https://secure.payments.example") + "/_payment";
            GPayConfig.SINGLETON.setWebServiceUrl(webServiceUrlMeta);
            GPayConfig.SINGLETON.setPostUrl(postUrlMeta);

        } catch (PackageManager.NameNotFoundException e) {
            ViewFinder.d("Exception metadata " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Splits a query string into a map
     */
    public static HashMap<String, String> parseQueryString(String stringQuery) {
        // A null input returns an empty map.
        HashMap<String, String> resultMap = new HashMap<String, String>();
        if (stringQuery != null) {
            // StringTokenizer skips empty tokens, so "a=1&&b=2" yields two entries; for a repeated
            // key, the last value wins.
            StringTokenizer stringTokenizer = new StringTokenizer(stringQuery, "&");
            ViewFinder.d("Tokens count " + stringTokenizer.countTokens());
            while (stringTokenizer.hasMoreTokens()) {
                // All text after the first '=' is kept as the value, so "a=b=c" maps a to
                // "b=c"; "=x" maps the empty key to "x".
                String[] keyValue = stringTokenizer.nextToken().split("=", 2);
                if (keyValue != null && keyValue.length > 0) {
                    String key = keyValue[0];
                    if (key != null) {
                        // A token without '=' maps to the empty string, so "a" gives a="".
                        String value = keyValue.length > 1 ? keyValue[1] : "";
                        resultMap.put(key, value);
                    }
                }
            }
        }
        return resultMap;
    }


}
