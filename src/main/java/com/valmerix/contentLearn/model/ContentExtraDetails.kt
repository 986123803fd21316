/*
 * Holds extra details of a content item. It is Java Serializable, and Gson maps it to JSON under
 * the SerializedName keys. Equality and hashing cover all six stored fields, so two instances
 * match only when every one of them agrees. The read-only properties at the end expose three of
 * those fields under other names.
 */
package com.valmerix.contentLearn.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentExtraDetails: Serializable {

    @Expose
    @SerializedName("isInfinity")
    var isInfinity: Boolean = false

    @Expose
    @SerializedName("currentbundleId")
    var currentBundleId: Int = 0

    @Expose
    @SerializedName("baseCouId")
    var baseCouId: String? = null

    var subCouId: String? = null

    var subCouName: String? = null

    @Expose
    @SerializedName("yt_channelTitle")
    var ytChannelTitle: String? = null

    override fun toString(): String {
        // rated, isFollow and couId appear here as fixed text, not as values read from fields.
        return "ContentExtraDetails(isInfinity=$isInfinity, rated=null, isFollow=false, currentbundleId=$currentBundleId, couId=null, baseCouId=$baseCouId, subCouId=$subCouId, subCouName=$subCouName, yt_channelTitle=$ytChannelTitle)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentExtraDetails) return false
        if (isInfinity != other.isInfinity) return false
        if (currentBundleId != other.currentBundleId) return false
        if (baseCouId != other.baseCouId) return false
        if (subCouId != other.subCouId) return false
        if (subCouName != other.subCouName) return false
        if (ytChannelTitle != other.ytChannelTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 1 or 0 from isInfinity and folds in each later field with factor 31,
        // counting a null string as 0. For example, false, bundle 5 and all strings null give 5,
        // then 5×31⁴ = 4617605.
        var result = if (isInfinity) 1 else 0
        result = 31 * result + currentBundleId
        result = 31 * result + (baseCouId?.hashCode() ?: 0)
        result = 31 * result + (subCouId?.hashCode() ?: 0)
        result = 31 * result + (subCouName?.hashCode() ?: 0)
        result = 31 * result + (ytChannelTitle?.hashCode() ?: 0)
        return result
    }

    // The content screens read the channel, the bundle and the course under these names.
    val ytChannelName: String? get() = ytChannelTitle
    val bundleId: Int get() = currentBundleId
    val directCourseId: String? get() = baseCouId
}
