package com.valmerix.fragment

import com.valmerix.adapter.TimelineAdapter
import com.valmerix.datamodels.TimelineItem

/** The question sheet's shown list, every question and its adapter, as its feed observer reads them. */
val QuestionBottomSheetFragment.questions: ArrayList<TimelineItem> get() = shownQuestions()
val QuestionBottomSheetFragment.allQuestions: ArrayList<TimelineItem> get() = everyQuestion()
val QuestionBottomSheetFragment.adapter: TimelineAdapter? get() = timelineAdapter()
