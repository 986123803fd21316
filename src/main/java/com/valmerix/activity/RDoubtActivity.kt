/*
 * Builds its form in code: a title, a multi-line box and a submit button in a padded vertical
 * column. It sends the trimmed text with the cached user's contact details in one contactSupport
 * request.
 */
package com.valmerix.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.valmerix.R
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.ApiResponseCallback
import com.valmerix.util.UserCacheManager

/**
 * "I have a doubt about this course" from the plans screen's help sheet (extra "isFrom", e.g.
 * "BuyPackage"): the user writes the doubt and it is sent to support (contactSupport) with the
 * user's name, email and phone from the cached profile.
 */
class RDoubtActivity : BaseActivity() {
    lateinit var userCacheManager: UserCacheManager
    lateinit var etDoubt: EditText
    var isFrom: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userCacheManager = UserCacheManager(this)
        isFrom = intent.getStringExtra("isFrom") ?: ""
        // 16dp converted to pixels; at density 2.0 this gives 32px of padding on each side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, pad)
        val title = TextView(this)
        // The title is the second entry of the need_help string array.
        title.text = resources.getStringArray(R.array.need_help)[1]
        title.textSize = 18f
        root.addView(title)
        etDoubt = EditText(this)
        etDoubt.minLines = 4
        // Typed text starts at the top-left of the four-line box rather than at its vertical
        // centre.
        etDoubt.gravity = Gravity.TOP or Gravity.START
        root.addView(etDoubt, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val submit = Button(this)
        submit.setText(R.string.submit)
        submit.setOnClickListener { sendDoubt() }
        root.addView(submit)
        setContentView(root)
    }

    fun sendDoubt() {
        val message = etDoubt.text.toString().trim()
        // Blank or whitespace-only text shows an error on the box and sends nothing.
        if (TextUtils.isEmpty(message)) {
            etDoubt.error = "Please add description"
            return
        }
        // With no cached profile, every contact field goes out as an empty string.
        val user = userCacheManager.userData
        val builder = CommonParams.Builder()
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(user?.name ?: "", "name")
        builder.putParam(user?.email ?: "", "emailId")
        builder.putParam(user?.countryCode ?: "", "countrycode")
        builder.putParam(user?.phoneNumber ?: "", "contactnumber")
        // The source is put in front when known: isFrom "BuyPackage" and text "refund?" send
        // "BuyPackage: refund?".
        builder.putParam(if (isFrom.isEmpty()) message else "$isFrom: $message", "message")
        val params = CommonParams(builder)
        RestClient.getApiService().contactSupport(params.map)
            .enqueue(ApiResponseCallback(this, false, false, "contactsupport_doubt", params.toString()))
        // The thank-you shows and the screen closes right after the request is queued, without
        // waiting for its answer.
        Toast.makeText(this, R.string.thankyou_for_reaching, Toast.LENGTH_LONG).show()
        finish()
    }
}
