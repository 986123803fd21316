/*
 * Builds a practice card from a PracticeBottomSheetBinding when invoked. It sets the subtitle to
 * the view model's selected subject and attaches click listeners to the personalized, difficulty
 * and revise entries. Each listener gets the same view model and view type, so every click routes
 * back into shared view-model state. Visibility is trimmed afterwards: view type 3 hides the
 * personal practice card, the title and the revise entry, and view-model flags decide whether the
 * personalized and difficulty entries stay. The inflated root is returned cast to CardView.
 */
package com.valmerix.Course.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.runtime.State
import com.valmerix.Course.CourseViewModeln
import com.valmerix.databinding.ArrowTargetBinding
import com.valmerix.databinding.DialogIncorrectTestBinding
import com.valmerix.databinding.PracticeBottomSheetBinding
import com.valmerix.databinding.PracticeCardBinding
import com.valmerix.databinding.TwoTextBinding

class CourseCardFactory(
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln,
    private val viewType: Int,
    private val progressState: State<Int>
) : Function1<Context, CardView> {
    override fun invoke(context: Context): CardView {
        val binding = PracticeBottomSheetBinding.inflate(inflater)
        return binding.apply {
            (title as TwoTextBinding).secondText.apply {
                val sb = StringBuilder("")
                val c1ContentAttempted = viewModel.selectedSubject
                sb.append(c1ContentAttempted)
                text = sb.toString()
            }
            if (viewType == 3) {
                cvPersonalPractice.visibility = View.GONE
                title.root.visibility = View.GONE
                (practiceRevise as ArrowTargetBinding).root.visibility = View.GONE
            }
            val value = progressState.value

            (practicePersonalized as PracticeCardBinding).root.setOnClickListener(
                CreateTestClickListener(
                    viewModel,
                    viewType,
                )
            )

            (easyMediumHard as DialogIncorrectTestBinding).root.setOnClickListener(
                MultiActionClickListener(
                    viewModel,
                    viewType,
                    0
                )
            )

            (practiceRevise as ArrowTargetBinding).root.setOnClickListener(
                ItemCardClickListener(
                    viewModel, viewType
                )
            )
            // The comparison uses == false, so a null flag leaves the personalized entry visible
            // and only an explicit false hides it.
            if (viewModel.isCompletedFlag.value == false) {
                practicePersonalized.root.visibility = View.GONE
            }
            // The !! throws if loadProgress holds no value. Otherwise the difficulty entry is
            // hidden when progress is above 85 (86 hides it, 85 keeps it) or when depth is zero.
            if (viewModel.loadProgress.value!! > 85 || viewModel.depth == 0) {
                easyMediumHard.root.visibility = View.GONE
            }
        }.root as CardView
    }
}
