package com.valmerix.activity;

/**
 * A transient sign-up failure is retried with the same login id, type and referral code, unless the
 * user has signed up meanwhile or the screen is closing.
 */
public final class SignupRetryRunnable implements Runnable {
    public final SignupResolver resolver;

    public SignupRetryRunnable(SignupResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        JoinNewCourseActivity activity = resolver.joinActivity;
        if (activity.isSignedUp || activity.isFinishing()) return;
        JoinNewCourseActivity.startSignUp(activity, resolver.loginId, resolver.loginType, resolver.referralCode);
    }
}
