/*
 * Describes one timed topic within a video. startTime and topic come from the constructor, and
 * isBold defaults to false. All three fields are Gson-mapped and take part in equals, hashCode and
 * toString.
 */
package com.valmerix.contentLearn.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoParts(startTime: Int, topic: String) {
    @Expose
    @SerializedName("startTime")
    var startTime: Int = startTime

    @Expose
    @SerializedName("topic")
    var topic: String = topic

    @Expose
    @SerializedName("isBold")
    var isBold: Boolean = false

    override fun hashCode(): Int {
        // For example, startTime 10, topic hash h and not bold give (31×10+h)×31+0.
        var result = startTime
        result = 31 * result + topic.hashCode()
        result = 31 * result + if (isBold) 1 else 0
        return result
    }

    override fun toString(): String {
        return "VideoParts(startTime=$startTime, topic=$topic, isBold=$isBold)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoParts) return false
        if (startTime != other.startTime) return false
        if (topic != other.topic) return false
        // Boolean equals here compares the same way as != does for the other fields.
        return isBold.equals(other.isBold)
    }
}
