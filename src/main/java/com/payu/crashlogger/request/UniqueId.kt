/*
 * Gives each instance a random UUID made at construction; two instances are equal only when their
 * UUIDs match, and the text form is the UUID without dashes.
 */
package com.payu.crashlogger.request

import java.util.UUID

class UniqueId {

    val uuid: UUID = UUID.randomUUID()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return 0 == uuid.compareTo((other as UniqueId).uuid)
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return uuid.toString().replace("-", "")
    }

    companion object {
        // All-zero UUID, created once when the class is loaded
        private val EMPTY_UUID = UUID(0L, 0L)
    }
}
