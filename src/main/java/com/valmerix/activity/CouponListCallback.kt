package com.valmerix.activity

/** The coupon list's callback is the coupon dialog's: one thing, two names. */
typealias CouponListCallback = CouponDialogCallback
