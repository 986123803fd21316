/*
 * Treats a course as paid when its price, converted to Int, is above zero.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.Course

object PaidCoursePredicate2 : (Course) -> Boolean {
    override fun invoke(item: Course) = item.price.toInt() > 0
}
