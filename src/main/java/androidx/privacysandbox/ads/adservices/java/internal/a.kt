/*
 * A single class serves as several callback types at once: an RxJava error mapper, a Play Services
 * task-completion and failure listener, and a dialog callback. The constructor's type value is
 * read only by apply. A companion object holds static helpers for string joining, hash mixing,
 * list grouping, alarm rescheduling and setting text on a view. No state is shared between calls.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import android.widget.TextView

import com.valmerix.commondialog.MessageDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class a(@JvmField val type: Int) :
    MessageDialog.DialogCallback, Function<Any, Any>,
    OnCompleteListener<Any>, OnFailureListener {
    /**
     * Only the task's string form is logged; its result and success state are not inspected.
     */
    override fun onComplete(task: Task<Any>) {
        Log.d("Play Store Rating", "$task")
    }

    /**
     * The argument is cast to Throwable, so any other object throws ClassCastException. A
     * TimeoutException becomes a new Exception with a fixed message, and any other throwable
     * passes through unchanged. Either way the result is an Observable that emits only that error.
     * Type 10, type 11 and every other value map the same way.
     */
    override fun apply(th: Any): Any {
        val type = type
        val obj = th as Throwable
        return when (type) {
            10 -> if (obj is TimeoutException) {
                Observable.error<Any>(Exception("API request timed out"))
            } else {
                Observable.error<Any>(obj)
            }
            11 -> if (obj is TimeoutException) {
                Observable.error<Any>(Exception("API request timed out"))
            } else {
                Observable.error<Any>(obj)
            }
            else -> if (obj is TimeoutException) {
                Observable.error<Any>(Exception("API request timed out"))
            } else {
                Observable.error<Any>(obj)
            }
        }
    }

    override fun onConfirm() {
    }

    companion object {
        @JvmStatic
        fun combineHash(num: Int, i: Int, str: String): Int {
            // Int arithmetic wraps on overflow. For example, str "a" has hashCode 97, so with num
            // 3 and i 2 the result is (97 + 3) * 2 = 200.
            return (str.hashCode() + num) * i
        }

        @JvmStatic
        fun appendLong(value: Long, prefix: String): String {
            return "$prefix$value"
        }

        @JvmStatic
        fun concatFour(str: String, str2: String, str3: String, str4: String): String {
            return "$str$str2$str3$str4"
        }

        @JvmStatic
        fun concatFive(str: String, str2: String, str3: String, str4: String, str5: String): String {
            return "$str$str2$str3$str4$str5"
        }

        @JvmStatic
        fun builderOf(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun putAndCreateList(i: Int, emojisMap: HashMap<Int, ArrayList<String>>, previousList: ArrayList<String>, listSize: Int, emoji: String): ArrayList<String> {
            // Any list already stored under i is replaced. The caller must keep using the returned
            // list, which starts with emoji and has initial capacity listSize.
            emojisMap[i] = previousList
            val newList = ArrayList<String>(listSize)
            newList.add(emoji)
            return newList
        }

        @JvmStatic
        fun rescheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent, alarmCal: Calendar, alarmType: Int, pendingIntent2: PendingIntent) {
            // The first intent's alarm is cancelled before the second is set for alarmCal's epoch
            // millis. When both intents match, this replaces the pending alarm.
            alarmManager.cancel(pendingIntent)
            alarmManager.setExact(alarmType, alarmCal.timeInMillis, pendingIntent2)
        }

        @JvmStatic
        fun alwaysThrow(str: Any?, i: Int, i2: Int, i3: Int): Nothing {
            throw NullPointerException()
        }

        @JvmStatic
        fun setConcatenatedText(first: String, second: String, third: String, textView: TextView) {
            textView.text = "$first$second$third"
        }
    }

    override fun onFailure(exception: Exception) {
        // A null message is rendered as "null", and no separator is placed before the fixed text.
        Log.d("SmsRetriever", "${exception.message}Consent SmsRetriever failure")
    }
}
