/*
 * Hands a hash from the merchant to the UPI library's verifyVpa: each call builds a new wrapper,
 * copies in the registered callback, has the wrapper load the library, then invokes verifyVpa on
 * it by reflection.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.b;
import com.payu.custombrowser.util.d;

public class PackageListDialogFragment {
    public void verifyVpa(String hash) {
        com.payu.custombrowser.wrapper.a upiWrapperBridge = new com.payu.custombrowser.wrapper.a();
        try {
            d.l("Class Name: " + upiWrapperBridge.getClass().getCanonicalName() + "verifyVpa called with Hash" + hash);
            if (b.SINGLETON.getPayuCustomBrowserCallback() != null) {
                upiWrapperBridge.b_4 = b.SINGLETON.getPayuCustomBrowserCallback();
            }
            // If loading fails inside O, c stays null and the reflective call below throws into
            // the catch.
            if (upiWrapperBridge.c == null) {
                upiWrapperBridge.O();
            }
            upiWrapperBridge.c.getClass().getMethod("verifyVpa", String.class).invoke(upiWrapperBridge.c, hash);
        } catch (Exception e) {
            d.l("Class Name: " + upiWrapperBridge.getClass().getCanonicalName() + "Exception make payment " + e.getMessage());
            d.l("Class Name: " + upiWrapperBridge.getClass().getCanonicalName() + "Cause make payment " + e.getCause());
        }
    }
}
