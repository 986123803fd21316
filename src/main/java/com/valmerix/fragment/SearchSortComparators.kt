package com.valmerix.fragment

import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Test

/**
 * The search screen's test orders, ascending (the screen reverses for "most first"): kind 0 by
 * question count, any other kind by attempt count.
 */
class Question(private val kind: Int) : Comparator<Test> {
    override fun compare(first: Test, second: Test): Int =
        if (kind == 0) first.getQuestionCount().compareTo(second.getQuestionCount())
        else first.getAttemptCount().compareTo(second.getAttemptCount())
}

/** The same orders as [Question], named for the "most attempted" menu item (kind 1). */
class Attempt(private val kind: Int) : Comparator<Test> {
    override fun compare(first: Test, second: Test): Int = Question(kind).compare(first, second)
}

/** The search screen's content order, ascending: kind 0 by view count, any other by title. */
class ContentComparator(private val kind: Int) : Comparator<Content> {
    override fun compare(first: Content, second: Content): Int =
        if (kind == 0) first.getViewCount().compareTo(second.getViewCount())
        else (first.getTitle() ?: "").compareTo(second.getTitle() ?: "", ignoreCase = true)
}
