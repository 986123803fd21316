package com.valmerix;

import com.valmerix.Course.SubCourseInjector;
import com.valmerix.Course.CourseActivityInjector;
import com.valmerix.activity.ActivityAccessEntryPoint;
import com.valmerix.activity.ActivityBindingEntryPoint;
import com.valmerix.activity.ActivityComponentEntryPoint;
import com.valmerix.activity.ActivityContributionEntryPoint;
import com.valmerix.activity.ActivityDependencyEntryPoint;
import com.valmerix.activity.ActivityEntryPoint;
import com.valmerix.activity.ActivityGeneratedInjector;
import com.valmerix.activity.ActivityGraphEntryPoint;
import com.valmerix.activity.ActivityHiltEntryPoint;
import com.valmerix.activity.ActivityInjectionEntryPoint;
import com.valmerix.activity.ActivityInjectionTarget;
import com.valmerix.activity.ActivityInjector;
import com.valmerix.activity.ActivityMembersInjector;
import com.valmerix.activity.ActivityModuleEntryPoint;
import com.valmerix.activity.ActivityProvisionEntryPoint;
import com.valmerix.activity.ActivityScopedEntryPoint;
import com.valmerix.activity.SubCourseActivity__Injector;
import com.valmerix.activity.ActivityComponent;
import com.valmerix.contentLearn.DocViewerInjector;
import com.valmerix.home.HomeActivityInjector;
import com.valmerix.payment.ui.PaymentActivityComponent;
import com.valmerix.payment.ui.PaymentUiEntryPoint;
import com.valmerix.signin_signup.ui.ForgotPasswordComponent;
import com.valmerix.signin_signup.ui.LoginActivityInjector;
import com.valmerix.signin_signup.ui.SigninSignupEntryPoint;
import com.valmerix.signin_signup.ui.SigninSignupInjector;
import com.valmerix.signin_signup.ui.SliderComponent;
import com.valmerix.ui.FlashCardActivityComponent;
import com.valmerix.ui.activities.CongratulationActivityComponent;
import com.valmerix.ui.activities.EditProfileActivityComponent;
import com.valmerix.ui.activities.NewCompProfileActivityComponent;
import com.valmerix.ui.activities.UiActivitiesEntryPoint;
import com.valmerix.ui.fragments.UiFragmentsEntryPoint;
import com.valmerix.ui.gifting.ui.GiftingEntryPoint;

/**
 * One activity component type implements every activity injector and entry point, so any activity
 * can cast its component to the interface it needs.
 */
public abstract class ActivityComponentBase implements CourseActivityInjector, SubCourseInjector,
        PaymentCardsActivityInjector,
        ActivityEntryPoint,
        ActivityInjector,
        ActivityMembersInjector,
        ActivityGeneratedInjector,
        ActivityComponentEntryPoint,
        ActivityInjectionEntryPoint,
        ActivityScopedEntryPoint,
        ActivityBindingEntryPoint,
        ActivityDependencyEntryPoint,
        ActivityProvisionEntryPoint,
        ActivityGraphEntryPoint,
        ActivityComponent,
        ActivityInjectionTarget,
        SubCourseActivity__Injector,
        ActivityHiltEntryPoint,
        ActivityContributionEntryPoint,
        ActivityModuleEntryPoint,
        ActivityAccessEntryPoint,
        DocViewerInjector,
        HomeActivityInjector,
        PaymentActivityComponent,
        PaymentUiEntryPoint,
        ForgotPasswordComponent,
        LoginActivityInjector,
        SigninSignupEntryPoint,
        SigninSignupInjector,
        SliderComponent,
        FlashCardActivityComponent,
        UiActivitiesEntryPoint,
        EditProfileActivityComponent,
        NewCompProfileActivityComponent,
        CongratulationActivityComponent,
        UiFragmentsEntryPoint,
        GiftingEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
