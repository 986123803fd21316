package com.valmerix.activity

import android.content.SharedPreferences
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.payment.ui.PlansPurchaseFragment

// The plans screen's preferences under the names DispatchingListener's course picker (kind 3)
// reads them: the subscription view model holds the default preferences.
internal fun PlansPurchaseFragment.getPreferencesManager(): SubscriptionViewModel = subscriptionViewModel

internal fun SubscriptionViewModel.getDefaultPreferences(): SharedPreferences = defaultPreferences
