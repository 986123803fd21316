package com.valmerix.fragment

import android.view.View
import com.valmerix.databinding.LayoutRatingNewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A star of the quiz score screen's rating bar: it takes that many stars as the rating and opens
 * the rating sheet with them selected. RatingStar1ClickListener to RatingStar5ClickListener are
 * the five stars.
 */
open class RatingStarClickListener(
    private val stars: Float,
    private val ratingBinding: LayoutRatingNewBinding,
    private val fragment: QuizScoreFragment,
    private val sheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectedRating = stars
        QuizScoreFragment.showRatingSheet(fragment, sheet, stars, ratingBinding)
    }
}

class RatingStar1ClickListener(b: LayoutRatingNewBinding, f: QuizScoreFragment, s: BottomSheetDialog) : RatingStarClickListener(1.0f, b, f, s)
class RatingStar2ClickListener(b: LayoutRatingNewBinding, f: QuizScoreFragment, s: BottomSheetDialog) : RatingStarClickListener(2.0f, b, f, s)
class RatingStar3ClickListener(b: LayoutRatingNewBinding, f: QuizScoreFragment, s: BottomSheetDialog) : RatingStarClickListener(3.0f, b, f, s)
class RatingStar4ClickListener(b: LayoutRatingNewBinding, f: QuizScoreFragment, s: BottomSheetDialog) : RatingStarClickListener(4.0f, b, f, s)
class RatingStar5ClickListener(b: LayoutRatingNewBinding, f: QuizScoreFragment, s: BottomSheetDialog) : RatingStarClickListener(5.0f, b, f, s)

/** Submit of the rating sheet: sends the selected rating with the written review, then closes the sheet. */
class RatingSubmitClickListener(
    private val ratingBinding: LayoutRatingNewBinding,
    private val fragment: QuizScoreFragment,
    private val sheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.submitRating(ratingBinding.etReview.text.toString().trim(), fragment.selectedRating)
        sheet.dismiss()
    }
}
