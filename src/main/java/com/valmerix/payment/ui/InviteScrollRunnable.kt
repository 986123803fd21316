package com.valmerix.payment.ui

/** Scrolls the plans screen to the invite card once it is laid out. */
class InviteScrollRunnable(private val fragment: PlansPurchaseFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        fragment.binding.scrollView?.smoothScrollTo(0, fragment.binding.inviteSection.inviteCard.top)
    }
}
