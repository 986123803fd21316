/*
 * Converts JSON arrays to string sets, where duplicates collapse, and escapes text for JSON.
 */
package com.microsoft.clarity.util

import org.json.JSONArray

object JsonUtils {
    fun parseStringSet(array: JSONArray?): Set<String> {
        if (array == null || array.length() == 0) return emptySet()
        return (0 until array.length()).mapTo(mutableSetOf()) { array.getString(it) }
    }

    /**
     * Backslashes are escaped first, so the escapes added for quotes are not doubled.
     */
    fun escapeJson(input: String): String = input
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\r\n", " ")
        .replace("\n", " ")
}
