/*
 * Converts date strings in the form "MM/dd/yyyy hh:mm:ss a" (US locale, device time zone) into
 * display dates, day counts and relative-age phrases, and checks whether a date has passed. It
 * also converts epoch milliseconds to .NET ticks and tests whether a clock time falls in a
 * 23:00–08:00 window. Parse failures fall back instead of throwing: the formatters return "",
 * daysSince and isPastDate use 0 ms, and timeAgo returns null. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.valmerix.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.abs

object DateUtils {
    @JvmStatic
    fun toDotNetTicks(millis: Long): Long {
        val dotNetEpoch = 621355968000000000L // Ticks in 1970-01-01 00:00:00 (UTC)
        val offset = TimeZone.getDefault().rawOffset
        return (millis + offset) * 10000 + dotNetEpoch
    }

    @JvmStatic
    fun formatDateWithYear(dateStr: String?): String {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        return try {
            val date = inputFormat.parse(dateStr)
            val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            outputFormat.format(date)
                .replace("am", "AM")
                .replace("pm", "PM")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun daysSince(dateStr: String?): Int {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        var millis: Long = 0
        try {
            val date = dateFormat.parse(dateStr)
            millis = date.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val now = System.currentTimeMillis()
        // The parsed date is already in milliseconds.
        val intervalMillis = millis

        val diffMillis = now - intervalMillis
        val days = diffMillis / (1000 * 60 * 60 * 24) // 1 day in ms
        return abs(Math.round(days.toFloat() ))
    }

    @JvmStatic
    fun formatMonthDay(dateStr: String?): String {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        return try {
            val date = inputFormat.parse(dateStr)
            val outputFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
            outputFormat.format(date)
                .replace("am", "AM")
                .replace("pm", "PM")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun timeAgo(dateStr: String?): String? {
        val format = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        var datetime = 0L

        try {
            val startDate = format.parse(dateStr)
            datetime = startDate.time
            Date(startDate.time).toString()
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }

        val now = System.currentTimeMillis()
        // A value below 10^12 is taken as seconds. A parse failure leaves 0, which stays 0 and is
        // rejected by the check below.
        val timeInMillis = if (datetime < 1_000_000_000_000L) {
            datetime * 1000 // Convert seconds to milliseconds
        } else {
            datetime
        }

        if (timeInMillis > now || timeInMillis <= 0) {
            return null
        }

        val minute = 60 * 1000L       // 1 minute in ms
        val hour = 60 * minute        // 1 hour in ms
        val day = 24 * hour           // 1 day in ms
        val week = 7 * day            // 1 week in ms

        val diff = now - timeInMillis

        // Worked values: 30 s gives "just now" and 90 s gives "a minute ago". 49 min gives "49
        // minutes ago", and anything from 50 to 119 min gives "1 hour ago". 5 h gives "5 hours
        // ago" and 30 h gives "yesterday". 3 days gives "3 days ago", 7–13 days gives "1 week
        // ago", 14–29 days gives "2", "3" or "4 weeks ago", and 30 days or more gives null.
        return when {
            diff < minute -> "just now"
            diff < 2 * minute -> "a minute ago"
            diff < 50 * minute -> "${diff / minute} minutes ago"
            diff < 120 * minute -> "1 hour ago"
            diff < 24 * hour -> "${diff / hour} hours ago"
            diff < 48 * hour -> "yesterday"
            diff < 7 * day -> "${diff / day} days ago"
            diff / day < 30 -> if (diff / week == 1L) "1 week ago" else "${diff / week} weeks ago"
            else -> null
        }
    }

    @JvmStatic
    fun isPastDate(dateString: String?): Boolean {
        val currentTime = System.currentTimeMillis()
        val format = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        var eventDate: Long = 0

        try {
            val date = format.parse(dateString)
            eventDate = date.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return currentTime >= eventDate
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun isInNightWindow(currentTimeStr: String): Boolean {
        val startTimeStr = "23:00:00"
        val endTimeStr = "08:00:00"
        if (Pattern.compile("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$").matcher(startTimeStr).matches() &&
            Pattern.compile("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$").matcher(endTimeStr).matches() &&
            Pattern.compile("^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$").matcher(currentTimeStr).matches()) {
            val startTime = Calendar.getInstance().apply {
                time = SimpleDateFormat("HH:mm:ss").parse(startTimeStr)
            }
            val currentTime = Calendar.getInstance().apply {
                time = SimpleDateFormat("HH:mm:ss").parse(currentTimeStr)
            }
            val endTime = Calendar.getInstance().apply {
                time = SimpleDateFormat("HH:mm:ss").parse(endTimeStr)
                add(Calendar.DAY_OF_MONTH, 1) // End time is on the next day
            }
            // Shifting a current time before the start one day puts it on the end time's day, so
            // 02:00 compares after 23:00 of the day before. Times from 23:00 stay on the start day.
            if (currentTime.before(startTime)) currentTime.add(Calendar.DAY_OF_MONTH, 1)
            val currentDateTime = currentTime.time
            return (currentDateTime.after(startTime.time) ||
                    currentDateTime.compareTo(startTime.time) == 0) &&
                    currentDateTime.before(endTime.time)
        }
        return false
    }

    // Names the Java adapters call: relative text (null past 30 days or when unparseable) and
    // the absolute date shown in its place.
    @JvmStatic
    fun getTimeAgo(dateStr: String?): String? = timeAgo(dateStr)

    @JvmStatic
    fun getRelativeTime(dateStr: String?): String? = timeAgo(dateStr)

    @JvmStatic
    fun getFormattedDate(dateStr: String?): String = formatDateWithYear(dateStr)

    @JvmStatic
    fun formatDate(dateStr: String?): String = formatDateWithYear(dateStr)
}
