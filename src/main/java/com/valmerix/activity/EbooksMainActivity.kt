/*
 * Builds the e-book screen. It reads the stored user profile from private preferences, points the
 * e-book RemoteClient at its publish server, and copies the user's name, mobile and email plus
 * site credentials into the shared AppInAppConfig. The same values then go as arguments to an
 * AppInAppFragment hosted in the ebook container. The client and config are set before the
 * fragment is created and added.
 */
package com.valmerix.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.android.wonderslate.appinapp.AppInAppConfig
import com.android.wonderslate.appinapp.data.remote.RemoteClient
import com.android.wonderslate.appinapp.views.AppInAppFragment
import com.valmerix.databinding.ActivityEbooksMainBinding
import com.valmerix.datamodels.UserProfile
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

open class EbooksMainActivity : AppCompatActivity() {
    var userData: UserProfile? = null
    lateinit var binding : ActivityEbooksMainBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEbooksMainBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The profile is kept as JSON under prefs_user_data. An absent or empty entry leaves
        // userData null.
        val sharedPreferences: SharedPreferences = getSharedPreferences("com.valmerix.rpscuser_data", MODE_PRIVATE)
        val gson = GsonBuilder().setLenient().create()
        val userJson = sharedPreferences.getString("prefs_user_data", "")
        userData = if (!TextUtils.isEmpty(userJson)) {
            gson.fromJson<UserProfile>(userJson, object : TypeToken<UserProfile>() {}.type)
        } else null


        val vId: Int = binding.ebookContainer.getId()

        // These !! reads require a saved profile. With none stored, they throw a
        // NullPointerException and the rest of onCreate never runs.
        val name = userData!!.getName()
        val mobile = userData!!.getMobile()
        val email = userData!!.getEmail()
        val config = AppInAppConfig.getInstance()!!

        // Point the e-book service at its publish environment.
        RemoteClient.getInstance()
        // The environment is fixed just above, so only the PUBLISH branch of the when below runs.
        // Changing this assignment is what selects a different base URL.
        RemoteClient.environment = RemoteClient.Environment.PUBLISH
        when (RemoteClient.environment) {
            RemoteClient.Environment.QA -> RemoteClient.baseUrl = "https://qa.wonderslate.com/"
            RemoteClient.Environment.QADEV -> RemoteClient.baseUrl = "https://dev.wonderslate.com/"
            RemoteClient.Environment.STAGING -> RemoteClient.baseUrl = "https://staging.wonderslate.com/"
            RemoteClient.Environment.PUBLISH -> RemoteClient.baseUrl = "https://publish.wonderslate.com/"
            RemoteClient.Environment.LIVE -> RemoteClient.baseUrl = "https://www.wonderslate.com/"
            RemoteClient.Environment.LOCAL -> RemoteClient.baseUrl = "http://192.168.0.119:8080/"
            else -> {}
        }

        config.setUserName(name)
        config.setUserMobile(mobile)
        config.setUserEmail(email)

        config.setSiteId("YOUR_SITE_ID")
        config.setSecret("YOUR_SECRET")

        // These values are read back from the config rather than from the locals, so the fragment
        // arguments match whatever the config holds.
        val siteId = config.siteId
        val secret = config.secret
        val userName = config.userName
        val userMobile = config.userMobile
        val userEmail = config.userEmail
        val fragment : AppInAppFragment= AppInAppFragment()

        val args = Bundle()
        args.putString("siteId", siteId)
        args.putString("secret", secret)
        args.putString("userName", userName)
        args.putString("userMobile", userMobile)
        args.putString("userEmail", userEmail)

        fragment.arguments = args
        val fm = supportFragmentManager
        // After the activity is recreated, the fragment manager already holds the fragment tagged
        // Ebooks. It becomes the static instance, and the freshly built fragment with its new
        // arguments is dropped, so no second copy is added to the container.
        val restored = fm.findFragmentByTag("Ebooks") as? AppInAppFragment
        AppInAppFragment.instance = restored ?: fragment
        if (restored == null) {
            val btnTrans: androidx.fragment.app.FragmentTransaction = fm.beginTransaction()
            btnTrans.add(vId, fragment, "Ebooks")
            // Commit right away; this transaction may not go on the back stack.
            btnTrans.disallowAddToBackStack()
            btnTrans.commit()
        }
    }
}
