/*
 * Handles the reply to the is-password-set request. It opens the change-password screen when a
 * password exists and the set-password screen otherwise.
 */
package com.valmerix.ui.activities

import android.content.Intent
import com.valmerix.activity.ChangePasswordActivity
import com.valmerix.activity.SetPasswordActivity
import com.valmerix.model.PasswordSetResponseModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class PasswordCheckResolver(
    private val activity: EditProfileActivityKot,
    requestInfo: String
) : ResponseResolver<PasswordSetResponseModel?>(activity, true, true, "User_IsPasswordSet", requestInfo) {
    /**
     * This override is empty, so a failed check starts neither screen from this class.
     */
    override fun onError(e: APIError) {}
    override fun success(data: PasswordSetResponseModel?) {
        // A null response opens the set-password screen.
        if (data?.isPasswordSet() == true) {
            activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, SetPasswordActivity::class.java))
        }
    }
}
