package com.valmerix.Course

import com.valmerix.util.CommonUtil

/** The rating dialog's listeners set the chosen stars as CommonUtil's rating; it is ratingValue. */
internal var CommonUtil.Companion.rating: Float
    get() = ratingValue
    set(value) {
        ratingValue = value
    }
