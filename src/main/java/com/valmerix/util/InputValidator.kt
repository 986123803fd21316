/*
 * Validates login-form fields: each validate call returns whether the field passes and, when it
 * fails, sets the field's error so the message shows on it. A null field fails without setting any
 * message.
 */
package com.valmerix.util

import android.content.Context
import android.util.Patterns
import android.widget.EditText

/** Checks the login form's fields, marking a bad field with an error message. */
class InputValidator(private val context: Context) {

    fun validateEmail(field: EditText?): Boolean {
        val text = field?.text?.toString()?.trim() ?: return false
        val valid = text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
        if (!valid) field.error = "Please enter a valid email"
        return valid
    }

    fun validateNotEmpty(field: EditText?, message: String?): Boolean {
        if (field == null) return false
        val empty = isFieldEmpty(field)
        if (empty) field.error = message
        return !empty
    }

    companion object {
        @JvmStatic
        fun isFieldEmpty(field: EditText?): Boolean = field?.text?.toString()?.trim().isNullOrEmpty()
    }
}
