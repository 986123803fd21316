// Stand-in for the Truecaller sign-in SDK's options (com.truecaller.android.sdk, not served): keeps the
// callback and the look settings the app passes.
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

/**
 * Builder collects a context, a callback and integer look settings, and build copies them into
 * package-private final fields; settings never set stay 0 and no value is checked. Among these
 * fields, TcSdk reads only callback, in getAuthorizationCode.
 */
public final class TcSdkOptions {
    final Context context;
    final TcOAuthCallback callback;
    final int buttonColor;
    final int buttonTextColor;
    final int consentHeadingOption;
    final int ctaText;
    final int buttonShapeOptions;
    final int footerType;
    final int consentTitleOption;
    final int sdkOptions;

    private TcSdkOptions(Builder b) {
        context = b.context;
        callback = b.callback;
        buttonColor = b.buttonColor;
        buttonTextColor = b.buttonTextColor;
        consentHeadingOption = b.consentHeadingOption;
        ctaText = b.ctaText;
        buttonShapeOptions = b.buttonShapeOptions;
        footerType = b.footerType;
        consentTitleOption = b.consentTitleOption;
        sdkOptions = b.sdkOptions;
    }

    public static final class Builder {
        private final Context context;
        private final TcOAuthCallback callback;
        private int buttonColor;
        private int buttonTextColor;
        private int consentHeadingOption;
        private int ctaText;
        private int buttonShapeOptions;
        private int footerType;
        private int consentTitleOption;
        private int sdkOptions;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder buttonColor(int color) {
            buttonColor = color;
            return this;
        }

        public Builder buttonTextColor(int color) {
            buttonTextColor = color;
            return this;
        }

        public Builder consentHeadingOption(int option) {
            consentHeadingOption = option;
            return this;
        }

        public Builder ctaText(int option) {
            ctaText = option;
            return this;
        }

        public Builder buttonShapeOptions(int option) {
            buttonShapeOptions = option;
            return this;
        }

        public Builder footerType(int option) {
            footerType = option;
            return this;
        }

        public Builder consentTitleOption(int option) {
            consentTitleOption = option;
            return this;
        }

        public Builder sdkOptions(int option) {
            sdkOptions = option;
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
