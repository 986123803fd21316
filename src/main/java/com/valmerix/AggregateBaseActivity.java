/*
 * Gathers fragment-level injector, component and callback interfaces under one abstract type. The
 * type also carries Hilt's fragment component, default view-model factory entry point and
 * generated-component markers. It declares no members of its own, so every method a concrete
 * subclass must supply comes from the listed interfaces.
 */
package com.valmerix;

/**
 * Each listed interface adds its own methods to the contract, so removing one changes what an
 * implementing subclass must provide.
 */
public abstract class AggregateBaseActivity implements com.valmerix.Course.fragments.BaseFragment_Motherr_GeneratedInjector,
        com.valmerix.commondialog.PaymentOptionsComponent,
        com.valmerix.commondialog.PaymentSheetComponent,
        com.valmerix.fragment.BottomSheetComponent,
        com.valmerix.fragment.CourseSubFragmentComponent,
        com.valmerix.fragment.ItemSelectListener,
        com.valmerix.fragment.LearnSelectionCallback,
        com.valmerix.fragment.QuestionBottomSheetFragment_GeneratedInjector,
        com.valmerix.fragment.QuizScoreFragment_GeneratedInjector,
        com.valmerix.fragment.RecentDiscussionFragment_GeneratedInjector,
        com.valmerix.fragment.ResultCallback,
        com.valmerix.fragment.ScrollStateListener,
        com.valmerix.fragment.SubCourseFragment_GeneratedInjector,
        com.valmerix.payment.ui.PlansPurchaseFragmentInjector,
        com.valmerix.ui.AnalysisFragNewKotComponent,
        com.valmerix.ui.fragments.PhoneVerificationFragment_GeneratedInjector,
        com.valmerix.ui.fragments.TestDialogFragmentComponent,
        com.valmerix.ui.fragments.TestFragmentComponent,
        com.valmerix.ui.gifting.ui.ExplainProcessComponent,
        com.valmerix.ui.gifting.ui.GiftingDetailsComponent,
        com.valmerix.ui.gifting.ui.SelectPlanComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
