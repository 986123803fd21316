/*
 * Serialises a timeline list to JSON with Gson and upserts it as question_data under questionId
 * through the TimelineQuestion content provider. invoke has no suspension points, so the query and
 * write run on whichever dispatcher launched it. The row URI is queried first: no match inserts a
 * new row, and a match updates that row.
 */
package com.valmerix.fragment

import kotlinx.coroutines.CoroutineScope
import android.content.ContentValues
import android.net.Uri
import com.valmerix.datamodels.TimelineItem
import com.valmerix.datamodels.Feed
import com.valmerix.sqlite.DbContracts
import com.google.gson.Gson

class QuestionDataInsertCoroutine(

    private val courseList: ArrayList<out TimelineItem>,
    private val questionId: Int,
    private val fragment: MyActivityFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    fun invokeSuspend() {
        val courseJSONString = Gson().toJson(courseList)
        val values = ContentValues()
        // The key goes into the values, so an insert on the base URI still creates the row under
        // this id.
        values.put("_id", questionId.toString())
        values.put(
            "question_data",
            courseJSONString
        )
        val uri = DbContracts.TimelineQuestion.CONTENT_URI
        val rowUri = Uri.withAppendedPath(
            uri,
            questionId.toString()
        )
        val projection = arrayOf("_id")
        val cursor = fragment.requireActivity().contentResolver.query(
            rowUri,
            projection, null, null, null
        )
        // A null cursor from the provider makes this throw before any write happens.
        val count = cursor!!.count
        if (count < 1) {
            fragment.requireActivity().contentResolver.insert(
                uri,
                values
            )
            cursor.close()
        } else {
            val test = Uri.withAppendedPath(
                uri,
                questionId.toString()
            )

            // The update targets the same row URI that was queried, so only the existing
            // questionId row changes.
            val update = fragment.requireActivity().contentResolver.update(
                test,
                values,
                null,
                null
            )
            print(update)
            cursor.close()
        }
    }
}
