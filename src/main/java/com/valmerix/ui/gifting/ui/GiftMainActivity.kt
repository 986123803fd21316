/*
 * Hosts the gifting screens in a navigation host and, on creation, sends GiftViewModel a parameter
 * map built from cached user and preference values. Any result from an activity it launched is
 * passed back to its own caller unchanged, and the activity then finishes.
 */
package com.valmerix.ui.gifting.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.databinding.ActivityGiftMainBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.GiftViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftMainActivity : Hilt_GiftMainActivity<ActivityGiftMainBinding>() {

  private val viewModel: GiftViewModel by viewModels()

  lateinit var defaultPreferences: SharedPreferences

  lateinit var userCacheManager: UserCacheManager

   var bundleId: String? = "0"   // Pass bundle id

   override fun inflateBinding(): ActivityGiftMainBinding {
    return ActivityGiftMainBinding.inflate(layoutInflater)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The child's result code and data are forwarded as they are, so any returned result ends the
    // whole gift flow.
    setResult(resultCode, data)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    CommonUtil.prepareActivity(this)
    userCacheManager = UserCacheManager(this)
    defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

    val currencySymbol = defaultPreferences.getString("payment_currency_symbol", "\u20b9")

    val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
    (navHostFragment as NavHostFragment).navController
    // Each add takes a value first and its parameter name second; catid and catname fall back to
    // empty strings when those preferences are absent.
    val cmnParams = CommonParams(CommonParams.Builder()
        .apply {
          add(userCacheManager.authToken, "token")
          add("YOUR_API_KEY", "apiKey")
          add(defaultPreferences.getString("catId", ""), "catid")
          add(defaultPreferences.getString("catName", ""), "catname")
          add("0", "course")
          // bundleId is read only here, so the request sends "0" unless the field is changed
          // before onCreate runs.
          add(bundleId, "bundleid")
          add("", "url")
        })

    viewModel.fetchGiftParams(cmnParams.map)
    viewModel.liveData.observe(this) { }
  }
}
