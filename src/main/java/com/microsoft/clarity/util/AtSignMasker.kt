/*
 * Masks any text containing "@" as maskLength asterisks, otherwise returns it unchanged.
 */
package com.microsoft.clarity.util

class AtSignMasker(val maskLength: Int) : (String) -> String {
    override fun invoke(text: String): String {
        return if (text.contains("@")) "*".repeat(maskLength) else text
    }
}
