package com.valmerix.fragment

import com.valmerix.datamodels.QuizItem

/**
 * Orders solutions by question id in natural order: runs of digits compare as numbers, so "Q2"
 * comes before "Q10"; other characters compare as they are. A missing id sorts first.
 */
class NaturalOrderComparator : Comparator<QuizItem> {
    override fun compare(first: QuizItem, second: QuizItem): Int = compareNatural(first.getQuestionId() ?: "", second.getQuestionId() ?: "")

    private fun compareNatural(a: String, b: String): Int {
        var i = 0
        var j = 0
        while (i < a.length && j < b.length) {
            if (a[i].isDigit() && b[j].isDigit()) {
                val startA = i
                val startB = j
                while (i < a.length && a[i].isDigit()) i++
                while (j < b.length && b[j].isDigit()) j++
                val numberA = a.substring(startA, i).trimStart('0')
                val numberB = b.substring(startB, j).trimStart('0')
                if (numberA.length != numberB.length) return numberA.length - numberB.length
                val byDigits = numberA.compareTo(numberB)
                if (byDigits != 0) return byDigits
            } else {
                if (a[i] != b[j]) return a[i] - b[j]
                i++
                j++
            }
        }
        return (a.length - i) - (b.length - j)
    }
}
