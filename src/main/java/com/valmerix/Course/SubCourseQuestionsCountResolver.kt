/*
 * Turns a question-count response for a chapter into up to three dynamic difficulty tests, then
 * either asks the user to pick a level or opens the requested test. success works on a background
 * coroutine: after a one-second delay it fills viewModel.difficultyTests at keys 1, 2 and 3,
 * copies the raw counts into the activity and posts how many levels qualified. It then switches to
 * the main thread. There, a difficultyCode of -1 builds a bottom-sheet picker from the activity
 * counts, and any other code opens the stored test for that key.
 */
package com.valmerix.Course

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.valmerix.R
import com.valmerix.databinding.BsdSelectDifficultyLevelBinding
import com.valmerix.datamodels.ContentItem2
import com.valmerix.datamodels.TestCountResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * difficultyCode selects the outcome: -1 shows the picker, and any other value is the key of the
 * test to open. context and debugName go to ResponseResolver together with the request name.
 */
class SubCourseQuestionsCountResolver(val activity: SubCourseActivity, val difficultyCode: Int, context: Activity?, debugName: String?) :
    ResponseResolver<TestCountResponse?>(context, "GetSubCourseQuestionsCount", debugName) {
    @SuppressLint("SetTextI18n")
    override fun success(response: TestCountResponse?) {
        // This new CoroutineScope is not tied to the activity's lifecycle, so the work continues
        // even if the activity finishes. withContext later returns to the main thread for all view
        // work.
        CoroutineScope(Dispatchers.Default).launch {
            delay(1000)
            var count = 0
            var cuQCount: Int

            //Enable test level 1
            if (!(response != null && response.easyCount == 0) && (response?.easyCount ?: 0) >= 5) {
                val available = response?.easyCount
                // The test size is rounded down to a multiple of ten once there are ten or more
                // questions, then capped at 30. For example, 7 stays 7, 27 becomes 20, and 45
                // becomes 40 and then 30.
                val questions = min(if (available!! >= 10) available / 10 * 10 else available, 30)
                val testContent = ContentItem2()
                testContent.setTitle(
                    activity.viewModel
                        .chapterName + " Test - Level 1 (Easy)"
                )
                testContent.setQuestionCount(questions.toString() + "")
                testContent.markAsTest()
                testContent.setDifficulty("Easy")
                testContent.markAsDynamicTest()
                activity.viewModel
                    .difficultyTests[1] = testContent
                count++
                cuQCount = response!!.easyCount
                // The activity receives the raw count, not the rounded test size. A level that
                // does not qualify leaves its earlier activity value untouched.
                activity.easyQuestionCount = cuQCount
            }


            //Enable test level 2
            if (!(response != null && response.mediumCount == 0) && (response?.mediumCount ?: 0) >= 5) {
                val available = response?.mediumCount
                val questions = min(if (available!! >= 10) available / 10 * 10 else available, 30)
                val testContent = ContentItem2()
                testContent.setTitle(
                    activity.viewModel
                        .chapterName + " Test - Level 2 (Medium)"
                )
                testContent.setQuestionCount(questions.toString() + "")
                testContent.markAsTest()
                testContent.setDifficulty("Medium")
                testContent.markAsDynamicTest()
                activity.viewModel
                    .difficultyTests[2] = testContent
                count++
                cuQCount = response!!.mediumCount
                activity.mediumQuestionCount = cuQCount
            }

            //Enable test level 3
            if (!(response != null && response.hardCount == 0) && (response?.hardCount ?: 0) >= 5) {
                val available = response?.hardCount
                val questions = min(if (available!! >= 10) available / 10 * 10 else available, 30)
                val testContent = ContentItem2()
                testContent
                    .setTitle(activity.viewModel.chapterName + " Test - Level 3 (Hard)")
                testContent.setQuestionCount(questions.toString() + "")
                testContent.markAsTest()
                testContent.markAsDynamicTest()
                testContent.setDifficulty("Hard")
                activity
                    .viewModel
                    .difficultyTests[3] = testContent
                count++
                cuQCount = response!!.hardCount
                activity.hardQuestionCount = cuQCount
            }
            // postValue is used because this code runs off the main thread. count is between 0 and
            // 3, one for each qualifying level.
            activity.viewModel.testCount
                .postValue(count)

            withContext(Dispatchers.Main) {
                if (difficultyCode == -1) {
                    val dialog = AtomicReference<BottomSheetDialog?>(
                        BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme3)
                    )
                    val binding = BsdSelectDifficultyLevelBinding.inflate(activity.layoutInflater)
                    val rbAdvanced = binding.rbAdvanced
                    val rbBeginner = binding.rbBeginner
                    val rbCreateTest = binding.rbCreateTest
                    val rbIntermediate = binding.rbIntermediate
                    val tvAdvancedQues = binding.tvAdvancedQues
                    val tvBeginnerQues = binding.tvBeginnerQues
                    val tvCancel = binding.tvCancel
                    val tvIntermediateQues = binding.tvIntermediateQues
                    val tvStart = binding.tvStart

                    dialog.get()!!.setContentView(binding.root)

                    // Lock icons appear only when the subscription value is exactly false. A null
                    // value takes the else branch and clears the icons.
                    if (activity.viewModel.isSubscribed.getValue() == false) {
                        rbBeginner.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_lock_3,
                            0
                        )
                        rbIntermediate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_lock_3,
                            0
                        )
                        rbAdvanced.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_lock_3,
                            0
                        )
                    } else {
                        rbBeginner.setCompoundDrawables(null, null, null, null)
                        rbIntermediate.setCompoundDrawables(null, null, null, null)
                        rbAdvanced.setCompoundDrawables(null, null, null, null)
                    }
                    if (activity.easyQuestionCount == 0) {
                        rbBeginner.visibility = View.GONE
                        tvBeginnerQues.visibility = View.GONE
                    } else {
                        // The label shows the stored count capped at 30 but not rounded, so 27
                        // available questions read "27 questions" while the built test holds 20.
                        tvBeginnerQues.text = "${min(activity.easyQuestionCount, 30)} questions"
                    }
                    if (activity.mediumQuestionCount == 0) {
                        rbIntermediate.visibility = View.GONE
                        tvIntermediateQues.visibility = View.GONE
                    } else {
                        tvIntermediateQues.text = "${min(activity.mediumQuestionCount, 30)} questions"
                    }
                    if (activity.hardQuestionCount == 0) {
                        rbAdvanced.visibility = View.GONE
                        tvAdvancedQues.visibility = View.GONE
                    } else {
                        tvAdvancedQues.text = "${min(activity.hardQuestionCount, 30)} questions"
                    }
                    // The start handler receives the dialog through an ObjectRef and the cancel
                    // handler through the AtomicReference, and both refer to the same dialog
                    // instance.
                    tvStart.setOnClickListener(
                        DialogClickListener2(
                            activity,
                            binding,
                            kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = dialog.get() },
                            1
                        )
                    )
                    tvCancel.setOnClickListener(
                        ActionClickListener4(
                            2,
                            activity,
                            dialog
                        )
                    )
                    // No difficulty level available: start directly without showing the dialog
                    if (activity.easyQuestionCount == 0 && activity.mediumQuestionCount == 0 && activity.hardQuestionCount == 0) {
                        rbCreateTest.isChecked = true
                        tvStart.performClick()
                    } else if (!activity.isFinishing && !activity.isDestroyed) {
                        dialog.get()!!.show()
                    }
                } else {
                    // For a specific level, the test stored under that key in difficultyTests is
                    // opened directly, without showing the picker.
                    activity
                        .openTest(
                            activity.viewModel
                                .difficultyTests[difficultyCode]
                        )
                }
            }
        }
    }

    /**
     * Errors are ignored, so a failed request opens no test and shows no dialog.
     */
    override fun onError(error: APIError) {
    }
}
