/*
 * Turns a picked Uri into a filesystem path and creates temporary PNG files named from the stored
 * user id and the current day. Documents-provider Uris are routed by their authority; content Uris
 * and documents from downloads or media are answered by querying the MediaStore DATA column. One
 * shared helper is kept through getInstance.
 */
package com.valmerix.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import com.valmerix.datamodels.UserProfile
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ImageTempFiles(val context: Context?) {
    companion object {
        /**
         * getInstance keeps the first helper it builds, so any context passed on later calls is
         * ignored.
         */
        var instance: ImageTempFiles? = null

        /** One helper for the app, made from the application context on first use. */
        @JvmStatic
        fun getInstance(context: Context): ImageTempFiles =
            instance ?: ImageTempFiles(context.applicationContext).also { instance = it }
    }

    object UriPathResolver {
        @JvmStatic
        fun resolvePath(context: Context, uri: Uri): String? {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // Handle document URIs
                when {
                    isExternalStorageDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":").toTypedArray()
                        // For a document id such as "primary:DCIM/a.png", this returns the
                        // external storage directory plus "/DCIM/a.png". Ids for any other volume
                        // return null.
                        if (split[0].equals("primary", ignoreCase = true)) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                        return null
                    }

                    isDownloadsDocument(uri) -> {
                        val id = DocumentsContract.getDocumentId(uri)
                        // The downloads id must be numeric; any other id gives null.
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
                        return queryDataColumn(context, contentUri, null, null)
                    }

                    isMediaDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // A document id such as "image:42" queries the images table with _id=42. A
                        // type other than image, video or audio leaves contentUri null, so the
                        // query throws and the catch returns null.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        var contentUri: Uri? = null
                        when (type) {
                            "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        return queryDataColumn(context, contentUri, selection, selectionArgs)
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Handle content URIs
                return queryDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // Handle file URIs
                return uri.path
            }
            return null
        }

        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * Reads the DATA column of the first row only. A null cursor, an empty result or any
         * exception gives null. use closes the cursor, including on the early return.
         */
        fun queryDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            try {
                context.contentResolver.query(uri!!, projection, selection, selectionArgs, null).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        return cursor.getString(columnIndex)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    fun createTempImageFile(storageDir: File?): File {
        // The stamp only goes down to the day. Names stay unique because createTempFile adds
        // generated characters between the prefix and the suffix.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd").format(Date())
        // Throws if the helper was built with a null context. The user JSON stored under
        // "prefs_user_data" is parsed leniently; if it is missing or empty, the id part of the
        // name becomes 0, as in "valmerix_0_" followed by the day stamp.
        val prefs = context!!.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
        val gson = GsonBuilder().setLenient().create()
        val userData =
            prefs.getString("prefs_user_data", "")?.let {
                if (TextUtils.isEmpty(it)) null
                else gson.fromJson(it, object : TypeToken<UserProfile>() {}.type) as UserProfile?
            }
        // A null storageDir makes createTempFile use the default temporary directory. An
        // IOException from file creation reaches the caller.
        return File.createTempFile(
            "valmerix_" + (userData?.getUserId() ?: 0L) + "_" + timeStamp,  /* prefix */
            ".png",  /* suffix */
            storageDir /* directory */
        )
    }


}
