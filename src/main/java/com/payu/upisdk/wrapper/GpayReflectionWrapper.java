/*
 * Drives a GPay payment integration that is loaded by class name at run time, with no compile-time
 * reference to it. createGpayInstance builds com.payu.gpay.GPayWrapper through its constructor
 * that takes an InvocationHandler and passes it callbackHandler; later steps call its methods
 * reflectively by name. callbackHandler routes each incoming call by method name to the shared
 * PayUUPICallback and keeps the TEZ entry in UpiSdkState's payment options in step. makePayment
 * stores the activity, config, helper and analytics client that logTransactionStatus reads, so
 * status logging is skipped until a payment has started.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.AnalyticsClient;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.UpiRequestHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class GpayReflectionWrapper extends UpiWrapperBase {
    
    /**
     * Instance of the loaded GPayWrapper class, held as Object because every access goes through
     * reflection; it is null until createGpayInstance succeeds.
     */
    public Object gpayWrapper;
    public UpiConfig upiConfig;
    /**
     * A weak reference does not keep the payment activity alive; logTransactionStatus skips
     * logging once the reference is cleared.
     */
    public WeakReference<Activity> activityRef;
    public UpiRequestHelper upiUtils;
    public AnalyticsClient analytics;

    /* Possible trxn statuses updates using this callback
     **/
    public final InvocationHandler callbackHandler = new InvocationHandler() {
        
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            // Methods are matched by name ignoring case, and an unmatched name is ignored; every
            // call returns null. Arguments become strings with + "", so a null id arrives as the
            // text null.
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                logTransactionStatus(GpayReflectionWrapper.this, "success_transaction_upi_sdk_gpay");
                if (callback != null) {
                    callback.onPaymentSuccess(args[0] + "", args[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                logTransactionStatus(GpayReflectionWrapper.this, "failure_transaction_upi_sdk_gpay");
                UpiLogger.log("Classname :" + getClass().getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (callback != null) {
                    callback.onPaymentFailure(args[0] + "", args[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk GpayWrapper");
                logTransactionStatus(GpayReflectionWrapper.this, "onPaymentInitialisationSuccess");
                if (callback != null) {
                    // Init success reports TEZ available and adds its name to the shared payment
                    // options, while init failure below removes it, so the entry follows the
                    // latest result.
                    callback.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                UpiSdkState.SINGLETON.paymentOptions.add(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                logTransactionStatus(GpayReflectionWrapper.this, "onPaymentInitialisationFailure");
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + callback);
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
                }
                UpiSdkState.SINGLETON.paymentOptions.remove(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                logTransactionStatus(GpayReflectionWrapper.this, "onGpayErrorReceived");
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + callback);
                UpiLogger.log("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (callback != null) {
                    // args[0] must be an Integer; any other type makes the cast throw
                    // ClassCastException out of invoke.
                    callback.onUpiErrorReceived((Integer) args[0], args[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                logTransactionStatus(GpayReflectionWrapper.this, "onBackApprove");
                if (callback != null) {
                    callback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                logTransactionStatus(GpayReflectionWrapper.this, "onBackDismiss");
                if (callback != null) {
                    callback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                logTransactionStatus(GpayReflectionWrapper.this, "onPaymentTerminate");
                if (callback != null) {
                    callback.onPaymentTerminate();
                }
            }
            return null;
        }
    };

    /* Log the trxn status
     **/
    public static void logTransactionStatus(GpayReflectionWrapper wrapper, String status) {
        // Logs only while the referenced activity is alive. key and txnId are read from the
        // config's post data, and any failure, such as upiConfig or analytics still being null, is
        // caught and only written to the local log.
        try {
            if (wrapper.activityRef != null && wrapper.activityRef.get() != null && !wrapper.activityRef.get().isFinishing() && !wrapper.activityRef.get().isDestroyed()) {
                wrapper.analytics.log(UpiRequestHelper.getAnalyticsString(wrapper.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", status, wrapper.upiUtils.getValueFromPostData(wrapper.upiConfig.getPayuPostData(), "key"), wrapper.upiUtils.getValueFromPostData(wrapper.upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            UpiLogger.log("Class analyticsLogging: trxn_status_upi_sdk" + " " + status + " " + e.getMessage());
        }
    }

    /* Method to check if GPay payment option is available
     **/
    @Override
    public final void checkForPaymentOptionAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) throws Exception {
        // Takes the shared callback when one is registered; otherwise the previously set callback
        // stays.
        PayUUPICallback cb = UpiSdkState.SINGLETON.cbListener;
        if (cb != null){
            callback = cb;
        }
        // creating a gpay instance
        try {
            // Unlike makePayment, this always builds a fresh wrapper instance and replaces any
            // earlier one.
            createGpayInstance();
            UpiLogger.log("Class Name: " + GpayReflectionWrapper.class.getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key " + merchantKey + "\nUser credentials " + userCredentials);
            // Calling method to check if Gpay is available in the device
            Class cls = gpayWrapper.getClass();
            // The target must have a public checkForPaymentAvailability(Context, String, String,
            // String); if it is missing, getMethod throws NoSuchMethodException, which is wrapped
            // below. The return value is discarded, and availability reaches callback through the
            // handler's initialisation branches.
            Method method = cls.getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class);
            // Invoking the method
            Object obj = method.invoke(gpayWrapper, context, paymentOptionHash, merchantKey, userCredentials);
        } catch (Exception e) {
            // Every failure is rethrown wrapped in a plain Exception; an error thrown inside the
            // target arrives as InvocationTargetException, so its own exception sits two getCause
            // levels down.
            UpiLogger.log("Class Name: " + GpayReflectionWrapper.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    /* Method to make payment using GPay
     **/
    public final void makePayment(Activity activity, UpiConfig config) throws Exception {

        try {
            PayUUPICallback cb = UpiSdkState.SINGLETON.cbListener;
            if (cb != null){
                callback = cb;
            }
            // creating a gpay instance
            if (gpayWrapper == null) {
                // Reuses an instance left by an earlier availability check, so the handler wired
                // in then receives this payment's callbacks.
                createGpayInstance();
            }

            // logTransactionStatus needs these four fields, so the handler's status logging works
            // only from this point on.
            activityRef = new WeakReference<>(activity);
            upiUtils = new UpiRequestHelper();
            upiConfig = config;
            analytics = UpiLogger.getAnalytics(activity.getApplicationContext());

            // Calling method to make payment in the device
            UpiLogger.log("Class Name: " + GpayReflectionWrapper.class.getCanonicalName() + " Postdata " + config.getPayuPostData());
            // Passes the callback version and a fixed SDK version string to
            // upiUtils.setFieldValue, each with the GPay class name and a field name.
            upiUtils.setFieldValue("com.payu.gpay.GPay", Upi.cbVersion, "cb_version_name");
            upiUtils.setFieldValue("com.payu.gpay.GPay", "1.6.21", "upi_sdk_version");

            Class cls = gpayWrapper.getClass();
            // Looks up the public makePayment(Activity, String, View); the string is the raw PayU
            // post data and the view is the config's custom progress dialog view.
            Method method = cls.getMethod("makePayment", Activity.class, String.class, View.class);
            // Invoking the method
            Object obj = method.invoke(gpayWrapper, activity, config.getPayuPostData(), config.getProgressDialogCustomView());
            // The analytics entry is written only if the activity is still alive after the
            // reflective call returns.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                analytics.log(UpiRequestHelper.getAnalyticsString(activity.getApplicationContext(), "trxn_status_upi_sdk", "gpaywrapper_makePayment", upiUtils.getValueFromPostData(config.getPayuPostData(), "key"), upiUtils.getValueFromPostData(config.getPayuPostData(), "txnId")));
            }

        } catch (Exception e) {
            UpiLogger.log("Class name " + GpayReflectionWrapper.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    /* Method to initialize GPay wrapper instance
     **/
    public final void createGpayInstance() throws Exception {

        try {
            // Loads the class through this class's own loader; if it is absent, the
            // ClassNotFoundException is wrapped and rethrown.
            Class clazz = getClass().getClassLoader().loadClass("com.payu.gpay.GPayWrapper");
            // Gettting cls constructor with callback handler as parameter
            Constructor constructor = clazz.getDeclaredConstructor(InvocationHandler.class);
            // setAccessible lets a non-public constructor be used.
            constructor.setAccessible(true);
            // Calling the newInstance method
            gpayWrapper = constructor.newInstance(callbackHandler);
        } catch (Exception e) {
            UpiLogger.log("Class name " + GpayReflectionWrapper.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }
}
