// Stand-in for the resource table of the Truecaller sign-in SDK (package com.truecaller.android.sdk, not
// served by any registry). The SDK's own views never show here (the TcSdk stand-in opens no UI), so
// these ids name no resource of the app: the values lie outside the app's package id (0x7f).
package com.truecaller.android.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int textDisclaimerContainer = 0x7e010001;

        private id() {
        }
    }

    public static final class string {
        public static final int sdk_disclaimer_url = 0x7e020001;

        private string() {
        }
    }
}
