/*
 * Polls a payment status service over HTTP until a final result arrives. requestStatus builds a
 * JSON POST with the payment id and sends it on a background task to either the verify or the
 * finish endpoint. onPayuNetworkAsyncTaskResponse parses the reply and posts pollRunnable on
 * pollHandler again while the status is pending; otherwise it Base64-decodes the result for
 * verifyListener and stops polling. On some VERIFY calls a force flag is set, counted by
 * forceCurrent against forceCount. pollConfig and activity must be assigned before requestStatus
 * runs, and stopPolling clears the handlers and runnables so the guarded reschedules stop.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.payu.payuanalytics.analytics.model.AnalyticsClient;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketVerificationBase;
import com.payu.socketverification.socket.VerifyResponseListener;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.PollingConfig;
import com.payu.socketverification.util.SocketLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocketPollingVerifier extends SocketVerificationBase implements PayuNetworkAsyncTaskInterface {
    /**
     * Sets which VERIFY call in a cycle is sent with force true; at -1 it never matches
     * forceCurrent, which starts at 1 and only grows or resets to 1, so force stays false.
     */
    public int forceCount = -1;
    public PollingConfig pollConfig;
    public Activity activity;
    public VerifyResponseListener verifyListener;
    /**
     * Passed to each PayUNetworkAsyncTask together with the request type; its type implements the
     * same response interface this class implements.
     */
    public SocketPollingVerifier listener;
    // analytics
    public AnalyticsClient analytics;
    public String analyticsKey;
    public String analyticsUser;
    /**
     * Handler and runnable pair for a delayed FINISH request; stopPolling removes any pending post
     * and nulls both.
     */
    public Handler finishHandler;
    public Runnable finishRunnable;
    /**
     * Posts pollRunnable between VERIFY calls; the reschedules in the response handler check both
     * for null, which is how stopPolling halts them.
     */
    public Handler pollHandler;
    public PollRunnable pollRunnable;
    /**
     * Position of the current VERIFY call within a force cycle, starting at 1; requestStatus
     * compares it with forceCount, and a FINISH reply resets it.
     */
    public int forceCurrent = 1;


    /**
     * Builds both runnables up front but leaves the handlers null, so nothing can be scheduled
     * until pollHandler or finishHandler is assigned.
     */
    public SocketPollingVerifier() {
        finishRunnable = new Runnable() {
            @Override
            public final void run() {
                requestStatus("FINISH");
            }
        };
        pollRunnable = new PollRunnable(this);
    }
    
    /**
     * Each pair is cleared only when both members are non-null, so a runnable whose handler was
     * never set stays in place. Once cleared, the runnables are gone and every guarded reschedule
     * skips; polling can restart only if new runnables are assigned.
     */
    public final void stopPolling(){
        if (finishHandler != null && finishRunnable != null) {
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }
        
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler = null;
            pollRunnable = null;
        }
    }
    
    /**
     * Request for Payu Status (VERIFY or FINISH)
     * @param iWebserviceType the request type, VERIFY or FINISH
     */
    public final void requestStatus(String iWebserviceType) {
        PayUNetworkAsyncTaskData networkAsyncTaskData = new PayUNetworkAsyncTaskData();
        networkAsyncTaskData.setHttpMethod("POST");
        JSONObject postObject = new JSONObject();
        // The payuId is added for both request types; a JSONException here reports error 1003,
        // stops polling and logs analytics if the activity is alive, and execution then continues
        // to the URL selection below.
        try {
            postObject.put("payuId", pollConfig.payuId);
        } catch (JSONException e) {
            SocketLogger.log(e.getMessage());
            PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
            if (listener != null) {
                listener.errorReceived(1003, "Parsing " + e.getMessage());
            }
            stopPolling();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                analytics.log(SocketLogger.getAnalyticsString(activity.getApplicationContext(), "upi_socket", "error1003_Parsing " + e.getMessage(), analyticsKey, analyticsUser));
            }
        }
    
        // Any string other than exactly VERIFY is treated as a FINISH request.
        if(iWebserviceType.equals("VERIFY")){
            // Verify Url
            networkAsyncTaskData.setUrl(pollConfig.baseUrl + "/upi/verify");
            SocketLogger.log("Force Count Needed " + forceCount);
            SocketLogger.log("Force Count current " + forceCurrent);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                
                logAnalytics("/upi/verify", analyticsKey, analyticsUser);
            }
            
            // With forceCount 3, forceCurrent 1 sends false and becomes 2, 2 sends false and
            // becomes 3, and 3 matches, so it sends true and resets to 1.
            if (forceCurrent == forceCount) {
                forceCurrent = 1;
                try {
                    postObject.put("force", true);
                } catch (JSONException e) {
                    PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
                    if (listener != null){
                        listener.errorReceived(1003, "Verify Polling " + e.getMessage());
                    }
                    SocketLogger.log(e.getMessage());
                    stopPolling();
                }
            } else {
                try {
                    postObject.put("force", false);
                } catch (JSONException e) {
                    SocketLogger.log(e.getMessage());
                }
                forceCurrent++;
            }
        } else {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                logAnalytics("finish_using_http", analyticsKey, analyticsUser);
            }
            // Finish Url
            networkAsyncTaskData.setUrl(pollConfig.baseUrl + "/upi/finish");
        }
        
        // activity must be non-null here, because its context supplies the connectivity service
        // even when analytics logging was skipped above.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        
        // A request is sent only when an active network is both available and connected; the JSON
        // body and content type are set only on this path.
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            networkAsyncTaskData.setPostData(String.valueOf(postObject));
            networkAsyncTaskData.setContentType("application/json");
            PayUNetworkAsyncTask networkAsyncTask = new PayUNetworkAsyncTask(listener, iWebserviceType);
            // Runs on the shared AsyncTask thread pool, so the request is not queued behind other
            // AsyncTasks.
            networkAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkAsyncTaskData);
        } else {
            // An offline VERIFY retries after the interval while forceCurrent, already advanced
            // above, is at most 4; a call that came in with 4 and was not forced leaves 5 and
            // reports error 1007 instead. An offline FINISH request always reports 1007.
            if (iWebserviceType.equals("VERIFY") && forceCurrent <= 4) {
                // interval is in seconds; an interval of 5 becomes a 5000 ms delay.
                pollHandler.postDelayed(pollRunnable, pollConfig.interval * 1000L);
            } else {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    logAnalytics("No internet connection", analyticsKey, analyticsUser);
                }
                SocketEventHolder.SINGLETON.listener.errorReceived(1007, "No internet connection");
            }
        }
    
    }
    /**
     * Any failure, such as a null activity or analytics client, is caught and only written to the
     * local log.
     */
    public final void logAnalytics(String message, String analyticsKey, String analyticsUser) {
        try {
            analytics.log(SocketLogger.getAnalyticsString(activity.getApplicationContext(), "upi_socket", message, analyticsKey, analyticsUser));
        } catch (Exception e) {
            SocketLogger.log("Class analyticsLogging: keyupi_socket value" + message + " " + e.getMessage());
        }
    }
    
    /**
     * Number of poll attempts that fit in the timeout: timeout 60 with interval 5 gives 12, and
     * the quotient is truncated to int. Any exception, such as from a null pollConfig, returns 0.
     */
    public final int getAttemptCount() {
        // Count data
        int attemptCount = 0;
        try {
            int timeOut = (int) (pollConfig.timeout / pollConfig.interval);
            attemptCount = timeOut;
        } catch (Exception e) {
            SocketLogger.log("socketPayuInfo" + e.getMessage());
        }
        return attemptCount;
    }
    
    @Override
    public final void onPayuNetworkAsyncTaskResponse(String response, String requestType) {

        // Replies are handled only when verifyListener is set; otherwise they are dropped after an
        // analytics note.
        if (verifyListener != null) {

            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                analytics.log(SocketLogger.getAnalyticsString(activity.getApplicationContext(), "upi_socket", "webServiceType_" + requestType + "_Response_" + response, analyticsKey, analyticsUser));
            }

            // Only FINISH and VERIFY are handled; any other requestType does nothing.
            switch (requestType) {

                case "FINISH":
                    // A FINISH reply starts a fresh force cycle for any later VERIFY polling.
                    forceCurrent = 1;
                    SocketLogger.log("Finish response " + response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Result received in the response
                        if (jsonResponse.has("result")) {
                            // If the payment status pending we will start polling again
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonResponse.getString("result").toLowerCase())) {
                                // If either is null, as after stopPolling, a pending FINISH does
                                // not reschedule and falls through to the stop-and-finish steps
                                // below.
                                if (pollRunnable != null && pollHandler != null) {
                                    pollHandler.postDelayed(pollRunnable, pollConfig.interval * 1000L);
                                    break;
                                }
                            } else {
                                // Final result is received
                                if (verifyListener != null) {
                                    String result = jsonResponse.get("result").toString();
                                    // The result field holds Base64 text; the decoded bytes become
                                    // a String with the platform default charset and are reported
                                    // as successful.
                                    verifyListener.getVerifyResponse(true, new String(Base64.decode(result, Base64.DEFAULT)));
                                    stopPolling();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed FINISH reply reports 1003 and still reaches the
                        // stop-and-finish steps.
                        SocketEventHolder.SINGLETON.listener.errorReceived(1003, "Server Error while finishing");
                        SocketLogger.log("Jsonexception " + e.getMessage());
                    }
                    // Runs on every FINISH path except a rescheduled pending one, and is followed by
                    // closing the activity.
                    stopPolling();

                    // The activity is finished only while it is still alive, so a repeat FINISH
                    // reply does not call finish on it again.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                    break;

                case "VERIFY":
                    // A null VERIFY reply schedules nothing, so this path sends no further
                    // request.
                    if (response != null) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // A reply without a result field counts as pending and is polled again
                            // after the interval.
                            if (jsonResponse.has("result")) {

                                if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonResponse.getString("result").toLowerCase())) {
                                    // Will continue polling again

                                    if (pollRunnable != null && pollHandler != null) {
                                        pollHandler.postDelayed(pollRunnable, pollConfig.interval * 1000L);
                                    }
                                } else {
                                    // A final status is delivered, and then stopPolling keeps any
                                    // later guarded reschedule from firing.
                                    if (verifyListener != null) {
                                        String result = jsonResponse.get("result").toString();
                                        verifyListener.getVerifyResponse(true, new String(Base64.decode(result, Base64.DEFAULT)));
                                        stopPolling();
                                    }
                                }
                            } else {
                                if (pollRunnable != null && pollHandler != null) {
                                    pollHandler.postDelayed(pollRunnable, pollConfig.interval * 1000L);
                                }
                            }
                        } catch (JSONException e) {
                            // fail transaction
                            PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
                            // A parse failure reports 1003, and the stopPolling call below ends
                            // polling for good.
                            if (listener != null) {
                                listener.errorReceived(1003, e.getMessage());
                            }
                            SocketLogger.log("Jsonexception " + e.getMessage());
                            stopPolling();
                        }
                    }
                    break;
            }

        } else {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // The message always ends in true, since this branch runs only when verifyListener
                // is null.
                logAnalytics("iVerifyResponse " + (verifyListener == null), analyticsKey, analyticsUser);
            }
        }
    }
    
    @Override
    public final void onTranscationCancelled() {
        // Scheduled polls are cleared before the shared listener is told, so nothing is still
        // scheduled when it learns of the cancel.
        logAnalytics("_onTranscationCancelled", analyticsKey, analyticsUser);
        // Closing webservice interactions
        stopPolling();
        PayUSocketEventListener listener = SocketEventHolder.SINGLETON.listener;
        if (listener != null) {
            listener.transactionCancelled();
        }
    }
    
}
