package com.valmerix.adapter

/** Orders the unattempted-test groups as the screen's list names them; unnamed groups come last. */
class GroupKeyComparator(private val order: List<String>) : Comparator<String> {
    override fun compare(first: String, second: String): Int {
        val a = order.indexOf(first).let { if (it < 0) Int.MAX_VALUE else it }
        val b = order.indexOf(second).let { if (it < 0) Int.MAX_VALUE else it }
        return a.compareTo(b)
    }
}
