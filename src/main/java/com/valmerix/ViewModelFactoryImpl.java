/*
 * View-model component that creates each view model on demand. Sixteen ViewModelSupplier providers
 * share this factory and switch on a fixed integer id to choose a constructor. getHiltViewModelMap
 * publishes them under fully qualified class names. Twelve of the constructors receive a new
 * MainRepository built from the singleton component's API service. Nothing is cached here, so
 * every get returns a new view model; keeping one instance per owner is left to whatever calls
 * these providers.
 */
package com.valmerix;

import androidx.lifecycle.MutableLiveData;

import com.valmerix.Course.CourseViewModeln;
import com.valmerix.payment.SubscriptionViewModel;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.viewholderk.CommonViewModel;
import com.valmerix.viewmodels.AnalysisViewModel;
import com.valmerix.viewmodels.CongratulationViewModel;
import com.valmerix.viewmodels.ContentViewModel;
import com.valmerix.viewmodels.DiscussionViewModel;
import com.valmerix.viewmodels.EditProfileViewModel;
import com.valmerix.viewmodels.FlashCardViewModel;
import com.valmerix.viewmodels.GiftViewModel;
import com.valmerix.viewmodels.GroupChatViewModel;
import com.valmerix.viewmodels.HomeViewModel;
import com.valmerix.viewmodels.LearnViewModel;
import com.valmerix.viewmodels.MyActivityViewModel;
import com.valmerix.viewmodels.NewPurchaseViewModel;
import com.valmerix.viewmodels.QuestionSearchViewModel;

/**
 * Covers the unchecked (T) casts in ViewModelSupplier.get.
 */
@SuppressWarnings("unchecked")
public final class ViewModelFactoryImpl extends HiltLifecycleBase {
    /**
     * Root component; createMainRepository reads its apiServiceProvider.
     */
    public final AppComponent singletonComponent;
    /**
     * There is one provider field for each view model. Every field is a ViewModelSupplier over
     * this factory, and they differ only in their id.
     */
    public final ViewModelSupplier<AnalysisViewModel> analysisProvider;
    public final ViewModelSupplier<CommonViewModel> commonProvider;
    public final ViewModelSupplier<CongratulationViewModel> congratulationProvider;
    public final ViewModelSupplier<ContentViewModel> contentProvider;
    public final ViewModelSupplier<CourseViewModeln> courseProvider;
    public final ViewModelSupplier<DiscussionViewModel> discussionProvider;
    public final ViewModelSupplier<EditProfileViewModel> editProfileProvider;
    public final ViewModelSupplier<FlashCardViewModel> flashCardProvider;
    public final ViewModelSupplier<GiftViewModel> giftProvider;
    public final ViewModelSupplier<GroupChatViewModel> groupChatProvider;
    public final ViewModelSupplier<HomeViewModel> homeProvider;
    public final ViewModelSupplier<LearnViewModel> learnProvider;
    public final ViewModelSupplier<MyActivityViewModel> myActivityProvider;
    public final ViewModelSupplier<NewPurchaseViewModel> newPurchaseProvider;
    public final ViewModelSupplier<QuestionSearchViewModel> questionSearchProvider;
    public final ViewModelSupplier<SubscriptionViewModel> subscriptionProvider;



    public ViewModelFactoryImpl(AppComponent comp, ApplicationComponentImpl activityRetainedComponent){
        singletonComponent = comp;
        // Ids 0 to 15 follow the alphabetical order of the view-model names and must match the
        // case labels in ViewModelSupplier.get. Because the cast is unchecked, a wrong id returns
        // another view-model type, which fails only with a ClassCastException where the result is
        // used.
        this.analysisProvider=new ViewModelSupplier<AnalysisViewModel>(this,0);
        this.commonProvider=new ViewModelSupplier<CommonViewModel>(this,1);
        this.congratulationProvider=new ViewModelSupplier<CongratulationViewModel>(this,2);
        this.contentProvider=new ViewModelSupplier<ContentViewModel>(this,3);
        this.courseProvider=new ViewModelSupplier<CourseViewModeln>(this,4);
        this.discussionProvider=new ViewModelSupplier<DiscussionViewModel>(this,5);
        this.editProfileProvider=new ViewModelSupplier<EditProfileViewModel>(this,6);
        this.flashCardProvider=new ViewModelSupplier<FlashCardViewModel>(this,7);
        this.giftProvider=new ViewModelSupplier<GiftViewModel>(this,8);
        this.groupChatProvider=new ViewModelSupplier<GroupChatViewModel>(this,9);
        this.homeProvider=new ViewModelSupplier<HomeViewModel>(this,10);
        this.learnProvider=new ViewModelSupplier<LearnViewModel>(this,11);
        this.myActivityProvider=new ViewModelSupplier<MyActivityViewModel>(this,12);
        this.newPurchaseProvider=new ViewModelSupplier<NewPurchaseViewModel>(this,13);
        this.questionSearchProvider=new ViewModelSupplier<QuestionSearchViewModel>(this,14);
        this.subscriptionProvider=new ViewModelSupplier<SubscriptionViewModel>(this,15);
    }
    /**
     * Static helper that builds a new repository on every call from the singleton provider's API
     * service.
     */
    public static MainRepository createMainRepository(ViewModelFactoryImpl singletonImpl) {
        return new MainRepository(singletonImpl.singletonComponent.apiServiceProvider.get());
    }

    /**
     * A single class serves all sixteen view models. The id given to the constructor fixes which
     * branch get takes, and the type T is only asserted by an unchecked cast.
     */
    public static final class ViewModelSupplier<T> implements javax.inject.Provider<T> {
        public final ViewModelFactoryImpl owner;
        public final int id;

        public ViewModelSupplier(ViewModelFactoryImpl viewModelFactoryImpl, int id){
            this.owner = viewModelFactoryImpl;
            this.id = id;
        }
        @Override
        public final T get(){
            // For example, homeProvider was built with id 10, so its get takes case 10 and returns
            // a new HomeViewModel holding a new repository.
            switch (id){
                case 0:
                    // In each case that passes a repository, createMainRepository runs just before
                    // the view model's constructor.
                    return (T)(new AnalysisViewModel(createMainRepository(owner)));
                case 1:
                    return (T)(new CommonViewModel(createMainRepository(owner)));
                case 2:
                    createMainRepository(owner);
                    return (T)(new CongratulationViewModel());
                case 3:
                    return (T)(new ContentViewModel(createMainRepository(owner)));
                case 4:
                    return (T)(new CourseViewModeln(createMainRepository(owner)));
                case 5:
                    createMainRepository(owner);
                    return (T)(new DiscussionViewModel());
                case 6:
                    // EditProfileViewModel is built with no arguments and receives no repository.
                    return (T)(new EditProfileViewModel());
                case 7:
                    return (T)(new FlashCardViewModel(createMainRepository(owner)));
                case 8:
                    return (T)(new GiftViewModel(createMainRepository(owner)));
                case 9:
                    return (T)(new GroupChatViewModel(createMainRepository(owner)));
                case 10:
                    return (T)(new HomeViewModel(createMainRepository(owner)));
                case 11:
                    return (T)(new LearnViewModel(createMainRepository(owner)));
                case 12:
                    return (T)(new MyActivityViewModel(createMainRepository(owner)));
                case 13:
                    return (T)(new NewPurchaseViewModel(createMainRepository(owner)));
                case 14: {
                    createMainRepository(owner);
                    QuestionSearchViewModel model = new QuestionSearchViewModel(0);
                    new MutableLiveData<>();
                    return (T) model;
                }
                case 15:
                    // Case 15 is the last valid id; it matches subscriptionProvider, the final
                    // entry in the map below.
                    return (T)(new SubscriptionViewModel(createMainRepository(owner)));
                default:
                    // Reached only when the constructor is given an id outside 0 to 15; the
                    // AssertionError carries that id.
                    throw new AssertionError(id);

            }
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Each provider is cast to raw Provider because a ViewModelSupplier of a specific view
        // model is not a Provider<ViewModel> under Java generics.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> builder = new java.util.HashMap<>(16);
        // Keys are fully qualified class names and must match the key list in
        // ActivityComponentImpl.getHiltInternalFactoryFactory exactly.
        builder.put("com.valmerix.viewmodels.AnalysisViewModel", (javax.inject.Provider) analysisProvider);
        builder.put("com.valmerix.viewholderk.CommonViewModel", (javax.inject.Provider) commonProvider);
        builder.put("com.valmerix.viewmodels.CongratulationViewModel", (javax.inject.Provider) congratulationProvider);
        builder.put("com.valmerix.viewmodels.ContentViewModel", (javax.inject.Provider) contentProvider);
        builder.put("com.valmerix.Course.CourseViewModeln", (javax.inject.Provider) courseProvider);
        builder.put("com.valmerix.viewmodels.DiscussionViewModel", (javax.inject.Provider) discussionProvider);
        builder.put("com.valmerix.viewmodels.EditProfileViewModel", (javax.inject.Provider) editProfileProvider);
        builder.put("com.valmerix.viewmodels.FlashCardViewModel", (javax.inject.Provider) flashCardProvider);
        builder.put("com.valmerix.viewmodels.GiftViewModel", (javax.inject.Provider) giftProvider);
        builder.put("com.valmerix.viewmodels.GroupChatViewModel", (javax.inject.Provider) groupChatProvider);
        builder.put("com.valmerix.viewmodels.HomeViewModel", (javax.inject.Provider) homeProvider);
        builder.put("com.valmerix.viewmodels.LearnViewModel", (javax.inject.Provider) learnProvider);
        builder.put("com.valmerix.viewmodels.MyActivityViewModel", (javax.inject.Provider) myActivityProvider);
        builder.put("com.valmerix.viewmodels.NewPurchaseViewModel", (javax.inject.Provider) newPurchaseProvider);
        builder.put("com.valmerix.viewmodels.QuestionSearchViewModel", (javax.inject.Provider) questionSearchProvider);
        builder.put("com.valmerix.payment.SubscriptionViewModel", (javax.inject.Provider) subscriptionProvider);
        // A new map is built and wrapped on every call; LazyClassKeyMap allows lookup by Class.
        return dagger.internal.LazyClassKeyMap.of(builder);
    }

    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No assisted factories are registered, so an empty immutable map is returned.
        return java.util.Collections.emptyMap();
    }
}
