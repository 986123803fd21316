/*
 * Builds request parameters for the purchases screen, logs them to Firebase Analytics under the
 * activity's event name, then launches FetchPurchasesCoroutine in the view model's scope with the
 * same parameter map. Each call of the instance runs this whole sequence once.
 */
package com.valmerix.ui.activities

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.FetchPurchasesCoroutine
import com.valmerix.viewmodels.NewPurchaseViewModel
import kotlinx.coroutines.launch

class ApiCallForBuyTogetherCoroutine(val activity: MyPurchasesActivityK) {

    operator fun invoke() {
        val builder = CommonParams.Builder()
        builder.putParam(
            "YOUR_API_KEY",
            "apiKey"
        )
        // Each putParam takes the value first and the key second. A null user cache passes null as
        // the token value.
        builder.putParam(activity.userCacheManager?.getUserId(), "token")
        builder.putParam(activity.selectedCatId, "catId")
        val commonParams = CommonParams(builder)
        commonParams.toString()
        val bundle = Bundle().apply { putString("apiName", "apiCallForBuyTogetherPackageNew") }
        bundle.putString("params", commonParams.getMap().toString())
        activity.firebaseAnalytics.logEvent("MyPurchaseActivityK", bundle)
        val myPurchasesActivityViewModel: NewPurchaseViewModel =
            activity.viewModel
        val map: HashMap<String, String> = commonParams.getMap()
        // Launching in viewModelScope cancels the fetch when the view model is cleared.
        myPurchasesActivityViewModel.viewModelScope.launch(
            block = FetchPurchasesCoroutine(
                myPurchasesActivityViewModel,
                map,
                null
            )
        )
    }

}
