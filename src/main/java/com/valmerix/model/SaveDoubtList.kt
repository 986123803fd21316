package com.valmerix.model

import java.io.Serializable

/**
 * Serializable lets instances travel in a Bundle or Intent extra.
 */
data class SaveDoubtList(
        var question: String,
        var conId: Long,
        var date: String,
        var askedDate: String,
        var userName: String,
        var userId: String
): Serializable {
    /** The saved question's content id, as the saved-list requests name it. */
    fun getContentId(): Long = conId
}
