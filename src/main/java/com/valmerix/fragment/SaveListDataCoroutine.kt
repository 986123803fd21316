/*
 * Stores a named list's data through the course content provider, keyed by list name. It checks
 * for an existing row at the list-name URI, then updates that row or inserts a new one. It stops
 * early when the fragment has no activity.
 */
package com.valmerix.fragment

import kotlinx.coroutines.CoroutineScope
import android.content.ContentValues
import android.net.Uri
import com.valmerix.sqlite.CourseDbContract

class SaveListDataCoroutine(

    private val listName: String,
    private val listData: String,
    private val fragment: MyActivityFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    fun invokeSuspend() {
        val values = ContentValues()
        values.put("list_name", listName)
        values.put("list_data", listData)

        val projection = arrayOf("list_name")

        val uri = CourseDbContract.ContentContract.CONTENT_URI
        // The list name is used as the last path segment, so the query and update address only
        // that list's row.
        val rowUri = Uri.withAppendedPath(uri, listName)

        // requireActivity() throws when the fragment is detached, so the method returns here
        // instead.
        if(fragment.activity==null)
            return
       val cursor = fragment.requireActivity().contentResolver.query(
            rowUri, projection, null, null, null
        )
        // Update the stored list when a row already exists, otherwise insert a new one
        if (cursor != null && cursor.count != 0) {
            cursor.close()
            fragment.requireActivity().contentResolver.update(
                rowUri, values, null, null
            )
        } else {
            // A null cursor goes down the insert path, like an empty one.
            cursor?.close()
            fragment.requireActivity().contentResolver.insert(
                uri, values
            )
        }
    }
}
