/*
 * Flattens a Retrofit reply into its string values and saves up to four of them in
 * SharedPreferences, then reports through onLoaded whether any were found. onResponse turns the
 * body back into a Gson tree and hands it to collect, which walks it depth-first. onFailure stores
 * nothing and reports false.
 */
package com.valmerix.util

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the Google sign-in server keys the backend sends, in order, as "server_key_1".."4", then
 * tells [onLoaded] whether they arrived.
 */
class ServerKeysCallback<T>(
    private val preferences: SharedPreferences,
    private val onLoaded: (Boolean) -> Unit
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val keys = ArrayList<String>()
        if (response.isSuccessful && body != null) collect(Gson().toJsonTree(body), keys)
        val editor = preferences.edit()
        // Slots are numbered from 1 in walk order, and keys past the fourth are dropped. Only puts
        // are made, so slots beyond the number of keys received keep their earlier values.
        keys.take(4).forEachIndexed { i, key -> editor.putString("server_key_" + (i + 1), key) }
        editor.apply()
        onLoaded(keys.isNotEmpty())
    }

    private fun collect(element: JsonElement, into: MutableList<String>) {
        when {
            // Numbers, booleans and JSON null add nothing, so {"a":"k1","b":["k2",5]} yields [k1,
            // k2].
            element.isJsonPrimitive && element.asJsonPrimitive.isString -> into.add(element.asString)
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { collect(it.value, into) }
            element.isJsonArray -> element.asJsonArray.forEach { collect(it, into) }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onLoaded(false)
    }
}
