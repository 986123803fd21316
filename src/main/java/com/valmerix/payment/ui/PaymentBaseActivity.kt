/*
 * Hosts the payment flow in a navigation container and forwards activity results to the
 * PlansPurchaseFragment that is first in that container. onCreate must run before
 * onActivityResult, because onCreate assigns navHostFragment. When the activity is launched with a
 * source extra equal to "Infinity In-App Notifications", ignoring case, it also shows an in-app
 * notification built from the intent extras.
 */
package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valmerix.R
import com.valmerix.databinding.PaymentbaseactivityBinding
import com.valmerix.util.CommonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PaymentBaseActivity: Hilt_PaymentBaseActivity(), View.OnClickListener {
    /**
     * Left empty, so clicks sent to this activity as a listener do nothing.
     */
    override fun onClick(view: View?) {

    }

    lateinit var navHostFragment: NavHostFragment

    /**
     * Returns the AssetManager taken from resources instead of the inherited one.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first child fragment must be a PlansPurchaseFragment; any other fragment there makes
        // the cast throw before the try block is reached.
        val detailFragment = navHostFragment.childFragmentManager
            .fragments[0] as PlansPurchaseFragment
        try {
            // Exceptions from handlePaymentResult are printed and swallowed, so the log line below
            // still runs.
            detailFragment.handlePaymentResult(requestCode, resultCode, data)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("ttttt", "onActivityResultBase Activity${requestCode}__${resultCode}  $data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PaymentbaseactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.fcvPaymentContainer) as NavHostFragment

        this.window!!.addFlags(1024)
        if (intent.extras != null && intent.extras!!.getString("source") != null && intent.extras!!.getString("source").toString().equals("Infinity In-App Notifications", true)) {
            // notiTitle is passed in the description slot and notiDes in the imageUrl slot.
            val description = intent.extras!!.getString("notiTitle")
            val imageUrl = intent.extras!!.getString("notiDes")
            val notificationTypeId = intent.extras!!.getString("notificationType")
            val notificationType = intent.extras!!.getString("notificationTypeName");
            CommonUtil.showInfinityNotification(
            this@PaymentBaseActivity, description,
                imageUrl, notificationTypeId, notificationType
            )
        }
    }
}
