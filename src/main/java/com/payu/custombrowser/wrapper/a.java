/*
 * Bridges the browser flow to a UPI library that is reached only through reflection. O builds the
 * library's UpiWrapper around the handler h and keeps it in c, and M and
 * PackageListDialogFragment.verifyVpa then call methods on c looked up by name. The library
 * reports back by invoking h, which matches the method name, logs an analytics event through N
 * when a config f is set, updates the payment options held by b.SINGLETON, and relays the call to
 * the merchant callback kept in the inherited b_4. Outbound calls refresh b_4 from the singleton
 * and make sure O has run.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.compose.material.ripple.n;
import androidx.compose.material3.D;
import androidx.compose.runtime.s0;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.b;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.custombrowser.util.d;
import com.payu.payuanalytics.analytics.model.c;
import com.payu.payuanalytics.analytics.model.f;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class a extends n {
    /**
     * The UpiWrapper instance built by O around h; it is null until O first succeeds and is
     * replaced on each later successful O.
     */
    public Object c;
    /**
     * Event sink that N hands every analytics event to.
     */
    public f d_3;
    /**
     * Activity passed as the context for every analytics event the handler logs.
     */
    public Activity e;
    /**
     * A non-null config is the condition for every analytics call in the handler; it is passed
     * with g to D.k together with the names "key" and "txnId".
     */
    public CustomBrowserConfig f;
    public com.payu.custombrowser.util.a g;
    // Receives the callbacks of the reflectively loaded UPI SDK and forwards them to the merchant callback
    public final InvocationHandler h = new InvocationHandler() {
        @Override // java.lang.reflect.InvocationHandler
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            a upiWrapperBridge = a.this;
            // Branches are picked by method name, ignoring case, whatever interface was proxied,
            // so "ONPAYMENTSUCCESS" and "onPaymentSuccess" reach the same branch.
            boolean equalsIgnoreCase = method.getName().equalsIgnoreCase("onPaymentOptionSuccess");
            if (equalsIgnoreCase) {
                d.l("Class Name: " + getClass().getCanonicalName() + "   Success cb UpiWrapper " + args[0]);
                // The analytics event goes out before the merchant callback is invoked.
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "success_transaction", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                // The merchant callback is optional in this chain; args[0] is turned into text by
                // concatenation, so a null argument arrives as "null".
                if (a.this.b_4 != null) {
                    ((PayUCustomBrowserCallback) a.this.b_4).onPaymentSuccess("" + args[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                d.l("Failure cb Upiwrapper " + args[0]);
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                d.l("Class Name: " + getClass().getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) upiWrapperBridge.b_4);
                if (a.this.b_4 != null) {
                    ((PayUCustomBrowserCallback) a.this.b_4).onPaymentFailure("" + args[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                d.l("Failure cb Upiwrapper " + args[0]);
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "failure_transaction_onUpiErrorReceived", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                d.l("Class Name: " + getClass().getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) upiWrapperBridge.b_4);
                // args[0] must be an Integer error code, and args[1] is turned into text as the
                // message; a non-Integer first argument throws ClassCastException out of invoke.
                if (a.this.b_4 != null) {
                    ((PayUCustomBrowserCallback) a.this.b_4).onCBErrorReceived((Integer) args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "Payment Option cbInit Success");
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "_onPaymentOptionInitialisationSuccess", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                // Initialisation success is always reported as PHONEPE being available, and the
                // singleton then records PHONEPE.
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                d.l("Class Name: " + getClass().getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(true);
                if (a.this.b_4 != null) {
                    ((PayUCustomBrowserCallback) a.this.b_4).isPaymentOptionAvailable(customBrowserResultData);
                }
                b.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
                // Early return: none of the name checks further down run for this call.
                return null;
            } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "isPaymentOptionAvailable", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                d.l("Class Name: " + getClass().getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
                CustomBrowserResultData customBrowserResultData2 = new CustomBrowserResultData();
                d.l("Class Name: " + getClass().getCanonicalName() + "paymentoption available cb type>> " + args[1] + ((Boolean) args[0]));
                // Names are matched exactly and case-sensitively: "PPINTENT" gives PHONEPE,
                // "SAMPAY" gives SAMSUNGPAY, "Tez" gives TEZ; any other name, such as "tez",
                // leaves the option at the new object's default.
                if (args[1].toString().equals("PPINTENT")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.PHONEPE);
                } else if (args[1].toString().equals("SAMPAY")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.SAMSUNGPAY);
                } else if (args[1].toString().equals("Tez")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.TEZ);
                }
                // For args (true, "SAMPAY") the result reports SAMSUNGPAY as available, the
                // singleton records SAMSUNGPAY, and the error message is the raw name "SAMPAY".
                customBrowserResultData2.setPaymentOptionAvailable((Boolean) args[0]);
                b.SINGLETON.setPaymentOption(customBrowserResultData2.getPaymentOption());
                customBrowserResultData2.setErrorMessage(args[1] + "");
                if (a.this.b_4 != null) {
                    ((PayUCustomBrowserCallback) a.this.b_4).isPaymentOptionAvailable(customBrowserResultData2);
                }
            }
            // This check stands apart from the chain above, so it runs after that chain for every
            // name that did not return early.
            if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "failure_transaction_onPaymentFailure", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                if (a.this.b_4 != null) {
                    ((PayUCustomBrowserCallback) a.this.b_4).onPaymentFailure(s0.j(new StringBuilder(), args[0], ""), args[1] + "");
                }
            }
            // From here on the branches call b_4 without a null check, so a callback must already
            // be registered before the library sends these names.
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "success_transaction", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                ((PayUCustomBrowserCallback) a.this.b_4).onPaymentSuccess(s0.j(new StringBuilder(), args[0], ""), args[1] + "");
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "onPaymentTerminate", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                d.l("Class Name: " + getClass().getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
                ((PayUCustomBrowserCallback) a.this.b_4).onPaymentTerminate();
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "onPaymentOptionInitialisationSuccess", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                d.l("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
                CustomBrowserResultData customBrowserResultData3 = new CustomBrowserResultData();
                customBrowserResultData3.setPaymentOption(PaymentOption.PHONEPE);
                customBrowserResultData3.setPaymentOptionAvailable(true);
                ((PayUCustomBrowserCallback) a.this.b_4).isPaymentOptionAvailable(customBrowserResultData3);
                b.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                if (a.this.f != null) {
                    a.this.N(a.this.e, "trxn_status", "onPaymentOptionInitialisationFailure", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                d.l("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);
                CustomBrowserResultData customBrowserResultData4 = new CustomBrowserResultData();
                // args[1] must be a String or null; with null the option keeps its default and the
                // error message becomes "null".
                String description = (String) args[1];
                if (description != null) {
                    d.l("Check description " + description.toLowerCase());
                    // Substring checks on the lower-cased text run in this order, so "PPINTENT not
                    // installed" becomes "ppintent not installed" and picks PHONEPE, while a text
                    // containing both "tez" and "ppintent" picks TEZ.
                    String lowerCase = description.toLowerCase();
                    if (lowerCase.contains("tez")) {
                        customBrowserResultData4.setPaymentOption(PaymentOption.TEZ);
                    } else if (lowerCase.contains("ppintent")) {
                        customBrowserResultData4.setPaymentOption(PaymentOption.PHONEPE);
                    } else if (lowerCase.contains("sampay")) {
                        customBrowserResultData4.setPaymentOption(PaymentOption.SAMSUNGPAY);
                    }
                }
                // The option is dropped from the singleton before the merchant is told it is
                // unavailable.
                b.SINGLETON.removePaymentOption(customBrowserResultData4.getPaymentOption());
                customBrowserResultData4.setPaymentOptionAvailable(false);
                customBrowserResultData4.setErrorMessage(args[1] + "");
                ((PayUCustomBrowserCallback) a.this.b_4).isPaymentOptionAvailable(customBrowserResultData4);
            } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "Check Validilty upiwrapper cb");
                // The merchant answers through this fragment's verifyVpa, which builds its own
                // wrapper and library instance rather than reusing this one.
                PackageListDialogFragment packageListDialogFragment = new PackageListDialogFragment();
                ((PayUCustomBrowserCallback) a.this.b_4).onVpaEntered(args[0] + "", packageListDialogFragment);
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "On Back Approve");
                if (a.this.f != null) {
                    a.this.N(a.this.e, "user_input", "back_button_ok", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                ((PayUCustomBrowserCallback) a.this.b_4).onBackApprove();
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "On Back Dismiss");
                if (a.this.f != null) {
                    a.this.N(a.this.e, "user_input", "back_button_cancel", null, D.k(a.this.f, a.this.g, "key"), D.k(a.this.f, a.this.g, "txnId"));
                }
                ((PayUCustomBrowserCallback) a.this.b_4).onBackDismiss();
            } else if (method.getName().equalsIgnoreCase("onBackButton")) {
                d.l("Class Name: " + getClass().getCanonicalName() + "On Back Button");
                ((PayUCustomBrowserCallback) a.this.b_4).onBackButton((AlertDialog.Builder) args[0]);
            }
            // Every call that gets this far returns null, whether or not its name matched.
            return null;
        }
    };

    public a() {
        super(7);
    }

    /**
     * Asks the library about payment availability: refreshes b_4, rebuilds c through O, looks up
     * checkForPaymentAvailability(Context, String, String, String, String) and invokes it with the
     * strings reordered to primary, secondary, paymentType, trailing. Only one analytics event is
     * logged, either the available or the not-available one.
     */
    public void M(Context context, String primary, String trailing, String secondary, String paymentType) {
        d.l("paymentType " + paymentType);
        // The analytics object is obtained before the try so that both the success path and the
        // catch can log through it.
        c analytics = com.payu.custombrowser.a.a(context);
        // b_4 is overwritten only when a callback is registered; otherwise any earlier value
        // stays.
        if (b.SINGLETON.getPayuCustomBrowserCallback() != null) {
            b_4 = b.SINGLETON.getPayuCustomBrowserCallback();
        }
        try {
            // O catches its own errors, so a failed load leaves c as it was; if c is still null
            // the lookup below throws and the catch logs the not-available event.
            O();
            c.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class).invoke(c, context, primary, secondary, paymentType, trailing);
            // Logged only after invoke returns normally; an exception thrown inside the library
            // method arrives wrapped in InvocationTargetException and takes the catch path
            // instead.
            analytics.d(com.payu.custombrowser.util.a.d(context, "cb_loader_type", getClass().getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            d.l("Class Name: " + getClass().getCanonicalName() + " Exception catch " + e.getMessage());
            analytics.d(com.payu.custombrowser.util.a.d(context, "cb_loader_type", getClass().getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    /**
     * Builds one event from the six values through util.a.d and hands it to d_3; extra fills two
     * of the argument slots. An exception here, such as from a null context or an unset d_3, is
     * logged with the key and value instead of propagating, so the handler carries on.
     */
    public void N(Context context, String eventKey, String eventValue, String extra, String merchantKey, String txnId) {
        try {
            this.d_3.d(com.payu.custombrowser.util.a.d(context.getApplicationContext(), eventKey, eventValue, extra, merchantKey, txnId, extra));
        } catch (Exception e) {
            d.l(D.l("Class analyticsLogging: key", eventKey, " value", eventValue, " ") + e.getMessage());
        }
    }

    // Loads the UPI SDK by reflection so that it stays an optional dependency
    public void O() {
        try {
            // Loaded through this class's own loader; a missing class or a missing constructor
            // taking an InvocationHandler ends in the catch with c unchanged.
            Constructor<?> declaredConstructor = a.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper").getDeclaredConstructor(InvocationHandler.class);
            // Needed when the constructor is not public, since newInstance would otherwise throw
            // IllegalAccessException.
            declaredConstructor.setAccessible(true);
            // Passing h means every callback the library makes on its handler arrives in h's
            // invoke.
            this.c = declaredConstructor.newInstance(this.h);
            d.l("Class Name: " + getClass().getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            d.l("Class Name: " + getClass().getCanonicalName() + "Exception " + e.getMessage());
        }
    }
}
