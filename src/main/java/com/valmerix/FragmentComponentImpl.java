/*
 * Fragment-level component created by ActivityComponentImpl.fragmentComponentBuilder. For each
 * fragment type it injects, it asks its parent activity component for a new MainRepository. It
 * takes the view-model factory factory from that same parent, so fragments and their activity use
 * one view-model key list.
 */
package com.valmerix;

import com.valmerix.Course.fragments.CourseFragment;
import com.valmerix.fragment.CourseSubFragment;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.fragment.MyActivityFragment;
import com.valmerix.payment.ui.PlansPurchaseFragment;

public final class FragmentComponentImpl extends AggregateBaseActivity {
    /**
     * Parent activity component; every repository and the view-model factory factory come from it.
     */
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ActivityComponentImpl activityComponentImpl) {
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectBaseFragment_Motherr(com.valmerix.Course.fragments.BaseFragment_Motherr fragment) {
        // Nothing is injected into this fragment.
        fragment.getClass();
    }

    @Override
    public final void inject(PlansPurchaseFragment plansPurchaseFragment) {
        // Each call builds a separate repository, so two fragments injected here never share one.
        plansPurchaseFragment.mainRepository = this.activityComponent.provideMainRepository();
    }

    @Override
    public final void inject(CourseSubFragment courseSubFragment) {
        courseSubFragment.mainRepository = this.activityComponent.provideMainRepository();
    }

    @Override
    public final void onLearnSelected(LearnFragmentNew learnFragmentNew) {
        // Acts as the injector for LearnFragmentNew and sets that fragment's mainRepository.
        learnFragmentNew.mainRepository = this.activityComponent.provideMainRepository();
    }

    @Override
    public final void onItemSelected(MyActivityFragment myActivityFragment) {
        this.activityComponent.provideMainRepository();
        // getClass() only checks the fragment for null; no field of MyActivityFragment is
        // assigned.
        myActivityFragment.getClass();
    }

    public final void injectCourseFragment(CourseFragment courseFragment) {
        this.activityComponent.provideMainRepository();
        courseFragment.getClass();
    }
}
