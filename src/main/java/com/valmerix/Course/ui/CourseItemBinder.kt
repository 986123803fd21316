/*
 * Builds the practice card view from its binding. It fills in the subject title, hides sections
 * for item type 3, and wires each card to a listener that reports itemType as the position. The
 * first card sends Create_Test and the second sends Attempt_Incorrect through the view model's
 * click callback.
 */
package com.valmerix.Course.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.runtime.State
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.Course.CourseViewModeln
import com.valmerix.databinding.ArrowTargetBinding
import com.valmerix.databinding.CreateTestCardBinding
import com.valmerix.databinding.DialogIncorrectTestBinding
import com.valmerix.databinding.PracticeBottomSheetBinding
import com.valmerix.databinding.TwoTextBinding

class CourseItemBinder(
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln,
    private val itemType: Int,
    private val countState: State<Int>,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        val binding = PracticeBottomSheetBinding.inflate(inflater)
        val titleBinding = binding.titleSection as TwoTextBinding
        // String concatenation turns a null subject into the text null rather than throwing.
        titleBinding.secondText.text = "" + viewModel.selectedSubject
        // Type 3 hides the content, the title and the revise section, yet the revise card below
        // still gets its listener.
        if (itemType == 3) {
            (binding.contentView as ConstraintLayout).visibility = View.GONE
            (titleBinding.root as ConstraintLayout).visibility = View.GONE
            ((binding.reviseSection as ArrowTargetBinding).root as CardView).visibility = View.GONE
        }
        val count: Int = countState.value
        ((binding.firstCard as CreateTestCardBinding).root as CardView).setOnClickListener(CourseClickListener(viewModel, itemType, 0))
        ((binding.secondCard as DialogIncorrectTestBinding).root as CardView).setOnClickListener(
            ActionClickListener(
                viewModel,
                itemType,
                0
            )
        )
        ((binding.reviseSection as ArrowTargetBinding).root as CardView).setOnClickListener(
            ItemCardClickListener(
                viewModel,
                itemType
            )
        )
        // The context argument is not read; inflation uses the captured inflater.
        return binding.root as CardView
    }
}
