/*
 * Retrofit callback base that turns each request's outcome into either a call to success with the
 * body or, through handleApiError, a chain of error side effects ending in onError. Transport
 * failures are retried by enqueuing a clone with this same object, so retryCount is shared across
 * attempts and only the third failure is reported. HTTP error statuses are parsed into an APIError
 * and reported at once. handleApiError may file a feedback report, logs analytics events, may open
 * the error screen and may sign the user out on 401, with all of this work tied to the weakly held
 * activity.
 */
package com.valmerix.retrofit2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.valmerix.Course.AppEventsInitTask;
import com.valmerix.R;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseResolver<T> implements Callback<T>
{
    /**
     * Held weakly so a request still in flight does not keep a closed screen from being collected;
     * each stage of handleApiError checks get() for null and skips the screen-bound work once it
     * is gone.
     */
    private final WeakReference<Activity> weakActivity;
    private final String apiName;
    /**
     * Null when the two-argument constructor is used; handleApiError turns null into an empty
     * string for analytics, while the feedback text and the error screen get it unchanged.
     */
    private String apiParams;
    /**
     * Hook called at the end of handleApiError, after its own reporting; the default does nothing.
     */
    public void onError(APIError error) {}
    /**
     * Called only for 2xx responses, with response.body() as it stands.
     */
    public abstract void success(T body);
    /**
     * Counts failures across the original call and its clones, since each clone is enqueued with
     * this same callback.
     */
    private int retryCount = 0;
    /**
     * Holds the message of the failure that gets reported, passed on as the extra error text.
     */
    private String apiException = "";
    /**
     * showLoading decides whether onResponse closes the progress dialog; showError decides whether
     * handleApiError opens the error screen and finishes the current one. Both stay false with the
     * two- and three-argument constructors.
     */
    private boolean showLoading = false,showError=false;
    /**
     * Keeps the first letter of each space-separated word, uppercased: "Not found here" gives
     * "NFH". Runs of spaces yield empty words, which are skipped; null or empty input gives "".
     */
    public static String capitalizeInitials(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        StringBuilder capitalized = new StringBuilder();
        for (String word : input.split(" ")) {
            if (!word.isEmpty()) {
                capitalized.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return capitalized.toString();
    }
    /**
     * Maps a transport or parsing failure to the short text used in APIError; its checks run in
     * the same order as getErrorCode, so the two stay paired, e.g. a SocketTimeoutException gives
     * "Socket Timeout Exception" and 502.
     */
    public static String getErrorMessage2(Throwable e)
    {
        e.toString();
        if (e instanceof UnknownHostException)
            return "Unknown Host Exception";
        else if (e instanceof SocketTimeoutException)
            return "Socket Timeout Exception";
        else if (e instanceof ConnectException)
            return "No Internet Connection";
        else if (e instanceof JsonSyntaxException)
            return "Parsing Error";
        return "Unexpected Error Occured";
    }
    /**
     * Codes 501 to 505 are local labels for failure kinds that carry no HTTP status, with 505 for
     * anything not matched.
     */
    public static int getErrorCode(Throwable e)
    {
        e.toString();
        if (e instanceof UnknownHostException)
            return 501;
        else if (e instanceof SocketTimeoutException)
            return 502;
        else if (e instanceof ConnectException)
            return 503;
        else if (e instanceof JsonSyntaxException)
            return 504;
        return 505;
    }

    /**
     * Neither of the first two constructors shows the progress dialog or sets showError.
     */
    public ResponseResolver(Activity context, String apiName)
    {
        this.weakActivity = new WeakReference<>(context);
        this.apiName=apiName;
    }
    public ResponseResolver(Activity context, String apiName, String apiParams)
    {
        this.weakActivity = new WeakReference<>(context);
        this.apiName=apiName;
        this.apiParams=apiParams;
    }
    /**
     * Shows the shared progress dialog at construction, so the object should be built just before
     * the call is enqueued; with a null activity the fixed English text replaces the string
     * resource.
     */
    public ResponseResolver(Activity context, boolean showLoading, String apiName, String apiParams)
    {
        this.weakActivity = new WeakReference<>(context);
        this.showLoading = showLoading;
        this.apiName=apiName;
        this.apiParams=apiParams;
        if (showLoading) {
            ProgressDialogHelper.show(context,context==null?"Loading...":context.getString(R.string.loading));
        }
    }
    public ResponseResolver(Activity context, boolean showLoading, boolean showError, String apiName, String apiParams)
    {
        this.weakActivity = new WeakReference<>(context);
        this.showLoading = showLoading;
        this.showError = showError;
        this.apiName=apiName;
        this.apiParams=apiParams;
        if (showLoading) {
            ProgressDialogHelper.show(context,context==null?"Loading...":context.getString(R.string.loading));
        }
    }

    /**
     * The dialog is closed on every failure, whatever showLoading is. Trace: first failure, 0<2,
     * count becomes 1, clone enqueued; second, 1<2, count 2, enqueued again; third, 2<2 is false,
     * count 3, so the error is reported with a code and text taken from the exception's type.
     */
    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if(ProgressDialogHelper.isShowing())
            ProgressDialogHelper.dismiss();

        // retry the call twice before reporting the failure
        if(retryCount++<2)
        {
            // A clone is needed because a Retrofit call can be executed only once.
            call.clone().enqueue(this);
            Objects.toString(call.request());
            Objects.toString(call.timeout());
        }
        if(retryCount==3)
        {
            apiException=t.getMessage();
            try {
                // Any exception from the reporting is caught and printed, and onError is then not
                // reached.
                handleApiError(new APIError(getErrorCode(t), getErrorMessage2(t)),apiException);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Unlike onFailure, the dialog is closed here only if this object showed it. For a 500, the
     * raw error body, encoded by Gson as a JSON string literal, is passed as the extra error text;
     * other statuses pass an empty one.
     */
    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if(ProgressDialogHelper.isShowing()&&showLoading)
            ProgressDialogHelper.dismiss();
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            try {
                APIError apiError;
                if(response.code()==500) {
                    String errMsg = new Gson().toJson(response.errorBody().string());
                    apiError=ErrorUtils.parseError(response);
                    handleApiError(apiError,errMsg);
                } else {
                    apiError=ErrorUtils.parseError(response);
                    handleApiError(apiError, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs up to four independent stages, each guarded by the activity still existing, then calls
     * onError whether or not any stage ran.
     */
    public final void handleApiError(APIError apiError,String errMsg) {
            // Feedback stage: runs for code 500 or for the server's fixed not-responding message,
            // compared case-insensitively; the outcome of the report is ignored.
            if(weakActivity!=null&&weakActivity.get()!=null&&(apiError.getCode()==500||apiError.getErrorMessage().equalsIgnoreCase("Hey this seems unusual, our server is not responding. We are notifying our engineers to look into this right away. If the problem comes for more than a few hours, please send an email to support@app.example")))
            {
                String carrierName = "";
                TelephonyManager manager = (TelephonyManager)weakActivity.get().getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    carrierName = manager.getNetworkOperatorName();
                }
                CommonUtil.Companion dm=CommonUtil.Companion;
                String deviceMode=dm.getDeviceMode(weakActivity.get());
                UserCacheManager cacheManager = new UserCacheManager(weakActivity.get());
                SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(weakActivity.get());
                // The app version is written out here and matches the ER_AppVersionName value that
                // CommonParams adds.
                String deviceInfo = "Model: " + Build.MODEL
                        + " \nManufacturer: " + Build.MANUFACTURER
                        + " \nBrand: " + Build.BRAND
                        + " \nApp Version: 5.3.4_rpsc"
                        + " \nAndroid Version: " + Build.VERSION.RELEASE
                        + " \nCarrierName: " + carrierName
                        + " \nMode: " + deviceMode;
                String data = "Screen: " + (weakActivity.get() == null ? "" : weakActivity.get().toString())
                        + " \n--Name: " + cacheManager.getUserName()
                        + " \n--UserId: " + cacheManager.getUserLongId()
                        + " \n--ANDROID_ADVERTISER_ID: " + prefs.getString("AndroidAdvertiserId", "")
                        + " \n--Error: " + (apiError.getErrorMessage().equalsIgnoreCase("Hey this seems unusual, our server is not responding. We are notifying our engineers to look into this right away. If the problem comes for more than a few hours, please send an email to support@app.example")?"Server not responding ":apiError.getErrorMessage()+"..")
                        +apiError.getCode()+".."+errMsg+" \n--ApiName: "+apiName
                        +" \n--ApiParams: "+apiParams;
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                // Falls back to a fixed token when no user id is cached.
                builder.putParam(!TextUtils.isEmpty(cacheManager.getUserId()) ? cacheManager.getUserId() : "kjnb8GG8tiw=", "token");
                builder.putParam(data, "message");
                builder.putParam(6, "rating");
                builder.putParam(deviceInfo,"deviceInfo");
                CommonParams commonParams = builder.build();
                RestClient.getApiService()
                        .sendFeedback(commonParams.getMap())
                        .enqueue(new Callback<ApiResponse>() {
                            @Override
                            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            }
                            @Override
                            public void onFailure(Call<ApiResponse> call, Throwable thr) {
                            }
                        });
            }
            if(weakActivity!=null&&weakActivity.get()!=null)
            {
                // E.g. "{ER_AppVersionName=5.3.4_rpsc, ER_AppVersion=534, catId=7}" becomes
                // "{catId=7}". The first pattern cannot match ER_AppVersionName, whose name
                // continues with N rather than =, so each entry needs its own pattern.
                String params=apiParams == null ? "" : apiParams.replaceAll("ER_AppVersion=[^,}]+,?\\s*", "");
                params=params.replaceAll("ER_AppVersionName=[^,}]+,?\\s*", "");
                // Firebase Analytics caps parameter values at 100 characters; the cut to 95 stays
                // within that.
                if(params.length()>95)
                    params=params.substring(0,95);
                Bundle bundle=new Bundle();
                bundle.putString("ERROR", apiError.getErrorMessage());
                bundle.putString("SCREEN", weakActivity.get().toString());
                bundle.putString("PARAM",params);
                bundle.putString("API_NAME",apiName);
                FirebaseAnalytics.getInstance(weakActivity.get()).logEvent("API_error",bundle);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(weakActivity.get());
                // E.g. apiName getCourseDetails, message Not Found and code 404 on HomeActivity
                // give apiError_getCourseD_NF_404_HomeA.
                String eventPrefix = "apiError_"+(apiName.length()>10?apiName.substring(0,10):apiName)+"_"+capitalizeInitials(apiError.getErrorMessage())+"_"+apiError.getCode()+"_";
                // short screen code: up to five letters of the first camel-case word plus the first letter of the second
                String[] nameParts = weakActivity.get().getClass().getSimpleName().split("(?=[A-Z])");
                String firstPart = nameParts[0];
                String screenCode;
                // SplashScreenActivity splits before each capital into Splash, Screen and
                // Activity, giving SplasS; a name with one capital word gives just up to five of
                // its letters.
                if (nameParts.length >= 2) {
                    screenCode = firstPart.substring(0, Math.min(5, firstPart.length())) + nameParts[1].substring(0, 1);
                } else {
                    screenCode = firstPart.substring(0, Math.min(5, firstPart.length()));
                }
                analytics.logEvent(eventPrefix + screenCode,null);
            }
            // Opens the error screen with the failed call's details and the current activity's
            // class name, then finishes the current activity so going back does not return to it.
            if(weakActivity!=null&&weakActivity.get()!=null&&showError) {
                weakActivity.get().startActivity(new Intent(weakActivity.get(), ErrorActivity.class)
                        .putExtra("error_code", apiError.getCode())
                        .putExtra("error_message", apiError.getErrorMessage())
                        .putExtra("screen_name", weakActivity.get().toString())
                        .putExtra("FORM_RESPONSE", true)
                        .putExtra("api_name", apiName)
                        .putExtra("PARAMS", apiParams)
                        .putExtra("destination_class", weakActivity.get().getClass().getName())
                );
                weakActivity.get().finish();
            }
            if(weakActivity!=null&&weakActivity.get()!=null)
            {
                SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(weakActivity.get());
                boolean infinityDeviceRestricted=prefs.getBoolean("infinity_device_restricted", false);
                // Unless the device-restricted flag is set, a 401 signs the user out: cached user
                // data and the phonenumber preferences are cleared, AppEventsInitTask(0) runs on a
                // new thread, and unless already on the splash screen the activity is replaced by
                // SplashScreenActivity with the back stack cleared.
                if (apiError.getCode() == 401&&!infinityDeviceRestricted) {
                    UserCacheManager.Companion.getInstance(weakActivity.get()).clearUserData();
                    SharedPreferences sharedPreferences = weakActivity.get().getSharedPreferences("phonenumber", Context.MODE_PRIVATE);
                    sharedPreferences.edit().clear().apply();
                    new Thread(new AppEventsInitTask(0)).start();
                    if(!(weakActivity.get() instanceof SplashScreenActivity)) {
                        weakActivity.get().finish();
                        Intent intent = new Intent(weakActivity.get(), SplashScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        weakActivity.get().startActivity(intent);
                    }
                }
            }
            // Reached even when the activity is gone, so subclasses still learn of the error.
            onError(apiError);
    }

    /** A short text for a failed request's HTTP status, as the result screens show it. */
    public static String getErrorMessage(int statusCode) {
        // 408 and 429 are tested before the ranges because both also fall into 400 and up; e.g.
        // 503 gives "(server error 503)", 404 gives "(request failed 404)", and anything below 400
        // gives "".
        if (statusCode == 408) {
            return "(request timed out)";
        } else if (statusCode == 429) {
            return "(too many requests)";
        } else if (statusCode >= 500) {
            return "(server error " + statusCode + ")";
        } else if (statusCode >= 400) {
            return "(request failed " + statusCode + ")";
        }
        return "";
    }

    /** The screen this call reports to; null once it is gone. */
    public final Activity resolverActivity() {
        return weakActivity.get();
    }
}
