package com.valmerix.activity

import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CouponItem

/**
 * The coupon dialog of a subscription payment screen: a tap on one of the listed coupons applies
 * its code on [paymentActivity] and closes the dialog (see DispatchingListener kind 0).
 */
class CouponDialogCallback(@JvmField val paymentActivity: SubscriptionPaymentBaseClass) {
    /** The item-click listener for the dialog's list of [coupons]. */
    fun listenerFor(coupons: ArrayList<CouponItem>): ItemClickListener = DispatchingListener(0, this, coupons)

    /** The payment screen, under the name the coupon-list click handler reads. */
    val activity: SubscriptionPaymentBaseClass
        get() = paymentActivity
}
