/*
 * Gathers every injector and entry-point interface the activity-level Hilt component must satisfy
 * into one abstract type with no members of its own. ActivityComponentImpl extends it, so one
 * object can be cast to any of these interfaces. Activities obtain that object through
 * generatedComponent() and cast it to their own injector type. ActivityInjectionCallback does this
 * for PaymentCardsActivityInjector, SubCourseActivity__Injector and LoginActivityInjector.
 */
package com.valmerix;

/**
 * Removing an interface from this list makes the matching cast in that activity's injection path
 * throw ClassCastException at run time instead of failing to compile.
 */
public abstract class ActivityComponentBase implements com.valmerix.Course.CourseActivityInjector,
        com.valmerix.Course.SubCourseInjector,
        PaymentCardsActivityInjector,
        com.valmerix.activity.CourseActivityInjector,
        com.valmerix.activity.HomeActivityDeprecatedInjector,
        com.valmerix.activity.SplashActivityInjector,
        com.valmerix.activity.SubCourseActivity__Injector,
        com.valmerix.activity.SubscriptionPaymentActivity_Depricated_GeneratedInjector,
        com.valmerix.activity.TestResultInjector,
        com.valmerix.contentLearn.DocViewerInjector,
        com.valmerix.home.HomeActivityInjector,
        com.valmerix.payment.ui.PaymentActivityComponent,
        com.valmerix.payment.ui.PaymentOtherOptionInjector,
        com.valmerix.signin_signup.ui.ForgotPasswordComponent,
        com.valmerix.signin_signup.ui.LoginActivityInjector,
        com.valmerix.signin_signup.ui.NewSignUpActivity_GeneratedInjector,
        com.valmerix.signin_signup.ui.SignUpComponent,
        com.valmerix.signin_signup.ui.SliderComponent,
        com.valmerix.ui.FlashCardActivityComponent,
        com.valmerix.ui.activities.CongratulationActivityComponent,
        com.valmerix.ui.activities.CongratulationScreenActivityInjector,
        com.valmerix.ui.activities.EditProfileActivityComponent,
        com.valmerix.ui.activities.NewCompProfileActivityComponent,
        com.valmerix.ui.activities.PurchasesActivityInjector,
        com.valmerix.ui.fragments.BaseFragActivity_GeneratedInjector,
        com.valmerix.ui.gifting.ui.GiftMainActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
