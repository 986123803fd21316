/*
 * Validates text typed into a screen's EditText fields and, on failure, shows an error dialog on
 * the owning activity, then puts the cursor at the end of the field and focuses it. Each validator
 * trims the text, tests for blank first and then applies its format rules in order, stopping at
 * the first failure and returning false. The blank test is the static isBlankOrNot, which every
 * field check shares. Some checks log Firebase Analytics events only when the activity is
 * LoginActivity or EditProfileActivityKot. The one-line members near the end forward to these
 * validators under other names, and the TextView overloads fall back to a plain text test for
 * views that are not editable.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import com.valmerix.R
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.commondialog.MessageDialog
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.signin_signup.ui.LoginOtpActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

class FormValidator(private val activity: Activity) {
    /**
     * Fetched once per validator and used only for event logging in the email, long-field and
     * min-length checks.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

    /**
     * Returns false and shows msg when the field is empty after trimming, so a field holding only
     * three spaces fails.
     */
    fun requireNotBlank(et: EditText, msg: String): Boolean {
        if(isBlankOrNot(et)) {
            showError(et, msg)
            return false
        }
        return true
    }

    fun validateEmail(et: EditText): Boolean {
        // This lambda trim drops every character with a code up to U+0020, so tabs and newlines
        // are removed as well as spaces.
        val email = et.text.toString().trim { it <= ' ' }
        if (isBlankOrNot(et)) {
            showError(et, activity.getString(R.string.error_email_field_empty))
            return false
        }
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            // On the login screen a bad address shows a two-choice dialog instead of the plain
            // error. Both callbacks log the same click event, and only onNegative navigates, to
            // LoginOtpActivity, without finishing the current activity.
            if(activity is LoginActivity) {
                analytics.logEvent("LoginScr_invalid_popup_view", null)
                DoubleButtonDialog(activity).showDoubleDialog(null,
                    activity.getString(R.string.error_invalid_email),
                    "Try with Phone Number",
                    "Try with another Email Id",
                    true, object : DoubleButtonDialog.DoubleDialogCallback {
                        override fun onPositive() {
                            analytics.logEvent("LoginScr_invalid_popup_click", null)
                        }
                        override fun onNegative() {
                            analytics.logEvent("LoginScr_invalid_popup_click", null)
                            activity.startActivity(Intent(activity, LoginOtpActivity::class.java))
                        }
                    },
                    true)
                // These lines repeat showError's cursor and focus steps because this branch does
                // not call showError.
                et.setSelection(et.text.toString().length)
                et.isHovered = true
                et.requestFocus()
                return false
            }
            showError(et, activity.getString(R.string.error_invalid_email))
            return false
        }

        return true
    }
    /**
     * This is the shared failure path. It shows s in a one-button dialog, then places the cursor
     * after the last character and focuses the field so the user can edit it at once.
     */
    fun showError(text: EditText, s: String) {
        MessageDialog(activity).showDialog(null, s, activity.getString(R.string.okay),true, androidx.privacysandbox.ads.adservices.java.internal.a(7))
        text.setSelection(text.text.toString().length)
        text.isHovered = true
        text.requestFocus()
    }

    /**
     * Although its messages speak of a first name, this rejects a one-word entry. After the
     * character and length checks it needs at least one space in the trimmed text, so "Anna" fails
     * and "Anna Lee" passes.
     */
    fun validateFirstName(et: EditText): Boolean {
        var name = et.text.toString().trim { it <= ' ' }
        // Runs of spaces collapse to one space and runs of dots to one dot, so the length limits
        // apply to the normalised text. For example, "Al   ..B" becomes "Al .B", which is 5
        // characters.
        name = name.replace("[ ]{2,}".toRegex(), " ")
        name = name.replace("\\.+".toRegex(), ".")
        if (isBlankOrNot(et)) {
            showError(et, activity.getString(R.string.error_first_name_field_empty))
            return false
        }
        // Only letters of any script, space, dot, apostrophe and hyphen are allowed, so digits or
        // "@" fail here before the length checks run.
        if (!TextUtils.isEmpty(name) && !Pattern.compile("^[\\p{L} .'-]+$").matcher(name).matches()) {
            showError(et, activity.getString(R.string.error_name_special_number_character))
            return false
        }
        // The accepted length is 3 to 24 characters inclusive, counted after normalising.
        if (!TextUtils.isEmpty(name) && name.length < 3) {
            showError(et, activity.getString(R.string.error_name_two_character_long))
            return false
        }
        if (!TextUtils.isEmpty(name) && name.length > 24) {
            showError(et, activity.getString(R.string.error_name_twenty_four_character))
            return false
        }
        // This splits the raw trimmed text on single spaces, not the normalised name. Extra inner
        // spaces only add empty parts, which still count toward more than one part.
        val parts = et.text.toString().trim().split(" ").toTypedArray()
        if (parts.size <= 1) {
            showError(et, "Please enter your Full Name")
            return false
        }
        return true
    }

    /**
     * Normalises the name the same way as validateFirstName and writes a title-cased version back
     * into the field before any check runs. It then applies the same rules, so the field keeps the
     * rewritten text even when validation fails.
     */
    fun validateFullName(et: EditText): Boolean {
        var name = et.text.toString().trim { it <= ' ' }
        name = name.replace("[ ]{2,}".toRegex(), " ")
        name = name.replace("\\.+".toRegex(), ".")

        // Capitalize the first letter of each word and lowercase the rest
        var namefix = ""
        if (name.isNotEmpty()) {
            namefix += Character.toUpperCase(name[0])
        }
        // A letter is upper-cased only when it follows a space, and every other letter is
        // lower-cased, so "mARY o'neil" becomes "Mary O'neil".
        for (i in 1..<name.length) {
            if (name[i - 1] == ' ') {
                namefix += Character.toUpperCase(name[i])
            } else {
                namefix += Character.toLowerCase(name[i])
            }
        }
        et.setText(namefix)

        if (isBlankOrNot(et)) {
            showError(et, activity.getString(R.string.error_name_field_empty))
            return false
        }
        // The checks test name, not namefix. Both have the same length because case is changed one
        // character at a time, so the length limits agree.
        if (!TextUtils.isEmpty(name) && !Pattern.compile("^[\\p{L} .'-]+$").matcher(name).matches()) {
            showError(et, activity.getString(R.string.error_name_special_number_character))
            return false
        }
        if (!TextUtils.isEmpty(name) && name.length < 3) {
            showError(et, activity.getString(R.string.error_name_two_character_long))
            return false
        }
        if (!TextUtils.isEmpty(name) && name.length > 24) {
            showError(et, activity.getString(R.string.error_name_twenty_four_character))
            return false
        }

        // Here the normalised name is split, so one inner space is enough to pass, and "Anna"
        // still fails.
        val parts = name.trim().split(" ").toTypedArray()
        if (parts.size <= 1) {
            showError(et, "Please enter your Full Name")
            return false
        }
        return true
    }

    /**
     * Text that is empty after trimming shows the empty-field error. Otherwise the text must fully
     * match the platform PHONE pattern, which is recompiled from its source string on every call.
     */
    fun validatePhone(et: EditText): Boolean {
        val phone = et.text.toString().trim { it <= ' ' }
        var result = true
        if (isBlankOrNot(et)) {
            showError(et, activity.getString(R.string.error_phone_number_field_empty))
            return false
        } else if (!TextUtils.isEmpty(phone)) {
            val pattern = Pattern.compile(Patterns.PHONE.toString())
            if (!pattern.matcher(phone).matches()) {
                showError(et, activity.getString(R.string.error_invalid_phone_number))
                result = false
            }
        }
        return result
    }

    /**
     * Needs at least 15 characters after trimming. A 14-character entry shows s and, on the
     * profile edit screen, also logs an error event.
     */
    fun validateLongField(text: EditText, s: String): Boolean {
        val text1 = text.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text1) || text1.length < 15) {
            if(activity is EditProfileActivityKot) analytics.logEvent("MyProfile_Edit_Error_popup_view", null)

            showError(text, s)
            return false
        }
        return true
    }

    /**
     * Checks value as given, without trimming, and shows no dialog. With min 6, "abc" returns
     * false.
     */
    fun validateMinLength(min: Int, value: String): Boolean {
        if (TextUtils.isEmpty(value) || value.length < min) {
            if(activity is EditProfileActivityKot) analytics.logEvent("MyProfile_Edit_Error_popup_view", null)
            return false
        }
        return true
    }

    companion object {
        /**
         * Exposed to Java as a static method on the class, so screens can test for blank text
         * without an instance.
         */
        @JvmStatic
        fun isBlankOrNot(et: EditText): Boolean {
            return et.text.toString().trim { it <= ' ' }.isEmpty()
        }

        /** True when the field holds more than spaces and control characters (submit checks). */
        @JvmStatic
        fun isValid(et: EditText): Boolean = !isBlankOrNot(et)
    }

    /** Whether text is an email address, checked with the same pattern as validateEmail. */
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    // The screens call the validators above under these names as well.
    val context: Activity get() = activity

    /**
     * Forwards its arguments unchanged, so a change to requireNotBlank also changes this alias and
     * every other alias that calls it.
     */
    fun validate(et: EditText, msg: String): Boolean = requireNotBlank(et, msg)

    fun validateNotEmpty(et: EditText, msg: String): Boolean = requireNotBlank(et, msg)

    fun validateField(et: EditText, msg: String): Boolean = requireNotBlank(et, msg)

    fun isValidName(et: EditText): Boolean = validateFullName(et)

    /** The sign-up form checks its email field here: its error shows on the field. */
    fun isValidEmail(et: EditText): Boolean = validateEmail(et)

    fun isValidPhoneNumber(et: EditText): Boolean = validatePhone(et)

    fun validatePhoneField(et: EditText): Boolean = validatePhone(et)

    fun validatePasswordEdit(et: EditText): Boolean = validateEmail(et)

    /**
     * Forwards to validateMinLength, which takes a plain String rather than a field.
     */
    fun validateTextInputEditText(min: Int, value: String): Boolean = validateMinLength(min, value)

    fun isEmpty(et: EditText): Boolean = isBlankOrNot(et)

    fun isBlank(et: EditText): Boolean = isBlankOrNot(et)

    // The profile edit dialog binds its inputs as TextViews; an input field is
    // checked as above, any other view just needs text.
    fun validateFullName(tv: android.widget.TextView): Boolean =
        if (tv is EditText) validateFullName(tv) else !TextUtils.isEmpty(tv.text)

    /**
     * Inside the is-check the argument is smart-cast to EditText, so the call resolves to the
     * EditText overload instead of recursing. A plain TextView passes whenever it holds any text.
     */
    fun validatePhone(tv: android.widget.TextView): Boolean =
        if (tv is EditText) validatePhone(tv) else !TextUtils.isEmpty(tv.text)

    /**
     * A view that is not editable is checked through isValidEmail on its text, so it gets the
     * format test but no dialog or focus change.
     */
    fun validateEmail(tv: android.widget.TextView): Boolean =
        if (tv is EditText) validateEmail(tv) else isValidEmail(tv.text?.toString())

    fun validateName(et: EditText): Boolean = validateFullName(et)

    fun validateRequired(et: EditText, msg: String): Boolean = requireNotBlank(et, msg)
}
