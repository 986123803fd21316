package androidx.privacysandbox.ads.adservices.java.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import android.widget.TextView

import androidx.appcompat.view.menu.d

import com.valmerix.commondialog.MessageDialog
import com.facebook.B
import com.facebook.internal.o
import com.google.android.datatransport.j
import com.google.android.gms.internal.firebase_auth_api.zzxr
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

import io.reactivex.rxjava3.functions.Function

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.ServiceConfigurationError
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.E
import kotlinx.coroutines.android.b

class a(@JvmField val type: Int) :
    MessageDialog.DialogCallback, Function<Any, Any>,
    OnCompleteListener<Any>, o.a, j, LibraryVersionComponent.VersionExtractor<Any>, OnFailureListener {
    override fun onComplete(task: Task<Any>) {
        Log.d("Play Store Rating", "$task")
    }

    override fun a(facebookException: Exception?) {
    }

    override fun apply(th: Any): Any {
        val type = type
        val obj = th as Throwable
        // All three branches behave the same: a TimeoutException becomes the "API request timed
        // out" result and any other error is re-emitted unchanged as an error. The argument must
        // be a Throwable or the cast throws ClassCastException.
        return when (type) {
            10 -> if (obj is TimeoutException) {
                d.i("API request timed out")
            } else {
                io.reactivex.rxjava3.core.n.error<Any>(obj)
            }
            11 -> if (obj is TimeoutException) {
                d.i("API request timed out")
            } else {
                io.reactivex.rxjava3.core.n.error<Any>(obj)
            }
            else -> if (obj is TimeoutException) {
                d.i("API request timed out")
            } else {
                io.reactivex.rxjava3.core.n.error<Any>(obj)
            }
        }
    }

    override fun onConfirm() {
    }

    override fun d(isCustomTab: Boolean) {
        if (isCustomTab) {
            // Holding the class lock keeps the flag test, the optional call and the scheduling in
            // one step for concurrent callers.
            synchronized(com.facebook.internal.instrument.anrreport.d::class.java) {
                // Skipped entirely once the crash shield has flagged this class, so a class that
                // failed before is not retried.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.internal.instrument.anrreport.d::class.java)) {
                    try {
                        // Only the first enabled callback starts the reporting
                        if (!com.facebook.internal.instrument.anrreport.d.a_4.getAndSet(true)) {
                            // The anrreport.d call runs only when B.b() is true; scheduling below
                            // happens either way.
                            if (B.b()) {
                                com.facebook.internal.instrument.anrreport.d.a()
                            }
                            if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.internal.instrument.anrreport.a::class.java)) {
                                try {
                                    // Runs the ANR check immediately and then every 500 ms on the
                                    // shared executor; a failure while scheduling goes to the
                                    // crash shield for the anrreport.a class instead of
                                    // propagating.
                                    com.facebook.internal.instrument.anrreport.a.b_4.scheduleAtFixedRate(com.facebook.internal.instrument.anrreport.a.d, 0L, 500, TimeUnit.MILLISECONDS)
                                } catch (th: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a.a(th, com.facebook.internal.instrument.anrreport.a::class.java)
                                }
                            }
                        }
                    } catch (th2: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(th2, com.facebook.internal.instrument.anrreport.d::class.java)
                    }
                }
            }
        }
    }

    override fun extract(context: Any): String {
        return com.google.firebase.FirebaseCommonRegistrar.a(context as Context)
    }

    companion object {
        @JvmStatic
        fun combineHash(num: Int, i: Int, str: String): Int {
            // Adds before multiplying, so combineHash(2, 31, s) is (s.hashCode() + 2) * 31; the
            // result wraps on Int overflow.
            return (str.hashCode() + num) * i
        }

        @JvmStatic
        fun intBytesToZzxr(integer: Int?, buffer: ByteBuffer): zzxr {
            // Writes the four bytes of the int at the buffer's position and wraps the whole
            // backing array, so the buffer must have an accessible array with room for them. A
            // null value throws NullPointerException.
            return zzxr.zza(buffer.putInt(integer!!).array())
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
            // Stores the finished list under the key, replacing any earlier one, then starts a new
            // list holding only the emoji, pre-sized to listSize.
            emojisMap[i] = previousList
            val newList = ArrayList<String>(listSize)
            newList.add(emoji)
            return newList
        }

        @JvmStatic
        fun serviceIterator(): Iterator<E> {
            return try {
                Arrays.asList<E>(b()).iterator()
            } catch (serviceConfigurationError: Throwable) {
                // Any failure while loading is rethrown as ServiceConfigurationError, with the
                // original as its cause.
                throw ServiceConfigurationError(serviceConfigurationError.message, serviceConfigurationError)
            }
        }

        @JvmStatic
        fun rescheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent, alarmCal: Calendar, alarmType: Int, pendingIntent2: PendingIntent) {
            // Cancels the first intent before setting the exact alarm for the second, so passing
            // the same intent replaces its earlier alarm.
            alarmManager.cancel(pendingIntent)
            alarmManager.setExact(alarmType, alarmCal.timeInMillis, pendingIntent2)
        }

        @JvmStatic
        fun alwaysThrow(str: Any?, i: Int, i2: Int, i3: Int): Nothing {
            // Every argument is ignored; each call throws.
            throw NullPointerException()
        }

        @JvmStatic
        fun setConcatenatedText(first: String, second: String, third: String, textView: TextView) {
            textView.text = "$first$second$third"
        }
    }

    override fun onFailure(exception: Exception) {
        // The exception message comes first with the fixed text appended, and a null message shows
        // as "null".
        com.payu.otpparser.b.a("${exception.message}Consent SmsRetriever failure")
    }
}
