package com.valmerix.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.valmerix.activity.TestActivity
import com.valmerix.R
import com.valmerix.adapter.TextChipAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.databinding.DynamicTestBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The "create your own test" sheet of the course, chapter and test screens: the user picks a
 * difficulty (0 mixed, 1 easy, 2 medium, 3 hard), a number of questions and a time limit, and
 * starts the test (the test screen takes course, subcourse, count, name and level, as from the
 * dynamic test screen). The level and count listeners beside it change the fields below.
 */
class DynamicTestBottomSheet(
    @JvmField val testOrder: Long,
    private val testName: String,
    private val courseId: String,
    chapterIds: String,
    private val subCourseId: String,
    isPractice: Boolean,
    source: String?
) : BottomSheetDialogFragment() {

    lateinit var binding: DynamicTestBottomSheetBinding
    lateinit var analytics: FirebaseAnalytics
    lateinit var preferences: SharedPreferences

    @JvmField var selectedLevel = 0
    // the chosen time limit in minutes (selectTimeLimit); the sheet opens with none
    @JvmField var timeLimit = 0L
    @JvmField var questionCount = 10
    @JvmField var defaultCount = 5

    // The most questions each level can give.
    @JvmField var easyCount = 90
    @JvmField var mediumCount = 90
    @JvmField var hardCount = 90
    @JvmField var mixedCount = 90

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DynamicTestBottomSheetBinding.inflate(inflater)
        analytics = FirebaseAnalytics.getInstance(requireContext())
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.tvMixed.setOnClickListener(ThirdOptionClickListener(this))
        binding.tvEasy.setOnClickListener(TabOneClickListener(this))
        binding.tvMedium.setOnClickListener(TabTwoClickListener(this))
        binding.tvHard.setOnClickListener(FirstOptionClickListener(this))
        binding.ivAdd.setOnClickListener(QuestionCountIncreaseListener(this))
        binding.ivDeduct.setOnClickListener(DecreaseQuestionsClickListener(this))
        (binding.tvFreeTests as? TextView)?.setOnClickListener(DynamicTestUpgradeClickListener(this))
        binding.tvStartTest.setOnClickListener(StartTestClickListener(this))
        // the mode: practice at first; a tap selects one and clears the other (StartTestClickListener reads testModeOption)
        binding.rbPractice.isSelected = true
        val modeTap = View.OnClickListener { binding.rbPractice.isSelected = it === binding.rbPractice; binding.rbTest.isSelected = it === binding.rbTest }
        binding.rbPractice.setOnClickListener(modeTap)
        binding.rbTest.setOnClickListener(modeTap)
        // the time limit chips: chip n is n times five minutes (selectTimeLimit), chip 0 no limit
        (binding.rvTimeLimitQues as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        (binding.rvTimeLimitQues as RecyclerView).adapter = TextChipAdapter(requireActivity(), CourseContentClickHandler(this, 2),
            arrayListOf(getString(R.string.no_time_limit), "5 min", "10 min", "15 min"), true)
        onLevelSelected()
        return binding.root
    }

    /** Marks the chosen level and keeps the question count within what that level has. */
    fun onLevelSelected() {
        val levels = listOf(binding.tvMixed, binding.tvEasy, binding.tvMedium, binding.tvHard)
        for (index in levels.indices) levels[index].isSelected = index == selectedLevel
        val limit = when (selectedLevel) {
            1 -> easyCount
            2 -> mediumCount
            3 -> hardCount
            else -> mixedCount
        }
        if (questionCount > limit) questionCount = limit
        binding.tvQNumber.text = questionCount.toString()
    }

    /** Index 0 is no timer; index n gives n times five minutes. */
    fun selectTimeLimit(index: Int) {
        timeLimit = index * 5L
    }

    // The names the start listener (StartTestClickListener) reads: the test's name, its course,
    // chapters and subcourse, and the content the test stands for when one opened the sheet.
    @JvmField val title: String = testName
    @JvmField val subjectId: String = courseId
    @JvmField val ids: String = chapterIds
    @JvmField val fallbackIds: String = subCourseId
    @JvmField var testId: String = ""
    @JvmField var courseName: String = ""
}
