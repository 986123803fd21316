/*
 * Computes URL-safe Base64 content hashes over byte ranges and gzip-compresses strings as UTF-8.
 */
package com.microsoft.clarity.util

import com.microsoft.clarity.i.ByteRange
import com.microsoft.clarity.i.ContentHash
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.GZIPOutputStream

object HashUtils {
    /**
     * The one shared digest is reset at the start of every computeHash, so no state from an
     * earlier call carries over.
     */
    val md5Digest: MessageDigest = MessageDigest.getInstance("MD5")

    fun computeHash(bytes: ByteArray, offset: Int, count: Int): ContentHash {
        val messageDigest = md5Digest
        messageDigest.reset()
        messageDigest.update(bytes, offset, count)
        val hashBytes = messageDigest.digest()
        // The MD5 digest is hashed a second time before encoding.
        val base64Hash = Base64.getUrlEncoder().encodeToString(messageDigest.digest(hashBytes))
        return ContentHash(ByteRange(bytes, offset, count), base64Hash)
    }

    fun gzipCompress(data: String): ByteArray {
        val baos = ByteArrayOutputStream()
        val gzipOS = GZIPOutputStream(baos)
        // Closing the buffered writer through use closes the gzip stream as well, which writes the
        // gzip trailer before baos is read.
        OutputStreamWriter(gzipOS, Charsets.UTF_8).buffered().use { writer ->
            writer.write(data)
        }
        return baos.toByteArray()
    }
}
