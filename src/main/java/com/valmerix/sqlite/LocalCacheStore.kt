package com.valmerix.sqlite

import android.content.ContentValues
import android.content.Context
import android.net.Uri

/**
 * Saves a list's JSON under its name in the offline list table (ContentPageProvider's
 * discuss_offline rows, list_name and list_data): the row of that name is updated, or inserted.
 */
object LocalCacheStore {
    @JvmStatic
    fun save(context: Context, listName: String, listData: String) {
        try {
            val values = ContentValues()
            values.put("list_name", listName)
            values.put("list_data", listData)
            val rowUri = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, listName)
            val cursor = context.contentResolver.query(rowUri, arrayOf("list_name"), null, null, null)
            val exists = cursor != null && cursor.count != 0
            cursor?.close()
            if (exists) {
                context.contentResolver.update(rowUri, values, null, null)
            } else {
                context.contentResolver.insert(CourseDbContract.ContentContract.CONTENT_URI, values)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /** [save] under the name the learn tab's cache tasks call. */
    @JvmStatic
    fun put(context: Context, listName: String, listData: String) = save(context, listName, listData)


    /** [save] under the name the learn tab's banner click calls. */
    @JvmStatic
    fun saveString(context: Context, listName: String, listData: String) = save(context, listName, listData)
    /** The JSON saved under listName (the learn tab's banner taps read back), or null. */
    @JvmStatic
    fun read(context: Context, listName: String): String? = try {
        context.contentResolver.query(Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, listName), arrayOf("list_data"), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
    } catch (e: Exception) {
        null
    }
    // The same save under the other names its callers use.
    @JvmStatic
    fun insertList(context: Context, listName: String, listData: String) = save(context, listName, listData)
}
