package com.valmerix.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of the question search; page is the result page it starts from.
 */
class QuestionSearchViewModel(val page: Int) : ViewModel()
