/*
 * Adapts a PaidCoursePredicate2 to java.util.function.Predicate by casting each value to Course,
 * so a null or non-Course value makes the cast throw.
 */
package com.valmerix.fragment

import java.util.function.Predicate
import com.valmerix.datamodels.Course

class FunctionPredicate(private val function: PaidCoursePredicate2) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function(t as Course)
    }
}
