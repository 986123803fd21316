package com.valmerix;

import com.valmerix.Course.fragments.CourseFragmentComponent;
import com.valmerix.commondialog.PaymentOptionsComponent;
import com.valmerix.commondialog.PaymentSheetComponent;
import com.valmerix.fragment.BottomSheetComponent;
import com.valmerix.fragment.ChapterFragmentComponent;
import com.valmerix.fragment.DocumentFragmentComponent;
import com.valmerix.fragment.ProfileFragmentComponent;
import com.valmerix.fragment.QuizFragmentComponent;
import com.valmerix.fragment.ResultFragmentComponent;
import com.valmerix.fragment.SavedFragmentComponent;
import com.valmerix.fragment.SearchFragmentComponent;
import com.valmerix.fragment.VideoFragmentComponent;
import com.valmerix.fragment.WalletFragmentComponent;
import com.valmerix.payment.ui.PaymentFragmentComponent;
import com.valmerix.ui.MainUiComponent;
import com.valmerix.ui.fragments.CourseListFragmentComponent;
import com.valmerix.ui.fragments.TestDialogFragmentComponent;
import com.valmerix.ui.fragments.TestFragmentComponent;
import com.valmerix.ui.gifting.ui.ExplainProcessComponent;
import com.valmerix.ui.gifting.ui.GiftingDetailsComponent;
import com.valmerix.ui.gifting.ui.SelectPlanComponent;

/**
 * One component type that every listed activity and fragment component interface can be cast to,
 * so a single generated component serves all of those injection points.
 */
public abstract class AggregateBaseActivity implements
        CourseFragmentComponent,
        PaymentOptionsComponent,
        PaymentSheetComponent,
        BottomSheetComponent,
        ChapterFragmentComponent,
        DocumentFragmentComponent,
        ProfileFragmentComponent,
        SearchFragmentComponent,
        QuizFragmentComponent,
        ResultFragmentComponent,
        SavedFragmentComponent,
        VideoFragmentComponent,
        WalletFragmentComponent,
        PaymentFragmentComponent,
        MainUiComponent,
        CourseListFragmentComponent,
        TestFragmentComponent,
        TestDialogFragmentComponent,
        GiftingDetailsComponent,
        ExplainProcessComponent,
        SelectPlanComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
