/*
 * Acts as the activity-level component. Its injector methods build MainRepository instances from
 * the singleton component's API service provider and assign them to activity fields. It also
 * creates fragment components that point back to it and supplies the view-model factory factory.
 * Every call to provideMainRepository builds a new repository, so no repository is shared between
 * activities or between calls. The view-model path starts in getHiltInternalFactoryFactory, which
 * fixes the set of allowed view-model class names. It then runs through a
 * ViewModelComponentBuilder whose build creates a ViewModelFactoryImpl from both parent
 * components.
 */
package com.valmerix;

import com.valmerix.Course.CourseActivity;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.activity.CourseActivity_Depricated;
import com.valmerix.activity.HomeActivity_Depriicated;
import com.valmerix.activity.PaymentOptionActivity_Depricated_;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.SubscriptionInfinityScreen;
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated;
import com.valmerix.activity.SubscriptionPaymentBaseClass;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;
import com.valmerix.remote.repository.MainRepository;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Retained component this activity component was built from; it is passed unchanged into each
     * ViewModelFactoryImpl.
     */
    public final ApplicationComponentImpl activityRetainedComponent;
    /**
     * Self-reference handed to each FragmentComponentImpl, so that fragments reach
     * provideMainRepository and the factory factory through it.
     */
    public final ActivityComponentImpl selfComponent=this;
    /**
     * Root component; its apiServiceProvider supplies the API service for every MainRepository
     * built here.
     */
    public final AppComponent singletonComponent;

    public ActivityComponentImpl(AppComponent singletonComponentImpl, ApplicationComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Holds sixteen fully qualified names, one for each provider in ViewModelFactoryImpl. This
        // list is written out separately from that class, so adding a view model means editing
        // both.
        String[] viewModelNames = {"com.valmerix.viewmodels.AnalysisViewModel",
                "com.valmerix.viewholderk.CommonViewModel", "com.valmerix.viewmodels.CongratulationViewModel",
                "com.valmerix.viewmodels.ContentViewModel", "com.valmerix.Course.CourseViewModeln",
                "com.valmerix.viewmodels.DiscussionViewModel",
                "com.valmerix.viewmodels.EditProfileViewModel", "com.valmerix.viewmodels.FlashCardViewModel",
                "com.valmerix.viewmodels.GiftViewModel", "com.valmerix.viewmodels.GroupChatViewModel",
                "com.valmerix.viewmodels.HomeViewModel", "com.valmerix.viewmodels.LearnViewModel",
                "com.valmerix.viewmodels.MyActivityViewModel", "com.valmerix.viewmodels.NewPurchaseViewModel",
                "com.valmerix.viewmodels.QuestionSearchViewModel", "com.valmerix.payment.SubscriptionViewModel"};
        // Each name maps to TRUE, so the map serves as a set of keys. LazyClassKeyMap.of wraps it
        // so it can be looked up by Class.
        java.util.Map<String, Boolean> viewModelKeys = new java.util.HashMap<>();
        for (String name : viewModelNames) {
            viewModelKeys.put(name, Boolean.TRUE);
        }
        // The builder creates the view model component over both parent components.
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder factoryBuilder = new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                return this;
            }

            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
                // The lifecycle is ignored in the same way as the handle.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build creates a new ViewModelFactoryImpl, and with it a new set of sixteen
                // providers.
                return new ViewModelFactoryImpl(singletonComponent, activityRetainedComponent);
            }
        };
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                dagger.internal.LazyClassKeyMap.of(viewModelKeys), factoryBuilder);
    }

    @Override
    public final void injectSubCourseActivity__(SubCourseActivity__ subCourseActivityNew) {
        // The repository is stored in the activity's repository field; the injector methods with a
        // stored assignment work the same way for their own field names.
        subCourseActivityNew.repository = provideMainRepository();
    }

    public final void injectSubscriptionPaymentBaseClass(SubscriptionPaymentBaseClass subscriptionPaymentBaseClass) {
        provideMainRepository();
        // Calling getClass() on the argument throws NullPointerException if the argument is null;
        // no field of the argument is set.
        subscriptionPaymentBaseClass.getClass();
    }

    @Override
    public final void inject(HomeActivity homeActivity) {
        homeActivity.mainRepository = provideMainRepository();
    }

    public final void injectSubscriptionInfinityScreen(SubscriptionInfinityScreen subscriptionInfinityScreen) {
        provideMainRepository();
        subscriptionInfinityScreen.getClass();
    }

    @Override
    public final void injectCourseActivity(CourseActivity_Depricated courseActivity) {
        provideMainRepository();
        courseActivity.getClass();
    }

    @Override
    public final void inject(SubCourseActivity subCourseActivity) {
        subCourseActivity.mainRepository = provideMainRepository();
    }

    @Override
    public final void inject(HomeActivity_Depriicated homeActivityNew) {
        homeActivityNew.mainRepository = provideMainRepository();
    }

    @Override
    public final void injectSubscriptionPaymentActivity_Depricated(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity) {
        subscriptionPaymentActivity.mainRepository = provideMainRepository();
    }

    @Override
    public final void inject(PaymentBaseActivity paymentBaseActivity) {
        provideMainRepository();
        paymentBaseActivity.getClass();
    }

    @Override
    public final void injectPaymentOtherOptionActivity(PaymentOtherOptionActivity paymentOtherOptionActivity) {
        paymentOtherOptionActivity.mainRepository = provideMainRepository();
    }

    public final void injectPaymentOptionActivity_Depricated_(PaymentOptionActivity_Depricated_ paymentOptionActivityDepricated) {
        paymentOptionActivityDepricated.mainRepository = provideMainRepository();
    }

    @Override
    public final void injectSplashActivity(com.valmerix.activity.SplashActivity splashActivity) {
        // Nothing is injected into the splash screen.
        splashActivity.getClass();
    }

    @Override
    public final void injectPaymentCardsActivity(PaymentCardsActivity paymentCardsActivity) {
        paymentCardsActivity.mainRepository = provideMainRepository();
    }

    @Override
    public final void inject(CourseActivity courseActivity) {
        courseActivity.mainRepository = provideMainRepository();
    }

    /**
     * Returns a new builder on each call. The fragment passed to fragment() is not kept, and every
     * FragmentComponentImpl built from it shares this activity component.
     */
    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponentImpl(selfComponent);
            }
        };
    }

    public final MainRepository provideMainRepository() {
        // The API service comes from the singleton provider's get on each call; whether that
        // service instance is shared depends on how that provider is built.
        return new MainRepository(this.singletonComponent.apiServiceProvider.get());
    }
}
