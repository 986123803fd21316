/*
 * Shows the gifting "how it works" popup, logging its view event once for each new binding and
 * wiring the close icon again on every start.
 */
package com.valmerix.ui.gifting.ui

import com.valmerix.databinding.GiftingWorksBinding
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExplainProcessFragments : HiltBindingExplainFragment<GiftingWorksBinding>(GiftingWorksBinding::inflate) {

	/**
	 * Assigned in onBindingCreated before the event is logged, so it is only usable after a
	 * binding exists.
	 */
	lateinit var firebaseAnalytics: FirebaseAnalytics

	override fun onBindingCreated(binding: GiftingWorksBinding) {
		firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
		firebaseAnalytics.logEvent("Popup_gift_how_it_works_view", null)
	}

	override fun onStart() {
		super.onStart()
		// The close icon's click goes to Course.ClickHandler2 under id 16.
		binding!!.crossGiftIv.setOnClickListener(com.valmerix.Course.ClickHandler2(this, 16))
	}
}
