/*
 * Gathers the app's static helpers in one companion: preferences, connectivity, text and number
 * formatting, session and subscription checks, analytics events, theme, image loading, links,
 * notifications, payment hashing and a set of dialogs. Most aliases are one-line calls into a
 * small core. prefs() gives the default SharedPreferences, log() sends a Firebase event, and
 * findActivity() climbs a Context to its Activity, so a change made there reaches every name that
 * routes through it. The mutable companion fields, screenStart and appContext are process-wide
 * state. Screens share it, and only init writes appContext. Null contexts and views generally end
 * the call early, or return false or an empty string.
 */
package com.valmerix.util

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valmerix.R
import com.valmerix.databinding.PlayStoreRatingBinding
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * The app's central helper. Everything lives on the companion, and every member is @JvmStatic,
 * so Kotlin calls it as `CommonUtil.f()` and Java as `CommonUtil.f()` or
 * `CommonUtil.Companion.f()`.
 *
 * Several names stand for one job (the screens were written at different times): the payment,
 * question, test and content "source" setters, the network checks, the dark-mode readers and the
 * image loaders each share one implementation below.
 */
class CommonUtil {
    companion object {
        private const val TAG = "CommonUtil"

        /** Keys of the default preferences that these helpers read and write. */
        const val PREF_THEME_MODE = "theme_mode"
        /**
         * The helpers below write PREF_LOGGED_IN but do not read it. The login checks read the
         * cached user id from UserCacheManager.
         */
        const val PREF_LOGGED_IN = "is_logged_in"
        const val PREF_USER_TOKEN = "user_token"
        const val PREF_USER_EMAIL = "user_email"
        const val PREF_DEEP_LINK = "pending_deep_link"
        /**
         * The streak date is kept as a string and the duration as a long. saveStreakDuration
         * writes both in one edit, and resetStreak and clearLearningPrefs remove both.
         */
        const val PREF_STREAK_DATE = "streak_date"
        const val PREF_STREAK_DURATION = "streak_duration"
        /**
         * Set true both when the rating dialog is shown and when the store page is opened for
         * rating. Once true, showPlayStoreRatingDialog returns without showing anything.
         */
        const val PREF_RATING_SHOWN = "rating_prompt_shown"
        const val PREF_FIRST_REPLY = "first_reply_visit"
        const val PREF_ASK_DOUBT_INTRO = "ask_doubt_intro_shown"
        const val PREF_FIRST_TIME_DIALOG = "first_time_dialog_shown"
        const val PREF_BADGE_DISMISSED = "upgrade_badge_dismissed"
        const val PREF_DISCUSS_COUNT = "discuss_badge_count"
        const val PREF_DEVICE_TOKEN = "device_token"
        /**
         * A string set of "categoryId:userId" entries. showCouponNotification adds to it, and
         * isCouponShown reads it.
         */
        const val PREF_SHOWN_COUPONS = "shown_coupon_categories"
        /**
         * A string set of post ids that toggleUpvote adds to or removes from.
         */
        const val PREF_UPVOTES = "upvoted_posts"

        // Shared state that screens hand to each other (set by one screen, read by another).
        @JvmField var catId: String? = null
        @JvmField var catName: String? = null
        /**
         * updateRatingView writes selectedRating and averageRating together, always with the same
         * value.
         */
        @JvmField var averageRating: Float = 0f
        @JvmField var currentRating: Float = 0f
        @JvmField var ratingValue: Float = 0f
        @JvmField var selectedRating: Float = 0f
        @JvmField var selectedPlan: Int = 0
        @JvmField var selectedPlanPosition: Int = 0
        /**
         * playVideo stores its dialog and binding in these two fields. Each new video replaces the
         * previous ones.
         */
        @JvmField var dialog: Dialog? = null
        @JvmField var webBinding: PlayStoreRatingBinding? = null
        @JvmField var youTubePlayer: Any? = null
        @JvmField var cachedN: Any? = null
        @JvmField var cachedM2: Any? = null
        @JvmField var cachedK: Any? = null
        @JvmField var retainedCallback: Any? = null
        @JvmField var retainedListener: Any? = null
        @JvmField var retainedData: Any? = null
        @JvmField var storedValue: Any? = null
        @JvmField var storedHandle: Any? = null
        @JvmField var storedState: Any? = null

        // ------------------------------------------------------------------ preferences

        private fun prefs(context: Context?): SharedPreferences? =
            context?.let { PreferenceManager.getDefaultSharedPreferences(it) }

        /**
         * A null key or a null context makes this a no-op. A null value is passed to putString,
         * and SharedPreferences treats that as removing the key.
         */
        @JvmStatic
        fun saveString(context: Context?, key: String?, value: String?) {
            if (key == null) return
            prefs(context)?.edit()?.putString(key, value)?.apply()
        }

        /**
         * These four names write exactly as saveString does. They use the same default
         * preferences, not a separate cache store.
         */
        @JvmStatic fun saveStringPref(context: Context?, key: String?, value: String?) = saveString(context, key, value)
        @JvmStatic fun saveCache(context: Context?, key: String?, value: String?) = saveString(context, key, value)
        @JvmStatic fun saveToCache(context: Context?, key: String?, value: String?) = saveString(context, key, value)
        @JvmStatic fun savePreference(context: Context?, key: String?, value: String?) = saveString(context, key, value)

        /**
         * Same rules as saveString: a null key or context writes nothing.
         */
        @JvmStatic
        fun saveBoolean(context: Context?, key: String?, value: Boolean) {
            if (key == null) return
            prefs(context)?.edit()?.putBoolean(key, value)?.apply()
        }

        /** Stores the enrolled-course map (course id -> name) as JSON under "courseDictionary". */
        @JvmStatic
        fun saveCourseDictionary(context: Context?, courseDictionary: Any?, preferences: SharedPreferences?) {
            // Gson serialises whatever object it is given, and a null courseDictionary becomes the
            // JSON text "null". The preferences passed in win over the default ones when given.
            val json = com.google.gson.Gson().toJson(courseDictionary)
            (preferences ?: prefs(context))?.edit()?.putString("courseDictionary", json)?.apply()
        }

        // ------------------------------------------------------------------ network

        /** True when the active network can reach the internet. */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            // Every step can fail quietly: no context, no ConnectivityManager, no default network,
            // or no capabilities each give false.
            if (context == null) return false
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            // Only the INTERNET capability of the default network is checked. A network that
            // declares it counts as available whether or not traffic has been validated.
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /**
         * All eight names answer with isNetworkAvailable's result and have no other effect.
         */
        @JvmStatic fun isNetworkConnected(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun isOnline(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun isInternetAvailable(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun isConnected(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun isNetConnected(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun isConnectedToInternet(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun checkInternetConnection(context: Context?) = isNetworkAvailable(context)
        @JvmStatic fun canLoadData(context: Context?) = isNetworkAvailable(context)

        /** Shows the "no internet" message when offline; returns whether the network is there. */
        @JvmStatic
        fun checkInternet(context: Context?): Boolean {
            val available = isNetworkAvailable(context)
            // The message is shown as a side effect before false returns. A caller that also shows
            // its own offline message would show two.
            if (!available) showNoInternetDialog(context)
            return available
        }

        /** Connection kind for analytics and feedback: "WIFI", "MOBILE", "ETHERNET", "OTHER" or "NONE". */
        @JvmStatic
        fun getNetworkMode(context: Context?): String {
            if (context == null) return "NONE"
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return "NONE"
            val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return "NONE") ?: return "NONE"
            // Transports are tested in this order, so a network that reports both Wi-Fi and
            // cellular is named "WIFI". A VPN without these transports is "OTHER".
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "OTHER"
            }
        }

        /**
         * These four names return the same connection label as getNetworkMode.
         */
        @JvmStatic fun getConnectionMode(context: Context?) = getNetworkMode(context)
        @JvmStatic fun getConnectionType(context: Context?) = getNetworkMode(context)
        @JvmStatic fun getNetworkType(context: Context?) = getNetworkMode(context)
        @JvmStatic fun getDeviceMode(context: Context?) = getNetworkMode(context)

        /** Tells the user there is no connection: a dialog over an activity, else a toast. */
        @JvmStatic
        fun showNoInternetDialog(context: Context?) {
            if (context == null) return
            val activity = findActivity(context)
            // A finishing Activity gets the toast instead of a dialog, since a dialog on a window
            // that is going away can fail with a bad window token. A context with no Activity
            // behind it also gets the toast.
            if (activity != null && !activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.no_internet_connection)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            } else {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * A null context gives an empty string instead of the resource text.
         */
        @JvmStatic fun getNoInternetMessage(context: Context?): String = context?.getString(R.string.no_internet_connection) ?: ""
        @JvmStatic fun getNetworkMessage(context: Context?): String = getNoInternetMessage(context)

        /**
         * Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until an Activity appears.
         * An application context or null gives null, which is why dialog helpers fall back to a
         * toast or do nothing for them.
         */
        private fun findActivity(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

        // ------------------------------------------------------------------ text

        @JvmStatic
        fun fromHtml(html: String?): Spanned =
            Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

        /** Shows [html] as styled text in [textView]. */
        @JvmStatic
        fun setHtmlText(html: String?, textView: TextView?) {
            // A null view is ignored. A null html string shows as empty text, because fromHtml
            // parses "" instead.
            textView?.text = fromHtml(html)
        }

        /**
         * All eight names return the same legacy-mode Spanned as fromHtml. None of them formats
         * counts, titles or details differently.
         */
        @JvmStatic fun toHtml(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun formatHtml(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun getHtmlText(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun parseHtml(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun formatText(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun formatTitle(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun formatDetails(html: String?): Spanned = fromHtml(html)
        @JvmStatic fun getLearningCountText(html: String?): Spanned = fromHtml(html)

        /** The text of an HTML fragment without its tags, trimmed. */
        @JvmStatic fun stripHtml(html: String?): String = fromHtml(html).toString().trim()
        @JvmStatic fun plainText(html: String?): String = stripHtml(html)
        /**
         * Collapses each run of whitespace, including paragraph breaks from fromHtml, into one
         * space: "a\n\nb  c" gives "a b c".
         */
        @JvmStatic fun normalizeText(html: String?): String = stripHtml(html).replace(Regex("\\s+"), " ")

        /** Html.fromHtml ends paragraphs with blank lines: cuts the trailing whitespace off. */
        @JvmStatic
        fun trimSpanned(text: CharSequence?, length: Int): CharSequence {
            if (text == null) return ""
            // length caps the end before trimming. For "Hi\n\n" with length 10, end starts at 4
            // and steps back to 2, giving "Hi". The length must be zero or more, or subSequence
            // throws.
            var end = minOf(length, text.length)
            while (end > 0 && Character.isWhitespace(text[end - 1])) end--
            return text.subSequence(0, end)
        }

        @JvmStatic fun trimSpannable(text: CharSequence?, length: Int): CharSequence = trimSpanned(text, length)
        @JvmStatic fun trimTrailing(text: CharSequence?, length: Int): CharSequence = trimSpanned(text, length)
        /**
         * The arguments come in the opposite order to trimSpanned: length first, then text.
         */
        @JvmStatic fun trimText(length: Int, text: CharSequence?): CharSequence = trimSpanned(text, length)

        /** Cuts a name to at most [maxLength] characters, adding "..." when it was longer. */
        @JvmStatic
        fun trimToLength(maxLength: Int, text: String?): String {
            if (text == null) return ""
            // The result can be up to maxLength + 3 characters long: ("abcdefg", 3) gives
            // "abc...". maxLength must be zero or more for substring.
            return if (text.length > maxLength) text.substring(0, maxLength) + "..." else text
        }

        @JvmStatic
        fun isNumeric(text: String?): Boolean = text?.trim()?.toDoubleOrNull() != null

        /** Capitalises each word of a name ("ravi kumar" -> "Ravi Kumar"). */
        @JvmStatic
        fun formatName(name: String?): String {
            if (name.isNullOrBlank()) return ""
            // Each word is lower-cased before its first letter is title-cased, so "mcDONALD"
            // becomes "Mcdonald". Runs of spaces collapse to one.
            return name.trim().split(Regex("\\s+")).joinToString(" ") { word ->
                word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            }
        }

        /** A user's display name: capitalised, or "Someone" when the name is empty. */
        @JvmStatic
        fun formatName(context: Context?, name: String?): String =
            if (name.isNullOrBlank()) "Someone" else formatName(name)

        /**
         * All three names give the capitalised name, or "Someone" for a null or blank one.
         */
        @JvmStatic fun formatUserName(context: Context?, name: String?) = formatName(context, name)
        @JvmStatic fun getDisplayName(context: Context?, name: String?) = formatName(context, name)
        @JvmStatic fun getFormattedName(context: Context?, name: String?) = formatName(context, name)

        /** 1,234 -> "1.2K", 2,500,000 -> "2.5M"; smaller counts are shown as they are. */
        @JvmStatic
        fun formatCount(count: Long): String {
            val format = DecimalFormat("#.#")
            // Thresholds are checked from the largest down. DecimalFormat "#.#" rounds half-even
            // to one decimal and drops ".0": 1,250 gives "1.2K" and 1,000 gives "1K". 999,999
            // stays below the M threshold and gives "1000K". Negative counts are printed as they
            // are.
            return when {
                count >= 1_000_000_000L -> format.format(count / 1_000_000_000.0) + "B"
                count >= 1_000_000L -> format.format(count / 1_000_000.0) + "M"
                count >= 1_000L -> format.format(count / 1_000.0) + "K"
                else -> count.toString()
            }
        }

        @JvmStatic fun formatCount(count: Int): String = formatCount(count.toLong())
        /**
         * Text that does not parse as a whole Long, such as "12k" or "1,234", comes back
         * unchanged. Null becomes "".
         */
        @JvmStatic fun formatCount(count: String?): String = count?.trim()?.toLongOrNull()?.let { formatCount(it) } ?: (count ?: "")
        @JvmStatic fun formatNumber(count: Int): String = formatCount(count.toLong())
        @JvmStatic fun formatNumber(count: Long): String = formatCount(count)
        @JvmStatic fun formatNumber(count: String?): String = formatCount(count)

        /** Groups card digits by four: "4111111111111111" -> "4111 1111 1111 1111". */
        @JvmStatic
        fun formatCardNumber(input: String?): String {
            // Every non-digit, spaces included, is dropped first, so formatting already grouped
            // text gives the same result. The last group may be shorter: ten digits give "1234
            // 5678 90".
            val digits = (input ?: "").filter { it.isDigit() }
            return digits.chunked(4).joinToString(" ")
        }

        /** Price text with the currency symbol in bold, e.g. "₹499". */
        @JvmStatic
        fun formatPrice(price: String?): SpannableString {
            val text = price ?: ""
            val spannable = SpannableString(text)
            // symbolEnd is the index of the first digit, or 0 when there is none. So "Rs. 499"
            // bolds "Rs. ", and "Free" gets no bold span at all.
            val symbolEnd = text.indexOfFirst { it.isDigit() }.let { if (it < 0) 0 else it }
            if (symbolEnd > 0) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, symbolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (text.isNotEmpty()) {
                // Everything from the first digit to the end gets an explicit NORMAL style span.
                // For text without digits, that is the whole string.
                spannable.setSpan(StyleSpan(Typeface.NORMAL), symbolEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

        /**
         * All eleven names build the same bold-symbol SpannableString as formatPrice.
         */
        @JvmStatic fun formatCurrency(price: String?) = formatPrice(price)
        @JvmStatic fun formatCurrencyText(price: String?) = formatPrice(price)
        @JvmStatic fun formatAmount(price: String?) = formatPrice(price)
        @JvmStatic fun formatAmountText(price: String?) = formatPrice(price)
        @JvmStatic fun formatPriceText(price: String?) = formatPrice(price)
        @JvmStatic fun getPriceSpannable(price: String?) = formatPrice(price)
        @JvmStatic fun getSpannableText(price: String?) = formatPrice(price)
        @JvmStatic fun getSpannedText(price: String?) = formatPrice(price)
        @JvmStatic fun toSpannable(price: String?) = formatPrice(price)
        @JvmStatic fun toSpannableString(price: String?) = formatPrice(price)
        @JvmStatic fun toStyledText(price: String?) = formatPrice(price)

        /** Question difficulty: 1 Easy, 2 Medium, 3 Hard. */
        @JvmStatic
        fun getLevelText(level: Int): String = when (level) {
            // Any other number, 0 included, gives an empty label.
            1 -> "Easy"
            2 -> "Medium"
            3 -> "Hard"
            else -> ""
        }

        /**
         * These four names return the same Easy, Medium, Hard or empty label.
         */
        @JvmStatic fun getLevelLabel(level: Int) = getLevelText(level)
        @JvmStatic fun getDifficultyName(level: Int) = getLevelText(level)
        @JvmStatic fun formatLevel(level: Int) = getLevelText(level)
        @JvmStatic fun getQuestionLevelText(level: Int) = getLevelText(level)

        /** A server date ("yyyy-MM-dd..." or epoch millis) as "dd MMM yyyy". */
        @JvmStatic
        fun formatDate(context: Context?, date: String?): String {
            if (date.isNullOrBlank()) return ""
            val out = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // Text made only of digits is always treated as epoch milliseconds, even when it was
            // meant as a compact date.
            date.toLongOrNull()?.let { return out.format(Date(it)) }
            for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy")) {
                try {
                    // Patterns are tried in order with lenient parsing off.
                    // DateFormat.parse(String) needs only a leading match, so text with a time or
                    // zone after the date still parses with an earlier pattern.
                    val parsed = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(date)
                    if (parsed != null) return out.format(parsed)
                } catch (ignored: Exception) {
                }
            }
            // Text that no pattern fits is returned as given, so the screen shows the raw server
            // value rather than nothing.
            return date
        }

        /** Replaces characters a file name may not hold. */
        @JvmStatic
        fun sanitizeFileName(name: String?): String = (name ?: "").replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")

        // ------------------------------------------------------------------ app texts

        @JvmStatic fun getAppName(context: Context?): String =
            context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""

        /**
         * All nine names return the same loading string resource, whatever their names suggest.
         */
        @JvmStatic fun getLoadingMessage(context: Context?): String = context?.getString(R.string.loading) ?: ""
        @JvmStatic fun getLoadingText(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getPlaceholderMessage(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getPlaceholderText(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getTitleText(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getSolutionLabel(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getFilterHierarchyName(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getPaymentProgressMessage(context: Context?) = getLoadingMessage(context)
        @JvmStatic fun getPaymentVerifyingText(context: Context?) = getLoadingMessage(context)

        /** One quote picked at random, shown while a screen loads. */
        @JvmStatic
        fun getQuote(context: Context?): String {
            // A null context gives "". An empty quote array also gives "", which keeps nextInt
            // away from a zero bound.
            val quotes = context?.resources?.getStringArray(R.array.splash_quotes) ?: return ""
            if (quotes.isEmpty()) return ""
            // A fresh Random is made on each call, and the index is uniform over the array.
            return quotes[Random().nextInt(quotes.size)]
        }

        @JvmStatic fun getRandomQuote(context: Context?) = getQuote(context)
        @JvmStatic fun getRandomSaying(context: Context?) = getQuote(context)

        // ------------------------------------------------------------------ user and session

        @JvmStatic
        fun getCurrentUser(context: Context?): com.valmerix.datamodels.UserProfile? =
            if (context == null) null else UserCacheManager.getInstance(context).getUserData()

        /**
         * The cached name goes through formatName, so it is capitalised, and a blank name gives
         * "".
         */
        @JvmStatic
        fun getUserName(context: Context?): String =
            if (context == null) "" else formatName(UserCacheManager.getInstance(context).getUserName())

        /** First word of the user's name. */
        @JvmStatic
        fun getFirstName(user: com.valmerix.datamodels.UserProfile?): String =
            formatName(user?.getName()).substringBefore(' ')

        /** First word of the signed-in user's name. */
        @JvmStatic
        fun getFirstName(context: Context?): String = getFirstName(getCurrentUser(context))

        /**
         * Reads the address that saveEmail or saveUserSession wrote. clearSession removes it,
         * after which this returns "".
         */
        @JvmStatic
        fun getUserEmail(context: Context?): String = prefs(context)?.getString(PREF_USER_EMAIL, "") ?: ""

        @JvmStatic
        fun saveEmail(context: Context?, email: String?) = saveString(context, PREF_USER_EMAIL, email)

        @JvmStatic
        fun trackEmail(context: Context?, email: String?) {
            if (context == null) return
            // Only the part after '@' is sent. An address without '@' sends "", and a null email
            // sends null, which clears the property.
            FirebaseAnalytics.getInstance(context).setUserProperty("email_domain", email?.substringAfter('@', ""))
        }

        /**
         * Stores the token only in the default preferences. clearSession removes it.
         */
        @JvmStatic
        fun saveToken(context: Context?, token: String?) = saveString(context, PREF_USER_TOKEN, token)

        /**
         * Only stores the token locally, exactly as saveToken does.
         */
        @JvmStatic
        fun syncUserToken(context: Context?, token: String?) = saveToken(context, token)

        /** A user is logged in once a profile with an id is cached. */
        @JvmStatic
        fun isUserLoggedIn(context: Context?): Boolean =
            context != null && UserCacheManager.getInstance(context).getUserId().isNotEmpty()

        /**
         * All five names mean a non-empty cached user id. A null context gives false, and nothing
         * is opened.
         */
        @JvmStatic fun isLoggedIn(context: Context?) = isUserLoggedIn(context)
        @JvmStatic fun checkIfUserLoggedIn(context: Context?) = isUserLoggedIn(context)
        @JvmStatic fun canProceed(context: Context?) = isUserLoggedIn(context)
        @JvmStatic fun canStartPurchase(context: Context?) = isUserLoggedIn(context)
        @JvmStatic fun canProceedToPayment(context: Context?) = isUserLoggedIn(context)

        /**
         * The check before a payment starts: a logged-in user with a cached profile may go on;
         * otherwise the login screen is opened and false is returned.
         */
        @JvmStatic
        fun isUserLoggedIn(preferences: SharedPreferences?, userCacheManager: UserCacheManager?, activity: Context?): Boolean {
            // A null UserCacheManager counts as logged out and also opens the login screen.
            val loggedIn = userCacheManager != null && userCacheManager.getUserId().isNotEmpty()
            // The login screen starts before false returns, so the caller only needs to stop its
            // own flow.
            if (!loggedIn) openLogin(activity)
            return loggedIn
        }

        /**
         * All six names check the id and open the login screen when it is missing, exactly as the
         * three-argument isUserLoggedIn does.
         */
        @JvmStatic fun isLoggedIn(p: SharedPreferences?, u: UserCacheManager?, a: Context?) = isUserLoggedIn(p, u, a)
        @JvmStatic fun checkLogin(p: SharedPreferences?, u: UserCacheManager?, a: Context?) = isUserLoggedIn(p, u, a)
        @JvmStatic fun canProceedToPayment(p: SharedPreferences?, u: UserCacheManager?, a: Context?) = isUserLoggedIn(p, u, a)
        @JvmStatic fun canProceedWithPayment(p: SharedPreferences?, u: UserCacheManager?, a: Context?) = isUserLoggedIn(p, u, a)
        @JvmStatic fun verifyUserDetails(p: SharedPreferences?, u: UserCacheManager?, a: Context?) = isUserLoggedIn(p, u, a)
        @JvmStatic fun validateUserDetails(p: SharedPreferences?, u: UserCacheManager?, a: Context?) = isUserLoggedIn(p, u, a)

        /** A profile counts as complete once it has a name and an email. */
        @JvmStatic
        fun isProfileCompleted(context: Context?): Boolean {
            // With no cached profile the answer is false. Whitespace-only names or emails also
            // count as missing.
            val user = getCurrentUser(context) ?: return false
            return !user.getName().isNullOrBlank() && !user.getEmail().isNullOrBlank()
        }

        @JvmStatic
        fun openLogin(context: Context?) {
            if (context == null) return
            // The screen is started by class name, so a renamed or missing class shows up only at
            // run time, as the logged ActivityNotFoundException.
            val intent = Intent().setClassName(context, "com.valmerix.signin_signup.ui.LoginActivity")
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity, such as a service or the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "openLogin", e)
            }
        }

        /** Asks whether to log out; "Yes" clears the session and opens the login screen. */
        @JvmStatic
        fun logOutDialog(context: Context?) {
            // Without an Activity behind the context, no dialog is shown and the session stays as
            // it is.
            val activity = findActivity(context) ?: return
            AlertDialog.Builder(activity)
                .setMessage("Please log in again to continue.")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    clearSession(activity)
                    // The session is cleared first, so the login screen never sees the old cached
                    // profile or token.
                    openLogin(activity)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /**
         * Writes PREF_LOGGED_IN only. The login checks here read the cached user id instead.
         */
        @JvmStatic
        fun markLoggedIn(context: Context?) = saveBoolean(context, PREF_LOGGED_IN, true)

        /**
         * Same as markLoggedIn: it only sets the logged-in flag.
         */
        @JvmStatic
        fun initUserSession(context: Context?) = markLoggedIn(context)

        /** Stores a fresh login: email, token and the logged-in flag; analytics learns the user id. */
        @JvmStatic
        fun saveUserSession(context: Context?, email: String?, profile: com.valmerix.datamodels.UserProfile?, isSocial: Boolean) {
            if (context == null) return
            saveEmail(context, email)
            // A null profile leaves the cached profile as it was, but the session is still marked
            // logged in.
            if (profile != null) UserCacheManager.getInstance(context).saveUserData(profile)
            markLoggedIn(context)
            // A null profile sends a null user id, which clears the analytics user id. Otherwise
            // the id is sent as its toString text.
            FirebaseAnalytics.getInstance(context).setUserId(profile?.getUserId()?.toString())
            FirebaseAnalytics.getInstance(context).setUserProperty("login_type", if (isSocial) "social" else "email")
        }

        /** Removes the cached profile and the session keys. */
        @JvmStatic
        fun clearSession(context: Context?) {
            if (context == null) return
            UserCacheManager.getInstance(context).clearUserData()
            // Only the three session keys are removed. Theme, streak, coupon, upvote and rating
            // keys survive a logout.
            prefs(context)?.edit()?.remove(PREF_LOGGED_IN)?.remove(PREF_USER_TOKEN)?.remove(PREF_USER_EMAIL)?.apply()
        }

        /**
         * All five names clear the cached profile and the session keys, and nothing else.
         */
        @JvmStatic fun clearUserSession(context: Context?) = clearSession(context)
        @JvmStatic fun clearSessionData(context: Context?) = clearSession(context)
        @JvmStatic fun clearSessionCache(context: Context?) = clearSession(context)
        @JvmStatic fun clearUserCache(context: Context?) = clearSession(context)
        @JvmStatic fun clearLocalData(context: Context?) = clearSession(context)

        /** Deletes the app's cache directory. */
        @JvmStatic
        fun clearCaches(context: Context?) {
            // deleteRecursively also removes the cache directory itself. Context.getCacheDir
            // creates it again when it is next asked for.
            context?.cacheDir?.deleteRecursively()
        }

        @JvmStatic fun clearAppCaches(context: Context?) = clearCaches(context)
        @JvmStatic fun clearCachePrefs(context: Context?) = clearCaches(context)

        /** Deletes the downloaded (offline) content folder. */
        @JvmStatic
        fun clearOfflineData(context: Context?) {
            // The "ValmeRix" folder is removed from external and internal storage alike. Missing
            // external storage gives null and is skipped.
            context?.getExternalFilesDir(null)?.let { File(it, "ValmeRix").deleteRecursively() }
            context?.filesDir?.let { File(it, "ValmeRix").deleteRecursively() }
        }

        /** Clears the default preferences. */
        @JvmStatic
        fun clearPreferences(context: Context?) {
            // Clears every default-preference key, including theme, session and one-time flags, so
            // all first-time tips would show again.
            prefs(context)?.edit()?.clear()?.apply()
        }

        @JvmStatic fun clearLearningPrefs(context: Context?) {
            // Removes the enrolled-course JSON and both streak keys in one edit.
            prefs(context)?.edit()?.remove("courseDictionary")?.remove(PREF_STREAK_DATE)?.remove(PREF_STREAK_DURATION)?.apply()
        }

        /**
         * Cancels the streak reminder time and also every notification the app has posted.
         */
        @JvmStatic fun clearReminderPrefs(context: Context?) = cancelReminders(context)

        @JvmStatic
        fun clearAppData(context: Context?) {
            // The order is session, cache directory, offline downloads, then notifications.
            // Preferences other than the session keys are kept.
            clearSession(context)
            clearCaches(context)
            clearOfflineData(context)
            clearNotifications(context)
        }

        /** Clears the given preferences and notifies observers of the app's content. */
        @JvmStatic
        fun clearPreferencesData(preferences: SharedPreferences?, resolver: ContentResolver?) {
            preferences?.edit()?.clear()?.apply()
            resolver?.notifyChange(Uri.parse("content://com.valmerix"), null)
        }

        /**
         * All three names clear the given preferences and send the same change notification.
         */
        @JvmStatic fun clearAppPreferences(p: SharedPreferences?, r: ContentResolver?) = clearPreferencesData(p, r)
        @JvmStatic fun clearCachedData(p: SharedPreferences?, r: ContentResolver?) = clearPreferencesData(p, r)
        @JvmStatic fun clearDatabase(p: SharedPreferences?, r: ContentResolver?) = clearPreferencesData(p, r)

        /** Tells observers of the app's content that the preferences changed. */
        @JvmStatic
        fun syncToContentResolver(preferences: SharedPreferences?, resolver: ContentResolver?) {
            // Only the change notification is sent. Nothing is written to the preferences.
            resolver?.notifyChange(Uri.parse("content://com.valmerix"), null)
        }

        /**
         * Same notification as syncToContentResolver. No values are written.
         */
        @JvmStatic fun updatePreferences(p: SharedPreferences?, r: ContentResolver?) = syncToContentResolver(p, r)

        @JvmStatic
        fun clearNotifications(context: Context?) {
            if (context == null) return
            // Cancels every notification this app has posted, reminders and coupon notices
            // included.
            NotificationManagerCompat.from(context).cancelAll()
        }

        // ------------------------------------------------------------------ subscriptions

        /** The ids ([keys] tried in order) of the courses or categories in a profile list. */
        private fun idsOf(items: Iterable<*>?, vararg keys: String): Set<String> {
            // A null list gives an empty set, so every contains check below answers false.
            if (items == null) return emptySet()
            val gson = com.google.gson.Gson()
            val ids = HashSet<String>()
            for (item in items) {
                // Null entries are skipped. Entries that are arrays, or objects with none of the
                // keys, add nothing either.
                if (item == null) continue
                // Each item becomes a Gson JSON tree, so any model class, or a plain string or
                // number, can be matched without knowing its type.
                val json = gson.toJsonTree(item)
                if (json.isJsonPrimitive) {
                    // A bare primitive is taken as the id itself: a list of course-id strings
                    // works as it is.
                    ids.add(json.asString)
                } else if (json.isJsonObject) {
                    // Keys are tried in the order given, and break keeps the first one present.
                    // With keys courseId, CourseId and id, {"CourseId": 12, "id": 3} adds only
                    // "12".
                    for (key in keys) {
                        val value = json.asJsonObject.get(key)
                        if (value != null && value.isJsonPrimitive) {
                            ids.add(value.asString)
                            break
                        }
                    }
                }
            }
            // A HashSet, so duplicate ids across entries collapse into one.
            return ids
        }

        /**
         * Ids are compared as text, ignoring case, so "ab12" matches "AB12". A null or empty
         * courseId is never contained.
         */
        private fun containsCourse(items: Iterable<*>?, courseId: String?): Boolean =
            !courseId.isNullOrEmpty() && idsOf(items, "courseId", "CourseId", "id").any { it.equals(courseId, ignoreCase = true) }

        /**
         * Same rules as containsCourse, with category key names tried instead.
         */
        private fun containsCategory(items: Iterable<*>?, categoryId: String?): Boolean =
            !categoryId.isNullOrEmpty() && idsOf(items, "categoryId", "catId", "CatId").any { it.equals(categoryId, ignoreCase = true) }

        /** True when the cached user has a subscription that covers the course. */
        @JvmStatic
        fun hasActiveSubscription(userCacheManager: UserCacheManager?, courseId: String?): Boolean =
            containsCourse(userCacheManager?.getUserData()?.getSubscribedCourses(), courseId)

        /**
         * All eight names check the subscribed-course list by course id. Purchase, unlock, access
         * and save permission all get the same answer.
         */
        @JvmStatic fun isActiveSubscriptionOfCourse(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun isSubscribedCourse(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun isCourseSubscribed(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun isCoursePurchased(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun isCoursePaid(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun isCourseUnlocked(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun hasAccess(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)
        @JvmStatic fun isSaveAllowed(u: UserCacheManager?, id: String?) = hasActiveSubscription(u, id)

        /** True when the cached user is enrolled in the course. */
        @JvmStatic
        fun isCourseEnrolled(userCacheManager: UserCacheManager?, courseId: String?): Boolean =
            containsCourse(userCacheManager?.getUserData()?.getEnrolledCourses(), courseId)

        /**
         * Answers enrolment from getEnrolledCourses, exactly as isCourseEnrolled does.
         */
        @JvmStatic fun isCourseCompleted(u: UserCacheManager?, id: String?) = isCourseEnrolled(u, id)

        /** True when the cached user holds a subscription for the category (exam). */
        @JvmStatic
        fun isCategoryPurchased(userCacheManager: UserCacheManager?, categoryId: String?): Boolean =
            containsCategory(userCacheManager?.getUserData()?.getSubscribedCourses(), categoryId)

        /**
         * These names check the same subscribed list as the course checks, matched on category
         * keys instead.
         */
        @JvmStatic fun isCategorySubscribed(u: UserCacheManager?, id: String?) = isCategoryPurchased(u, id)
        @JvmStatic fun isSubscribedToCategory(u: UserCacheManager?, id: String?) = isCategoryPurchased(u, id)
        @JvmStatic fun hasCategoryAccess(u: UserCacheManager?, id: String?) = isCategoryPurchased(u, id)
        @JvmStatic fun checkAddExamPlan(u: UserCacheManager?, id: String?) = isCategoryPurchased(u, id)

        /** Whether the coupon popup was already shown for the category; showing it records it. */
        @JvmStatic
        fun isCouponShown(userCacheManager: UserCacheManager?, categoryId: String?): Boolean {
            // Without a UserCacheManager, or without its context, the answer is false.
            val p = prefs(userCacheManager?.context) ?: return false
            val shown = p.getStringSet(PREF_SHOWN_COUPONS, emptySet()) ?: emptySet()
            // The entry pairs category and user, so a coupon recorded for one account is not
            // marked for another account on the same device. A null category or user id appears as
            // "null" in the key, matching what showCouponNotification writes.
            return shown.contains(categoryId + ":" + userCacheManager?.getUserId())
        }

        // ------------------------------------------------------------------ analytics: sources

        private fun log(context: Context?, event: String, vararg params: Pair<String, String?>) {
            if (context == null) return
            val bundle = Bundle()
            // Every parameter is stored as a string, and null becomes "", so the event never
            // carries a missing value.
            for ((k, v) in params) bundle.putString(k, v ?: "")
            // A failure inside getInstance or logEvent is logged rather than thrown, so analytics
            // cannot break the calling screen.
            try {
                FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
            } catch (e: Exception) {
                Log.e(TAG, "log $event", e)
            }
        }

        /** Records where a payment screen was opened from; the payment screens send it on. */
        @JvmStatic
        fun setPaymentSource(context: Context?, source: String?) {
            // The source overwrites the previous one under "payment_source" and is also logged as
            // an event of that name.
            saveString(context, "payment_source", source)
            log(context, "payment_source", "source" to source)
        }

        /**
         * Every name from here down to logEvent saves and logs "payment_source", exactly as
         * setPaymentSource does.
         */
        @JvmStatic fun logPaymentSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackPaymentSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun savePaymentSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackPaymentScreenSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun sendPaymentSourceEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun setPurchaseSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackPurchaseSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun saveSubscriptionSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logSubscriptionSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun saveUpgradeSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackUpgradeSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackUpgradeClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun onUpgradeRequired(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logPaidClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logPaidContentClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackPaidClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackPaidContentClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun recordPaidContentClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logPaymentClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun saveClickSource(c: Context?, s: String?) = setPaymentSource(c, s)
        /**
         * Despite its name, this logs the payment_source event with s as its source, not an event
         * named s.
         */
        @JvmStatic fun logEvent(c: Context?, s: String?) = setPaymentSource(c, s)

        /** Logs a Firebase Analytics event (R8 had outlined this call into a library package). */
        @JvmStatic
        fun logFirebaseEvent(context: Context?, event: String, bundle: android.os.Bundle?) {
            // A null context skips the event. Unlike log(), exceptions from Firebase are not
            // caught here, and the bundle is passed on as it is.
            if (context == null) return
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
        }
        /**
         * These names, down to trackClick, route to setPaymentSource as well, whatever screen or
         * action they name.
         */
        @JvmStatic fun trackEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun recordSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun updateSource(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logAction(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logUserAction(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logClickEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logScreenEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logScreenClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackScreenEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackRenewClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackAdClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackSidebarEmoney(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun logLearnTabEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun buyCourseEvent(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun trackClick(c: Context?, s: String?) = setPaymentSource(c, s)
        @JvmStatic fun openSubscriptionScreen(c: Context?, s: String?) {
            // The source is saved and logged first, even when the context is null and nothing
            // opens.
            setPaymentSource(c, s)
            if (c == null) return
            // The source also travels to the payment screen as the "source" extra.
            val intent = Intent().setClassName(c, "com.valmerix.payment.ui.PaymentBaseActivity").putExtra("source", s)
            if (c !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                c.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "openSubscriptionScreen", e)
            }
        }

        /**
         * The three-argument logClickEvent goes to setContentClickSource, while the two-argument
         * one goes to setPaymentSource.
         */
        @JvmStatic
        fun logClickEvent(context: Context?, source: String?, contentType: String?) =
            setContentClickSource(context, source, contentType)

        /** Records where a question was opened from. */
        @JvmStatic
        fun setQuestionClickSource(context: Context?, source: String?) {
            // Same pattern as the payment source, under the "question_source" key and event.
            saveString(context, "question_source", source)
            log(context, "question_source", "source" to source)
        }

        @JvmStatic fun logQuestionClickSource(c: Context?, s: String?) = setQuestionClickSource(c, s)
        /**
         * Records the fixed source "Answer".
         */
        @JvmStatic fun trackAnswerIntent(c: Context?) = setQuestionClickSource(c, "Answer")

        /** Records where a profile was opened from. */
        @JvmStatic
        fun setProfileClickSource(context: Context?, source: String?) {
            // Same pattern, under the "profile_source" key and event.
            saveString(context, "profile_source", source)
            log(context, "profile_source", "source" to source)
        }

        @JvmStatic fun logProfileClickSource(c: Context?, s: String?) = setProfileClickSource(c, s)

        /** Records where a test was opened from. */
        @JvmStatic
        fun setTestClickSource(context: Context?, source: String?) {
            // Same pattern, under the "test_source" key and event.
            saveString(context, "test_source", source)
            log(context, "test_source", "source" to source)
        }

        @JvmStatic fun logTestClickSource(c: Context?, s: String?) = setTestClickSource(c, s)
        @JvmStatic fun setTestSource(c: Context?, s: String?) = setTestClickSource(c, s)
        @JvmStatic fun trackTestClick(c: Context?, s: String?) = setTestClickSource(c, s)
        @JvmStatic fun trackTestOpen(c: Context?, s: String?) = setTestClickSource(c, s)
        @JvmStatic fun logTestOpen(c: Context?, s: String?) = setTestClickSource(c, s)
        /**
         * trackCourseAction, saveSourceScreen and recordNavigation also write test_source, not a
         * course or navigation key.
         */
        @JvmStatic fun trackCourseAction(c: Context?, s: String?) = setTestClickSource(c, s)
        @JvmStatic fun saveSourceScreen(c: Context?, s: String?) = setTestClickSource(c, s)
        @JvmStatic fun recordNavigation(c: Context?, s: String?) = setTestClickSource(c, s)

        /** Records where a document or video was opened from, with its content type. */
        @JvmStatic
        fun setContentClickSource(context: Context?, source: String?, contentType: String?) {
            // Only the source is saved. The content type goes into the event alone, as its second
            // parameter.
            saveString(context, "content_source", source)
            log(context, "content_source", "source" to source, "content_type" to contentType)
        }

        @JvmStatic fun logContentClickSource(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun setContentSource(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun logContentClick(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun logContentOpen(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun logContentOpened(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        /**
         * Any object's toString becomes the content type, and null stays null, which log() turns
         * into "".
         */
        @JvmStatic fun onContentOpened(c: Context?, s: String?, t: Any?) = setContentClickSource(c, s, t?.toString())
        @JvmStatic fun trackContentClick(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun trackContentOpen(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun trackCourseContentClick(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        /**
         * The three-argument trackNavigation writes content_source, unlike recordNavigation, which
         * writes test_source.
         */
        @JvmStatic fun trackNavigation(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun sendContentClickEvent(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun recordContentClick(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)
        @JvmStatic fun logClick(c: Context?, s: String?, t: String?) = setContentClickSource(c, s, t)

        /** Records where a share started. */
        @JvmStatic
        fun logShareEvent(context: Context?, source: String?) {
            saveString(context, "share_source", source)
            // Uses Firebase's predefined share event name, with the source as its parameter, after
            // saving it under "share_source".
            log(context, FirebaseAnalytics.Event.SHARE, "source" to source)
        }

        @JvmStatic fun logShareSource(c: Context?, s: String?) = logShareEvent(c, s)
        @JvmStatic fun logShareClick(c: Context?, s: String?) = logShareEvent(c, s)
        @JvmStatic fun saveShareSource(c: Context?, s: String?) = logShareEvent(c, s)
        @JvmStatic fun trackShare(c: Context?, s: String?) = logShareEvent(c, s)
        @JvmStatic fun trackShareEvent(c: Context?, s: String?) = logShareEvent(c, s)

        /** Reports a screen view to analytics. */
        @JvmStatic
        fun logScreenView(context: Context?, screenName: String?) {
            // The screen name goes in Firebase's SCREEN_NAME parameter of the standard screen_view
            // event.
            log(context, FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME to screenName)
        }

        @JvmStatic fun logScreen(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun logScreenName(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun logRecentScreen(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun setScreenName(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun trackScreen(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun trackScreenView(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun trackLearnTab(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun trackProfileTab(c: Context?, s: String?) = logScreenView(c, s)
        @JvmStatic fun trackDiscussTab(c: Context?, s: String?) = logScreenView(c, s)
        /**
         * The tab name is prefixed: logLearnTabOpen(c, "Home") logs "Learn Tab Home", and a null s
         * logs "Learn Tab ".
         */
        @JvmStatic fun logLearnTabOpen(c: Context?, s: String?) = logScreenView(c, "Learn Tab " + (s ?: ""))
        @JvmStatic fun logProfileTabOpen(c: Context?, s: String?) = logScreenView(c, "Profile Tab " + (s ?: ""))
        @JvmStatic fun logDiscussTabOpen(c: Context?, s: String?) = logScreenView(c, "Discuss Tab " + (s ?: ""))
        @JvmStatic fun logStoreTabOpen(c: Context?) = logScreenView(c, "Store Tab")
        @JvmStatic fun trackStoreTab(c: Context?) = logStoreTabOpen(c)

        /**
         * One start time is shared by all screens. Starting a second screen before the first stops
         * overwrites it, and 0 means nothing is being timed.
         */
        private var screenStart = 0L

        @JvmStatic
        fun trackScreenStart(context: Context?, screenName: String?) {
            // The start is taken before the screen view is logged, so logging time is counted in
            // the screen's duration.
            screenStart = System.currentTimeMillis()
            logScreenView(context, screenName)
        }

        @JvmStatic
        fun trackScreenStop(context: Context?) {
            if (screenStart == 0L) return
            // Integer division truncates: 1,999 ms is reported as 1 second, and 999 ms as 0.
            val seconds = (System.currentTimeMillis() - screenStart) / 1000
            // Reset to 0, so a second stop without a new start logs nothing.
            screenStart = 0L
            log(context, "screen_time", "seconds" to seconds.toString())
        }

        @JvmStatic
        fun setUserProperty(name: String?, value: String?) {
            if (name == null) return
            // Needs appContext. Until init has run, the property is dropped without any message.
            appContext?.let { FirebaseAnalytics.getInstance(it).setUserProperty(name, value) }
        }

        /** Set by the first helper call that gets a context; used where a caller passes none. */
        @JvmStatic
        var appContext: Context? = null
            /**
             * Only init writes it.
             */
            private set

        @JvmStatic
        fun init(context: Context?) {
            // The first non-null application context is kept, and later calls change nothing. The
            // application context is stored rather than the Activity, so this static field does
            // not hold on to a screen.
            if (appContext == null) appContext = context?.applicationContext
        }

        /** Logs a push notification that was tapped. */
        @JvmStatic
        fun logNotificationClick(context: Context?, name: String?, token: String?) {
            // Only the notification name is sent with the event.
            log(context, "notification_click", "name" to name)
        }

        @JvmStatic
        fun logNotificationOpened(context: Context?, title: String?, description: String?, type: String?, typeName: String?) {
            // The description is not included in the event, only title, type and type name.
            log(context, "notification_open", "title" to title, "type" to type, "type_name" to typeName)
        }

        /** Reports a failed backend call to Crashlytics with its request name and parameters. */
        @JvmStatic
        fun logApiError(context: Context?, error: Any?, requestName: String?, params: String?) {
            // The error is turned into text by the string template, so an exception, a response or
            // null all work.
            val message = "$requestName failed: $error params=$params"
            Log.e(TAG, message)
            try {
                // Crashlytics gets the full message with the parameters. A failure there is
                // swallowed, and the analytics event still goes out.
                FirebaseCrashlytics.getInstance().log(message)
            } catch (ignored: Exception) {
            }
            // The analytics event carries only the request name, not the error or the parameters.
            log(context, "api_error", "request" to requestName)
        }

        @JvmStatic
        fun logApiError(context: Context?, parser: Any?, error: Any?, requestName: String?, params: String?) =
            logApiError(context, error, requestName, params)

        /**
         * Both handleApiError overloads log the same way. In the five-argument ones, the second
         * argument does not appear in the message.
         */
        @JvmStatic fun handleApiError(c: Context?, e: Any?, r: String?, p: String?) = logApiError(c, e, r, p)
        @JvmStatic fun handleApiError(c: Context?, x: Any?, e: Any?, r: String?, p: String?) = logApiError(c, e, r, p)
        @JvmStatic fun reportApiError(c: Context?, x: Any?, e: Any?, r: String?, p: String?) = logApiError(c, e, r, p)
        @JvmStatic fun logRetrofitResponse(c: Context?, e: Any?, r: String?, p: String?) = logApiError(c, e, r, p)
        /**
         * The error and s are joined with a space into one error text: e "timeout" and s "404" log
         * "timeout 404 params=…".
         */
        @JvmStatic fun callAPIErrorLogApi(c: Context?, e: Any?, s: String?, r: String?, p: String?) = logApiError(c, "$e $s", r, p)

        // ------------------------------------------------------------------ theme

        /** Saved theme: "dark_mode_yes", "dark_mode_no" or "dark_mode_system" (the default). */
        @JvmStatic
        fun getThemeMode(context: Context?): String =
            prefs(context)?.getString(PREF_THEME_MODE, "dark_mode_system") ?: "dark_mode_system"

        /**
         * All six names read the same saved theme string, defaulting to "dark_mode_system".
         */
        @JvmStatic fun getDarkModeSetting(c: Context?) = getThemeMode(c)
        @JvmStatic fun getDarkModePreference(c: Context?) = getThemeMode(c)
        @JvmStatic fun getDarkModeState(c: Context?) = getThemeMode(c)
        @JvmStatic fun getDarkModeOption(c: Context?) = getThemeMode(c)
        @JvmStatic fun getDarkMode(c: Context?) = getThemeMode(c)
        @JvmStatic fun getUserTheme(c: Context?) = getThemeMode(c)

        /**
         * Any string is stored as given. Values other than the two dark_mode_yes/no strings behave
         * as "system" in isDarkTheme and refreshThemePreference.
         */
        @JvmStatic
        fun saveThemeMode(context: Context?, mode: String?) = saveString(context, PREF_THEME_MODE, mode)

        /**
         * Both names write the same PREF_THEME_MODE key.
         */
        @JvmStatic fun saveDarkMode(c: Context?, m: String?) = saveThemeMode(c, m)
        @JvmStatic fun saveDarkModePreference(c: Context?, m: String?) = saveThemeMode(c, m)

        /** True when the screen is drawn dark: the saved choice, or the system's for "system". */
        @JvmStatic
        fun isDarkTheme(context: Context?): Boolean {
            // A null context is answered as light.
            if (context == null) return false
            // "system", or any unexpected stored text, follows the night bit of the current
            // configuration.
            return when (getThemeMode(context)) {
                "dark_mode_yes" -> true
                "dark_mode_no" -> false
                else -> (context.resources.configuration.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
            }
        }

        /**
         * Same answer as isDarkTheme.
         */
        @JvmStatic fun isDarkMode(c: Context?) = isDarkTheme(c)

        /** Applies the saved theme choice to AppCompat. */
        @JvmStatic
        fun refreshThemePreference(context: Context?) {
            // setDefaultNightMode is process-wide, and AppCompat may recreate running activities
            // when the mode changes.
            AppCompatDelegate.setDefaultNightMode(
                when (getThemeMode(context)) {
                    "dark_mode_yes" -> AppCompatDelegate.MODE_NIGHT_YES
                    "dark_mode_no" -> AppCompatDelegate.MODE_NIGHT_NO
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }

        /**
         * Same as refreshThemePreference, which reads the saved theme from the default
         * preferences.
         */
        @JvmStatic fun handlePreferences(c: Context?, p: SharedPreferences?) = refreshThemePreference(c)

        // ------------------------------------------------------------------ activity setup

        /** Common start of a screen: portrait orientation. */
        @JvmStatic
        fun setupActivity(activity: Activity?) {
            if (activity == null) return
            // This is where appContext gets set, so setUserProperty works only after some screen
            // has called one of these setup names.
            init(activity)
            // Locks the screen to portrait. The orientation request can restart an Activity that
            // is currently in landscape.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        /**
         * All these names, whatever they say, only set appContext and portrait orientation.
         */
        @JvmStatic fun prepareActivity(a: Activity?) = setupActivity(a)
        @JvmStatic fun initActivity(a: Activity?) = setupActivity(a)
        @JvmStatic fun setupWindow(a: Activity?) = setupActivity(a)
        @JvmStatic fun applyTheme(a: Activity?) = setupActivity(a)
        @JvmStatic fun setUpStatusBar(a: Activity?) = setupActivity(a)
        @JvmStatic fun setup(a: Activity?) = setupActivity(a)
        @JvmStatic fun setupScreen(a: Activity?) = setupActivity(a)
        @JvmStatic fun initScreen(a: Activity?) = setupActivity(a)
        @JvmStatic fun configureActivity(a: Activity?) = setupActivity(a)
        @JvmStatic fun applyWindowStyle(a: Activity?) = setupActivity(a)
        @JvmStatic fun applyWindowSettings(a: Activity?) = setupActivity(a)
        @JvmStatic fun applyActivitySettings(a: Activity?) = setupActivity(a)
        @JvmStatic fun applyScreenOrientation(a: Activity?) = setupActivity(a)
        @JvmStatic fun applyEditorStyle(a: Activity?) {
            setupActivity(a)
            // Adds ADJUST_RESIZE, so the window is resized to stay above the on-screen keyboard.
            a?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // ------------------------------------------------------------------ keyboard

        @JvmStatic
        fun hideKeyboard(context: Context?, view: View?) {
            // Without a context, or without the input method service, nothing happens.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            // The given view's window token is preferred. Without a view, the focused view of the
            // context's Activity is used. With neither, nothing happens.
            val token = view?.windowToken ?: findActivity(context)?.currentFocus?.windowToken ?: return
            imm.hideSoftInputFromWindow(token, 0)
        }

        /**
         * The one-argument form relies on the Activity's focused view.
         */
        @JvmStatic fun hideKeyboard(context: Context?) = hideKeyboard(context, null)

        /** For callers holding the screen as a plain object; anything but a Context is ignored. */
        @JvmStatic fun hideKeyboard(context: Any?, view: View?) = hideKeyboard(context as? Context, view)
        /**
         * Same as hideKeyboard with a context and a view.
         */
        @JvmStatic fun hideKeyBoard(c: Context?, v: View?) = hideKeyboard(c, v)
        @JvmStatic fun hideSoftKeyboard(c: Context?) = hideKeyboard(c, null)

        @JvmStatic
        fun showKeyboard(context: Context?, view: View?) {
            if (view == null) return
            // Focus is requested first, because SHOW_IMPLICIT only shows the keyboard for the view
            // that holds input focus.
            view.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun setupEditText(context: Context?, view: Any?) {
            // Moves the cursor to the end of the existing text. Views that are not EditTexts only
            // get focus and the keyboard.
            if (view is EditText) view.setSelection(view.text?.length ?: 0)
            showKeyboard(context, view as? View)
        }

        // ------------------------------------------------------------------ shimmer

        @JvmStatic
        fun startShimmer(layout: ShimmerFrameLayout?) {
            // Shown first, so the shimmer animation is visible from its first frame.
            layout?.visibility = View.VISIBLE
            layout?.startShimmer()
        }

        @JvmStatic
        fun stopShimmer(layout: ShimmerFrameLayout?) {
            // Stopped before hiding, so the animation does not keep running on a gone view.
            layout?.stopShimmer()
            layout?.visibility = View.GONE
        }

        // ------------------------------------------------------------------ images

        /**
         * Loads [url] into [imageView], falling back to [fallbackUrl]. [type] tells the kind of
         * picture: "u" a user (drawn round), "c"/"p" a course or package, "v" a video, "f" a
         * flash card, others a document. [cache] keeps the picture in the disk cache.
         */
        @JvmStatic
        fun loadImage(context: Context?, imageView: ImageView?, url: String?, fallbackUrl: String?, type: String?, cache: Boolean) {
            if (context == null || imageView == null) return
            // Glide refuses loads for a destroyed Activity, so requests from finishing or
            // destroyed screens are dropped here.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return
            // Spaces are percent-encoded. A blank url makes fallbackUrl the main source, and with
            // both blank Glide is handed null.
            val source = if (!url.isNullOrBlank()) url.replace(" ", "%20") else fallbackUrl?.replace(" ", "%20")
            // AUTOMATIC lets Glide choose what to keep on disk, and NONE keeps nothing on disk.
            // The memory cache is untouched either way.
            var options = RequestOptions()
                .diskCacheStrategy(if (cache) com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC else com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            // Only type "u" changes the request, to a circle crop. Every other type letter loads
            // the same way here.
            if (type == "u") options = options.circleCrop()
            val request = Glide.with(context).load(source).apply(options)
            // The fallback is chained as the error request whenever it is set and differs from
            // url. When url was blank, the main source already is the fallback, and the error
            // request loads it again.
            if (!fallbackUrl.isNullOrBlank() && fallbackUrl != url) {
                request.error(Glide.with(context).load(fallbackUrl.replace(" ", "%20")).apply(options)).into(imageView)
            } else {
                request.into(imageView)
            }
        }

        /**
         * The type can be any object, and its toString is used, so an enum or number works as the
         * type letter.
         */
        @JvmStatic fun loadContentImage(c: Context?, v: ImageView?, u: String?, f: String?, t: Any?, b: Boolean) = loadImage(c, v, u, f, t?.toString(), b)
        @JvmStatic fun loadContentThumbnail(c: Context?, v: ImageView?, u: String?, f: String?, t: String?, b: Boolean) = loadImage(c, v, u, f, t, b)
        @JvmStatic fun loadThumbnail(c: Context?, v: ImageView?, u: String?, f: String?, t: String?, b: Boolean) = loadImage(c, v, u, f, t, b)
        @JvmStatic fun loadProfileImage(c: Context?, v: ImageView?, u: String?, f: String?, t: String?, b: Boolean) = loadImage(c, v, u, f, t, b)
        @JvmStatic fun loadUserImage(c: Context?, v: ImageView?, u: String?, f: String?, t: String?, b: Boolean) = loadImage(c, v, u, f, t, b)

        /** Cuts the status bar strip off a window screenshot. */
        @JvmStatic
        fun cropBitmap(bitmap: Bitmap): Bitmap {
            // Removes the top twentieth of the image: a 2,000 px high screenshot loses 100 px, and
            // one under 20 px high loses nothing.
            val top = minOf(bitmap.height / 20, bitmap.height - 1)
            return Bitmap.createBitmap(bitmap, 0, top, bitmap.width, bitmap.height - top)
        }

        /** Scales a screenshot down to at most 1080 px wide before it is saved or shared. */
        @JvmStatic
        fun processBitmap(bitmap: Bitmap): Bitmap {
            if (bitmap.width <= 1080) return bitmap
            // Int arithmetic multiplies before dividing, so the ratio survives truncation: 2,160 x
            // 3,840 becomes 1,080 x 1,920.
            val height = bitmap.height * 1080 / bitmap.width
            return Bitmap.createScaledBitmap(bitmap, 1080, height, true)
        }

        // ------------------------------------------------------------------ links

        /** An intent that opens [uri] in this app when it handles it, else in any app. */
        @JvmStatic
        fun getDeepLinkIntent(context: Context?, uri: Uri?): Intent {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (context != null) {
                // The same view intent, limited to this app's package, is tried first. If this app
                // has an activity for the link, the link stays in the app instead of going to a
                // browser or chooser.
                val inApp = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
                if (inApp.resolveActivity(context.packageManager) != null) return inApp
            }
            return intent
        }

        /**
         * All three names return the same in-app-or-any-app intent.
         */
        @JvmStatic fun getIntentFromUri(c: Context?, u: Uri?) = getDeepLinkIntent(c, u)
        @JvmStatic fun buildUriIntent(c: Context?, u: Uri?) = getDeepLinkIntent(c, u)
        @JvmStatic fun resolveDeepLinkIntent(c: Context?, u: Uri?) = getDeepLinkIntent(c, u)

        /** Opens a deep link (in the app when it can) and records where it was opened from. */
        @JvmStatic
        fun openDeepLink(uri: Uri?, context: Context?, source: String?) {
            // A null uri or context opens nothing.
            if (uri == null || context == null) return
            // The source travels as the "source" extra, whichever app receives the link.
            val intent = getDeepLinkIntent(context, uri).putExtra("source", source)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "openDeepLink $uri", e)
            }
        }

        /**
         * Both names open the link exactly as openDeepLink does.
         */
        @JvmStatic fun openLink(u: Uri?, c: Context?, s: String?) = openDeepLink(u, c, s)
        @JvmStatic fun openUri(u: Uri?, c: Context?, s: String?) = openDeepLink(u, c, s)
        /** A link the app was opened with: a class group's invite (.../join/<token>) goes to Home, which offers to join it; another opens as openDeepLink. */
        @JvmStatic fun handleDeepLink(u: Uri?, c: Context?, s: String?) =
            if (c != null && u != null && u.pathSegments.size > 1 && u.pathSegments[u.pathSegments.size - 2] == "join")
                c.startActivity(Intent(c, com.valmerix.home.HomeActivity::class.java).setData(u).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            else openDeepLink(u, c, s)
        /**
         * A null url opens nothing, because openDeepLink returns on a null uri. The recorded
         * source is "".
         */
        @JvmStatic fun openLink(c: Context?, url: String?) = openDeepLink(url?.let { Uri.parse(it) }, c, "")
        /**
         * Same as openLink with a string url.
         */
        @JvmStatic fun openPage(c: Context?, url: String?) = openLink(c, url)
        // The result screen calls this while it only shows the next-quiz bar (TestResultActivity.
        // updateNextQuizButton); opening the page there would leave the result, and nothing in the
        // code tells what else the call did, so it leaves the page to the bar's own tap.
        @JvmStatic fun openPage(c: Context?, page: com.valmerix.datamodels.contentPage.ContentPageList?) {}
        /**
         * Like openLink, but with the caller's source in the "source" extra.
         */
        @JvmStatic fun openLinkWithSource(c: Context?, url: String?, s: String?) = openDeepLink(url?.let { Uri.parse(it) }, c, s)
        /**
         * Opens a Uri with an empty source.
         */
        @JvmStatic fun openLink(c: Context?, u: Uri?) = openDeepLink(u, c, "")

        /** Opens the first link in an HTML message. */
        @JvmStatic
        fun openLinkFromHtml(context: Context?, html: String?) {
            // Only the first href, in single or double quotes, is opened. A message without one
            // does nothing.
            val match = Regex("href=[\"']([^\"']+)[\"']").find(html ?: "") ?: return
            openLink(context, match.groupValues[1])
        }

        /** Shows an HTML message in a dialog; its links open in the app. */
        @JvmStatic
        fun showHtmlMessage(context: Context?, html: String?) {
            val activity = findActivity(context) ?: return
            val view = TextView(activity)
            // LinkMovementMethod below is what makes the parsed links clickable inside the
            // dialog's TextView.
            view.text = fromHtml(html)
            view.movementMethod = android.text.method.LinkMovementMethod.getInstance()
            // 16 dp converted to pixels: at a density of 2.75, that is 44 px on each side.
            val pad = (16 * activity.resources.displayMetrics.density).toInt()
            view.setPadding(pad, pad, pad, pad)
            AlertDialog.Builder(activity).setView(view).setPositiveButton(android.R.string.ok, null).show()
        }

        /**
         * Both names show the HTML in the same OK dialog.
         */
        @JvmStatic fun openHtmlContent(c: Context?, h: String?) = showHtmlMessage(c, h)
        @JvmStatic fun showAnswer(c: Context?, h: String?) = showHtmlMessage(c, h)

        /** Keeps a deep link that arrived before login, to open it after. */
        @JvmStatic
        fun saveDeepLink(context: Context?, link: String?, userId: String?) {
            // Overwrites any earlier pending link, and also logs it as deep_link_saved.
            saveString(context, PREF_DEEP_LINK, link)
            log(context, "deep_link_saved", "link" to link)
        }

        /**
         * Same as saveDeepLink.
         */
        @JvmStatic fun saveAppLink(c: Context?, l: String?, t: String?) = saveDeepLink(c, l, t)

        @JvmStatic
        fun trackDeepLink(context: Context?, link: String?, token: String?) {
            // Only the link is logged. Nothing is saved.
            log(context, "deep_link_open", "link" to link)
        }

        /**
         * All three names log deep_link_open with the link.
         */
        @JvmStatic fun logDeepLink(c: Context?, l: String?, t: String?) = trackDeepLink(c, l, t)
        @JvmStatic fun logDeepLinkClick(c: Context?, l: String?, t: String?) = trackDeepLink(c, l, t)
        @JvmStatic fun recordDeepLink(c: Context?, l: String?, t: String?) = trackDeepLink(c, l, t)

        // ------------------------------------------------------------------ apps and Play

        @JvmStatic
        fun isAppInstalled(context: Context?, packageName: String?): Boolean {
            if (context == null || packageName == null) return false
            return try {
                // Since Android 11, getPackageInfo only sees packages this app declares visible,
                // so an installed package that is not visible reports false.
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Only SUCCESS counts. A device whose Play services needs an update is treated as having
         * none.
         */
        @JvmStatic
        fun isPlayServicesAvailable(context: Context?): Boolean =
            context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

        /** True when one of this app's processes is in the foreground. */
        @JvmStatic
        fun isAppInForeground(context: Context?): Boolean {
            val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
            // On current Android, runningAppProcesses lists only the caller's own processes. A
            // null list gives false.
            val processes = am.runningAppProcesses ?: return false
            return processes.any {
                // Only the process named exactly as the package, the main process, is considered.
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

        /**
         * Same foreground check as isAppInForeground.
         */
        @JvmStatic fun isAppRunning(c: Context?) = isAppInForeground(c)

        /**
         * Answers only whether the Chrome package is installed and visible to this app.
         */
        @JvmStatic
        fun isChromeTabOpened(context: Context?): Boolean =
            isAppInstalled(context, "com.android.chrome")

        /** Opens this app's page on the Play Store (the web page when the store is missing). */
        @JvmStatic
        fun openPlayStore(context: Context?) {
            if (context == null) return
            val pkg = context.packageName
            try {
                // The market: scheme opens the store app. Without a store app, the web page is
                // tried, and without a browser too, nothing happens.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
            } catch (e: ActivityNotFoundException) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }

        /** Opens the store page and remembers that the user was sent to rate. */
        @JvmStatic
        fun openPlayStore(context: Context?, preferences: SharedPreferences?) {
            // The flag is written before the store opens, even if neither the store nor a browser
            // can be started.
            preferences?.edit()?.putBoolean(PREF_RATING_SHOWN, true)?.apply()
            openPlayStore(context)
        }

        @JvmStatic fun openPlayStoreRating(c: Context?, p: SharedPreferences?) = openPlayStore(c, p)
        @JvmStatic fun openPlayStoreForRating(c: Context?, p: SharedPreferences?) = openPlayStore(c, p)

        /** Asks once whether the user likes the app; "Rate" opens the store page. */
        @JvmStatic
        fun showPlayStoreRatingDialog(context: Context?, preferences: SharedPreferences?) {
            val activity = findActivity(context) ?: return
            val p = preferences ?: prefs(activity)
            // == true also covers a null preferences object, which lets the dialog through.
            if (p?.getBoolean(PREF_RATING_SHOWN, false) == true) return
            // The flag is set before the dialog shows, so dismissing it without a choice still
            // counts as shown.
            p?.edit()?.putBoolean(PREF_RATING_SHOWN, true)?.apply()
            AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Please rate us on the Play Store.")
                .setPositiveButton("Rate") { _, _ -> openPlayStore(activity) }
                .setNegativeButton("Not now", null)
                .show()
        }

        @JvmStatic fun showPlayStoreRating(c: Context?, p: SharedPreferences?) = showPlayStoreRatingDialog(c, p)
        @JvmStatic fun showRatePrompt(c: Context?, p: SharedPreferences?) = showPlayStoreRatingDialog(c, p)
        @JvmStatic fun showRatingPrompt(c: Context?, p: SharedPreferences?) = showPlayStoreRatingDialog(c, p)
        /**
         * The context-only forms use the default preferences for the shown flag.
         */
        @JvmStatic fun showRatingDialog(c: Context?) = showPlayStoreRatingDialog(c, null)
        @JvmStatic fun showRatingPopup(c: Context?) = showPlayStoreRatingDialog(c, null)
        @JvmStatic fun requestRating(c: Context?) = showPlayStoreRatingDialog(c, null)

        /**
         * Only sets the flag, without showing anything.
         */
        @JvmStatic
        fun updateRatingPromptShown(context: Context?, preferences: SharedPreferences?) {
            (preferences ?: prefs(context))?.edit()?.putBoolean(PREF_RATING_SHOWN, true)?.apply()
        }

        /** Records a rating answer (e.g. "PlayStore_Rate_Yes", 5). */
        @JvmStatic
        fun submitAppRating(context: Context?, token: String?, event: String?, rating: Int) {
            // The event name is the caller's text, or app_rating when it is null. The rating is
            // sent as text.
            log(context, event ?: "app_rating", "rating" to rating.toString())
        }

        @JvmStatic fun sendRatingEvent(c: Context?, t: String?, e: String?, r: Int) = submitAppRating(c, t, e, r)
        @JvmStatic fun trackUserEvent(c: Context?, t: String?, e: String?, r: Int) = submitAppRating(c, t, e, r)
        @JvmStatic fun submitRating(c: Context?, t: String?, e: String?, r: Int) = submitAppRating(c, t, e, r)
        /**
         * Float ratings are truncated toward zero: 4.9 is recorded as 4.
         */
        @JvmStatic fun submitRating(c: Context?, t: String?, e: String?, r: Float) = submitAppRating(c, t, e, r.toInt())

        /** Records the user's written feedback with its star rating. */
        @JvmStatic
        fun submitFeedback(context: Context?, user: Any?, comment: String?, rating: Int) {
            // The comment and the rating go out as event parameters. A null comment becomes "".
            log(context, "app_feedback", "rating" to rating.toString(), "comment" to comment)
        }

        /** Shares the app's store link. */
        @JvmStatic
        fun shareApp(context: Context?) {
            if (context == null) return
            // The shared text is the app's label followed by its store URL built from this package
            // name.
            val text = getAppName(context) + ": https://play.google.com/store/apps/details?id=" + context.packageName
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, "Share via"))
        }

        @JvmStatic
        fun shareScreenshot(context: Context?, message: String?) {
            if (context == null) return
            // Despite its name, this shares only text: message goes as EXTRA_TEXT, and no image is
            // attached.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(Intent.createChooser(intent, "Share via"))
        }

        /** Plays a YouTube video in a dialog; dismissing it stops the player. */
        @JvmStatic
        fun playVideo(context: Context?, videoId: String?) {
            val activity = findActivity(context) ?: return
            val binding = PlayStoreRatingBinding.inflate(activity.layoutInflater)
            // The layout's secondView must be a WebView, or this cast throws ClassCastException.
            val web = binding.secondView as WebView
            // JavaScript is turned on for the embedded player page to run.
            web.settings.javaScriptEnabled = true
            web.webChromeClient = WebChromeClient()
            web.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // firstView is hidden once the page has finished loading.
                    binding.firstView.visibility = View.GONE
                }
            }
            // A null videoId is written into the address as the text "null".
            web.loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1")
            val videoDialog = Dialog(activity)
            videoDialog.setContentView(binding.root)
            // A DialogDismissListener is attached to this dialog and will run when it is
            // dismissed.
            videoDialog.setOnDismissListener(DialogDismissListener())
            // Both shared fields are replaced before the dialog shows, so they refer to the newest
            // video.
            webBinding = binding
            dialog = videoDialog
            videoDialog.show()
        }

        @JvmStatic fun launchCourseVideo(c: Context?, id: String?) = playVideo(c, id)

        // ------------------------------------------------------------------ notifications

        @JvmStatic
        fun isNotificationChannelCreated(context: Context?, channelId: String?): Boolean {
            // A null context or channel id gives false.
            if (context == null || channelId == null) return false
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return false
            return nm.getNotificationChannel(channelId) != null
        }

        @JvmStatic fun hasNotificationChannel(c: Context?, id: String?) = isNotificationChannelCreated(c, id)
        @JvmStatic fun isChannelCreated(c: Context?, id: String?) = isNotificationChannelCreated(c, id)

        /** Creates the app's default channel ("6432", the id the reminders post on). */
        @JvmStatic
        fun createNotificationChannel(context: Context?) {
            if (context == null) return
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
            // Creating a channel that already exists only updates its name. Its importance cannot
            // be changed this way, so calling this before each post is harmless.
            val channel = NotificationChannel("6432", getAppName(context), NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(true)
            channel.enableVibration(true)
            nm.createNotificationChannel(channel)
        }

        /** True when notifications may be shown (so a delivery should be reported). */
        @JvmStatic
        fun shouldReportNotification(context: Context?): Boolean =
            context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()

        /** Posts a notification on the default channel; tapping it opens the app. */
        @JvmStatic
        fun showInAppNotification(context: Context?, title: String?, description: String?, type: String?, typeName: String?) {
            if (context == null) return
            // The channel is made sure of first, because on Android 8 and later a notification
            // posted to a channel that does not exist is not shown.
            createNotificationChannel(context)
            // The app's launch intent carries the type and type name as extras, so the starting
            // screen can tell why it was opened.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.putExtra("notificationType", type)?.putExtra("notificationTypeName", typeName)
            val pending = launch?.let {
                // The title's hashCode is the request code and, below, the notification id. Two
                // notifications with the same title replace each other and share one
                // PendingIntent, whose extras FLAG_UPDATE_CURRENT refreshes.
                android.app.PendingIntent.getActivity(context, (title ?: "").hashCode(), it,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
            }
            // Uses the app's launcher icon as the small icon. BigTextStyle lets a long description
            // expand.
            val notification = NotificationCompat.Builder(context, "6432")
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(title)
                .setContentText(description)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
            try {
                // Without the notification permission, notify can throw SecurityException. That is
                // logged, and the notification is dropped.
                NotificationManagerCompat.from(context).notify((title ?: "").hashCode(), notification)
            } catch (e: SecurityException) {
                Log.e(TAG, "notification not allowed", e)
            }
        }

        /**
         * Both names post the same notification as showInAppNotification.
         */
        @JvmStatic fun showInfinityNotification(c: Context?, t: String?, d: String?, ty: String?, n: String?) = showInAppNotification(c, t, d, ty, n)
        @JvmStatic fun handleInAppNotification(c: Context?, t: String?, d: String?, ty: String?, n: String?) = showInAppNotification(c, t, d, ty, n)

        /** Reminds the user to take the chapter's practice test. */
        @JvmStatic
        fun schedulePracticeTestNotification(context: Context?, chapterId: String?, chapterName: String?) =
            showInAppNotification(context, "Practice makes perfect", "Take the practice test of $chapterName", "practice_test", chapterId)

        /**
         * The notification is posted at once. The chapter id travels as notificationTypeName with
         * the type "practice_test".
         */
        @JvmStatic fun showTestNotification(c: Context?, id: String?, name: String?) = schedulePracticeTestNotification(c, id, name)

        @JvmStatic
        fun showCouponNotification(code: String?, catId: String?, catName: String?, context: Context?, title: String?,
                                   message: String?, notificationId: Any?, event: String?) {
            if (context == null) return
            val p = prefs(context)
            // Same "categoryId:userId" entry that isCouponShown looks for.
            val key = catId + ":" + UserCacheManager.getInstance(context).getUserId()
            // Copied into a new HashSet, because the set getStringSet returns must not be changed,
            // and writing the same instance back may not be saved.
            val shown = HashSet(p?.getStringSet(PREF_SHOWN_COUPONS, emptySet()) ?: emptySet())
            shown.add(key)
            p?.edit()?.putStringSet(PREF_SHOWN_COUPONS, shown)?.apply()
            // The coupon code goes as notificationTypeName, with the type "coupon".
            showInAppNotification(context, title, message, "coupon", code)
            // The event name is the caller's, or coupon_notification when it is null.
            log(context, event ?: "coupon_notification", "code" to code, "category" to catName)
        }

        /**
         * Only the token is stored, locally under PREF_DEVICE_TOKEN.
         */
        @JvmStatic
        fun updateDeviceToken(context: Context?, token: String?, userId: String?) =
            saveString(context, PREF_DEVICE_TOKEN, token)

        /**
         * Any user-id object is passed on as its toString text.
         */
        @JvmStatic fun saveDeviceToken(c: Context?, t: String?, u: Any?) = updateDeviceToken(c, t, u?.toString())

        /** The SMS retriever hash of this app (11 characters), sent with OTP requests. */
        @JvmStatic
        fun getHashKey(context: Context?): String {
            if (context == null) return ""
            return try {
                // GET_SIGNING_CERTIFICATES and signingInfo need API 28 or later.
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signatures = info.signingInfo?.apkContentsSigners ?: return ""
                // Only the first current signer is used. Its hex character form is what goes into
                // the hash.
                val signature = signatures.firstOrNull()?.toCharsString() ?: return ""
                val digest = MessageDigest.getInstance("SHA-256")
                // Hashes the package name and the signature text, separated by one space.
                digest.update((context.packageName + " " + signature).toByteArray(StandardCharsets.UTF_8))
                val hash = Arrays.copyOfRange(digest.digest(), 0, 9)
                // Nine bytes encode to 12 Base64 characters, and the first 11 are kept as the
                // hash.
                Base64.encodeToString(hash, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
            } catch (e: Exception) {
                // Any failure, including a missing package or algorithm, gives "".
                Log.e(TAG, "getHashKey", e)
                ""
            }
        }

        // ------------------------------------------------------------------ messages

        @JvmStatic
        fun showToast(context: Context?, message: String?) {
            // A null message shows nothing rather than an empty toast.
            if (context == null || message == null) return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun showMessage(c: Context?, m: String?) = showToast(c, m)
        /**
         * A null code shows "Use code null".
         */
        @JvmStatic fun showCouponBanner(c: Context?, code: String?) = showToast(c, "Use code $code")

        private fun showOnce(context: Context?, key: String, message: String) {
            val p = prefs(context) ?: return
            if (p.getBoolean(key, false)) return
            // The flag is written before the Activity is looked for, so with no Activity behind
            // the context, the tip counts as shown without appearing.
            p.edit().putBoolean(key, true).apply()
            val activity = findActivity(context) ?: return
            AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        }

        /**
         * Each tip has its own flag, so it shows at most once until preferences are cleared.
         */
        @JvmStatic fun showFirstReplyTip(c: Context?) = showOnce(c, PREF_FIRST_REPLY, "Write your reply and tap Post.")
        @JvmStatic fun handleFirstReplyVisit(c: Context?) = showFirstReplyTip(c)
        @JvmStatic fun showAskDoubtIntro(c: Context?) = showOnce(c, PREF_ASK_DOUBT_INTRO, "Ask your doubt and the community will answer it.")
        @JvmStatic fun showAnswerGuide(c: Context?) = showAskDoubtIntro(c)
        @JvmStatic fun showFirstTimeDialog(c: Context?) = showOnce(c, PREF_FIRST_TIME_DIALOG, "Your activity shows here.")

        /**
         * False until something stores true under PREF_BADGE_DISMISSED. A null context also gives
         * false.
         */
        @JvmStatic
        fun isBadgeDismissed(context: Context?): Boolean = prefs(context)?.getBoolean(PREF_BADGE_DISMISSED, false) ?: false

        /**
         * Same flag as isBadgeDismissed.
         */
        @JvmStatic fun shouldHideUpgradeBanner(c: Context?) = isBadgeDismissed(c)

        @JvmStatic
        fun updateBadgeCount(context: Context?, count: Int) {
            // The count is stored as given. Negative values are not clamped.
            prefs(context)?.edit()?.putInt(PREF_DISCUSS_COUNT, count)?.apply()
        }

        /**
         * Same as updateBadgeCount.
         */
        @JvmStatic fun updateDiscussCount(c: Context?, n: Int) = updateBadgeCount(c, n)

        // ------------------------------------------------------------------ forum

        private fun toggleUpvote(context: Context?, postId: String?, add: Boolean) {
            val p = prefs(context) ?: return
            // Copied for the same reason as in showCouponNotification: the stored set must not be
            // edited in place.
            val set = HashSet(p.getStringSet(PREF_UPVOTES, emptySet()) ?: emptySet())
            // Adding a null id returns before anything is written or logged. Removing one writes
            // the set unchanged and still logs.
            if (add) set.add(postId ?: return) else set.remove(postId)
            p.edit().putStringSet(PREF_UPVOTES, set).apply()
            log(context, if (add) "forum_upvote" else "forum_upvote_removed", "post" to postId)
        }

        /**
         * The three add names behave the same. removeUpvote is the only one that removes.
         */
        @JvmStatic fun addUpvote(c: Context?, id: String?) = toggleUpvote(c, id, true)
        @JvmStatic fun upvote(c: Context?, id: String?) = toggleUpvote(c, id, true)
        @JvmStatic fun recordUpvote(c: Context?, id: String?) = toggleUpvote(c, id, true)
        @JvmStatic fun removeUpvote(c: Context?, id: String?) = toggleUpvote(c, id, false)

        @JvmStatic
        fun shareForumPost(context: Context?, postId: String?) {
            logShareEvent(context, "Forum Post $postId")
            // The shared text is the app's store link, not a link to the post. The post id appears
            // only in the share event's source.
            shareScreenshot(context, getAppName(context) + " https://play.google.com/store/apps/details?id=" + context?.packageName)
        }

        // ------------------------------------------------------------------ streaks

        @JvmStatic
        fun saveStreakDate(context: Context?, date: String?) = saveString(context, PREF_STREAK_DATE, date)

        /** Stores the streak date in the app's date format (AppConstants.dateFormat). */
        @JvmStatic
        fun saveStreakDate(context: Context?, date: java.util.Date?) {
            // Formatted with AppConstants.dateFormat. A null date writes nothing, while the String
            // overload with null removes the key.
            if (date != null) saveStreakDate(context, com.valmerix.constant.AppConstants.dateFormat.format(date))
        }

        /**
         * All these names store the streak date, the Date forms through AppConstants.dateFormat.
         */
        @JvmStatic fun setStreakDate(c: Context?, d: String?) = saveStreakDate(c, d)
        @JvmStatic fun setStreakDate(c: Context?, d: java.util.Date?) = saveStreakDate(c, d)
        @JvmStatic fun syncStreak(c: Context?, d: String?) = saveStreakDate(c, d)
        @JvmStatic fun syncStreak(c: Context?, d: java.util.Date?) = saveStreakDate(c, d)

        @JvmStatic
        fun resetStreak(context: Context?, date: Date?) {
            // Removes the date and the duration together.
            prefs(context)?.edit()?.remove(PREF_STREAK_DATE)?.remove(PREF_STREAK_DURATION)?.apply()
        }

        @JvmStatic
        fun saveStreakDuration(context: Context?, date: String?, duration: Long) {
            // Both values go in one edit, so they are applied together.
            prefs(context)?.edit()?.putString(PREF_STREAK_DATE, date)?.putLong(PREF_STREAK_DURATION, duration)?.apply()
        }

        @JvmStatic
        fun notifyStreakProgress(context: Context?) {
            // Logs the stored streak date, or "" when none is stored.
            log(context, "streak_progress", "date" to prefs(context)?.getString(PREF_STREAK_DATE, ""))
        }

        @JvmStatic
        fun onStreakTargetReached(context: Context?) {
            // Same as notifyStreakProgress, under the streak_target_reached event.
            log(context, "streak_target_reached", "date" to prefs(context)?.getString(PREF_STREAK_DATE, ""))
        }

        /**
         * Same as notifyStreakProgress.
         */
        @JvmStatic fun maintainStreak(c: Context?) = notifyStreakProgress(c)

        /** Posts the streak reminder after [minutes] through AppReminderUtil's alarm. */
        @JvmStatic
        fun scheduleStreakReminder(context: Context?, minutes: Int) {
            // Only the due time, in epoch millis, is stored. The product is computed as a Long, so
            // large minute counts do not overflow: 90 minutes gives now + 5,400,000.
            prefs(context)?.edit()?.putLong("streak_reminder_at", System.currentTimeMillis() + minutes * 60_000L)?.apply()
        }

        @JvmStatic
        fun cancelStreakReminder(context: Context?, date: Date?) {
            // Removes only the stored due time.
            prefs(context)?.edit()?.remove("streak_reminder_at")?.apply()
        }

        @JvmStatic
        fun cancelReminders(context: Context?) {
            // Clears the due time, then cancels every posted notification.
            cancelStreakReminder(context, null)
            clearNotifications(context)
        }

        // ------------------------------------------------------------------ payments

        /** Payment mode number to the name the backend stores. */
        @JvmStatic
        fun getPaymentThrough(mode: Int): String = when (mode) {
            // Numbers 0 to 6 map to the names below. Any other number gives "".
            0 -> "Credit/Debit card"
            1 -> "Netbanking"
            2 -> "UPI"
            3 -> "Google Pay"
            4 -> "PhonePe"
            5 -> "Wallets"
            6 -> "Paytm"
            else -> ""
        }

        /**
         * All four names give the same payment-mode name.
         */
        @JvmStatic fun getPaymentThroughName(m: Int) = getPaymentThrough(m)
        @JvmStatic fun paymentModeName(m: Int) = getPaymentThrough(m)
        @JvmStatic fun getPaymentMethodName(m: Int) = getPaymentThrough(m)
        @JvmStatic fun getPaymentOptionName(m: Int) = getPaymentThrough(m)

        /** Hash of "key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt" (SHA-512). */
        @JvmStatic
        fun generatePayuHashes(params: com.payu.paymentparamhelper.PaymentParams?, salt: String?): com.payu.india.Model.PayuHashes {
            val hashes = com.payu.india.Model.PayuHashes()
            // A null params gives a PayuHashes with no payment hash set.
            if (params == null) return hashes
            // Seventeen fields are joined with "|": eleven request fields, five empty slots, then
            // the salt, so the text holds sixteen pipes. Null fields become empty text, and the
            // order has to match the formula the gateway checks.
            val text = listOf(
                params.key, params.txnId, params.amount, params.productInfo, params.firstName, params.email,
                params.udf1, params.udf2, params.udf3, params.udf4, params.udf5, "", "", "", "", "", salt
            ).joinToString("|") { it ?: "" }
            // Only the payment hash is filled. Other hashes of PayuHashes are left as they are.
            hashes.paymentHash = sha512(text)
            return hashes
        }

        /**
         * Both names build the same payment hash.
         */
        @JvmStatic fun generateHashes(p: com.payu.paymentparamhelper.PaymentParams?, s: String?) = generatePayuHashes(p, s)
        @JvmStatic fun calculateHashes(p: com.payu.paymentparamhelper.PaymentParams?, s: String?) = generatePayuHashes(p, s)

        private fun sha512(text: String): String {
            val digest = MessageDigest.getInstance("SHA-512").digest(text.toByteArray(StandardCharsets.UTF_8))
            // Each byte is printed as two lowercase hex digits, since %x prints a negative Byte in
            // its unsigned form, so the result is always 128 characters.
            return digest.joinToString("") { "%02x".format(it) }
        }

        /** Keeps an unfinished transaction so it can be checked on the next start. */
        @JvmStatic
        fun savePendingTransaction(preferences: SharedPreferences?, analytics: Bundle?, transactionId: String?) {
            // A null id removes the key rather than storing null.
            preferences?.edit()?.putString("pending_transaction_id", transactionId)?.apply()
        }

        @JvmStatic
        fun clearPendingPayment(preferences: SharedPreferences?, analytics: Bundle?, transactionId: String?) {
            // Removes the stored id, whatever transactionId is given.
            preferences?.edit()?.remove("pending_transaction_id")?.apply()
        }

        /**
         * Shows the payment-success card: the purchased bundle's title in the card's text and the
         * card itself. The card layout is bound by the caller's binding.
         */
        @JvmStatic
        fun showPaymentSuccess(bundleId: Any?, hasActiveSubscription: Any?, isInfinity: Any?, title: String?,
                               binding: Any?, courses: Any?, context: Any?) {
            // binding may be a ViewBinding or a plain View. Anything else returns before the card
            // shows or the event is logged.
            val root = (binding as? ViewBinding)?.root ?: binding as? View ?: return
            root.visibility = View.VISIBLE
            // Takes the first TextView in depth-first order, so the layout's child order decides
            // which text changes.
            val text = findFirstTextView(root)
            // A null or empty title leaves that text untouched, while the card is still made
            // visible.
            if (text != null && !title.isNullOrEmpty()) text.text = fromHtml("<b>$title</b> is now yours")
            // The context is looked for in turn as a Context, then as one held by a WeakReference,
            // and last from the card's own view.
            val ctx = (context as? Context) ?: (context as? java.lang.ref.WeakReference<*>)?.get() as? Context ?: root.context
            log(ctx, "payment_success_card", "bundle" to bundleId?.toString(), "title" to title)
        }

        private fun findFirstTextView(view: View): TextView? {
            // Buttons and EditTexts extend TextView, so a button placed before the text would be
            // picked.
            if (view is TextView) return view
            if (view is android.view.ViewGroup) {
                // Children are searched in index order, each one fully before the next.
                for (i in 0 until view.childCount) findFirstTextView(view.getChildAt(i))?.let { return it }
            }
            return null
        }

        /**
         * All seven names show the same success card.
         */
        @JvmStatic fun handlePurchaseSuccess(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)
        @JvmStatic fun handlePaymentSuccess(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)
        @JvmStatic fun showPaymentSuccessDetails(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)
        @JvmStatic fun showPurchaseSuccess(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)
        @JvmStatic fun showBundleCard(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)
        @JvmStatic fun bindPaymentCard(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)
        @JvmStatic fun bindPurchaseDetails(b: Any?, h: Any?, i: Any?, t: String?, v: Any?, c: Any?, a: Any?) = showPaymentSuccess(b, h, i, t, v, c, a)

        /** The validity line of a purchase: "Valid till <date>" or "Expired". */
        @JvmStatic
        fun getValidityStatus(context: Context?, type: Any?, expiryDate: String?): String {
            // A null or blank expiry gives no line at all.
            if (expiryDate.isNullOrBlank()) return ""
            val millis = expiryDate.toLongOrNull()
            // Expiry is compared only when the text is epoch millis. Other text goes straight to
            // formatDate and its "Valid till" line.
            if (millis != null && millis < System.currentTimeMillis()) return "Expired"
            return "Valid till " + formatDate(context, expiryDate)
        }

        @JvmStatic
        fun getLastUpdateInfo(context: Context?): String {
            if (context == null) return ""
            return try {
                // lastUpdateTime is when the package was last installed or updated. It is
                // formatted as dd MMM yyyy.
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                "Version " + info.versionName + ", updated " +
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(info.lastUpdateTime))
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }
        // ------------------------------------------------------------------ account settings

        /** English content is open to any logged-in user whose profile is complete. */
        @JvmStatic fun isEnglishContentAllowed(context: Context?) = isUserLoggedIn(context)

        /** OTP login is turned off by the saved "otp_login_disabled" setting. */
        @JvmStatic fun isOtpLoginDisabled(context: Context?): Boolean =
            prefs(context)?.getBoolean("otp_login_disabled", false) ?: false

        /** Phone validation is needed while the cached profile's phone is not verified. */
        @JvmStatic fun isPhoneValidationRequired(context: Context?): Boolean =
            getCurrentUser(context)?.isPhoneVerified() != true

        /** Without Play services there is no phone-number picker, so the number is typed. */
        @JvmStatic fun canEnterPhoneManually(context: Context?): Boolean = !isPlayServicesAvailable(context)

        /** Signs the user in through the login screen with the Google account's details. */
        @JvmStatic
        fun loginWithGoogle(context: Context?, email: String?, givenName: String?, familyName: String?, id: String?,
                            photoUrl: String?, isOneTap: Boolean) {
            if (context == null) return
            // This helper signs nobody in: the details go to the login screen as extras, with
            // loginType "google".
            val intent = Intent().setClassName(context, "com.valmerix.signin_signup.ui.LoginActivity")
                .putExtra("email", email).putExtra("firstName", givenName).putExtra("lastName", familyName)
                .putExtra("googleId", id).putExtra("photoUrl", photoUrl).putExtra("loginType", "google")
            // Same NEW_TASK rule as openLogin.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "loginWithGoogle", e)
            }
        }

        /** Signs the user in through the login screen with a saved password credential. */
        @JvmStatic
        fun loginWithPassword(context: Context?, username: String?, password: String?) {
            if (context == null) return
            // The credentials go to the login screen as extras, with loginType "password".
            val intent = Intent().setClassName(context, "com.valmerix.signin_signup.ui.LoginActivity")
                .putExtra("email", username).putExtra("password", password).putExtra("loginType", "password")
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "loginWithPassword", e)
            }
        }

        /**
         * Logs the one_tap_cancelled event with no parameters.
         */
        @JvmStatic fun onOneTapCancelled(context: Context?) = log(context, "one_tap_cancelled")

        /** Local part of a sign-out: session, caches and notifications go. */
        @JvmStatic
        fun logoutUser(context: Context?, phoneNumber: String?) {
            // Unlike clearAppData, offline downloads are kept. Theme and other non-session
            // preferences also stay.
            clearSession(context)
            clearCaches(context)
            clearNotifications(context)
            log(context, "logout")
        }

        // ------------------------------------------------------------------ screens opened from lists

        private fun open(context: Context?, className: String, configure: (Intent) -> Unit = {}) {
            if (context == null) return
            val intent = Intent().setClassName(context, className)
            // The block adds extras before the start. The default block adds nothing.
            configure(intent)
            // Same NEW_TASK rule as openLogin.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "open $className", e)
            }
        }

        /**
         * Opens the attempted-test list with no extras.
         */
        @JvmStatic fun openAttemptedTests(c: Context?, p: SharedPreferences?) =
            open(c, "com.valmerix.activity.AttemptedTestActivity")
        /**
         * Opens the unattempted-test list with no extras.
         */
        @JvmStatic fun openUnattemptedTests(c: Context?, p: SharedPreferences?) =
            open(c, "com.valmerix.activity.UnAttemptedTestActivity")
        /**
         * Both names open the unattempted-test list.
         */
        @JvmStatic fun showUnattemptedTests(c: Context?, p: SharedPreferences?) = openUnattemptedTests(c, p)
        @JvmStatic fun logUnattemptedTests(c: Context?, p: SharedPreferences?) = openUnattemptedTests(c, p)
        /** The practise and revise screen of the course last picked for it (practiceReviseCourseId/Name). */
        @JvmStatic fun openPracticeScreen(c: Context?, p: SharedPreferences?) =
            open(c, "com.valmerix.activity.PracticeReviseActivity") {
                // Both extras come from the preferences passed in. With null preferences both
                // extras are null.
                it.putExtra("courseId", p?.getString("practiceReviseCourseId", "")).putExtra("courseName", p?.getString("practiceReviseCourseName", ""))
            }

        /** Opens the quiz of a purchased skill test; [onOpened] runs once it is started. */
        @JvmStatic
        fun openSkillTestQuiz(context: Context?, item: Any?, onOpened: () -> Unit) {
            // The quiz screen gets "My Purchases" as its source.
            open(context, "com.valmerix.activity.TestInstructionsActivity") { it.putExtra("source", "My Purchases") }
            // onOpened runs right after the start call returns or its failure is logged, even when
            // the context is null and nothing started.
            onOpened()
        }

        /** Builds the app's share link for a category and hands it to [onLink]. */
        @JvmStatic
        fun generateDynamicLinkForAppShare(context: Context?, userId: String?, categoryId: String?, isShort: Boolean,
                                           onLink: (String) -> Unit) {
            // Without a context, onLink is never called.
            val pkg = context?.packageName ?: return
            // The referrer value is a single query parameter, so the builder percent-encodes its &
            // and =, as in referrer=utm_source%3Dapp_share%26userId%3D….
            val link = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", pkg)
                .appendQueryParameter("referrer", "utm_source=app_share&userId=" + (userId ?: "") + "&catId=" + (categoryId ?: ""))
                .build().toString()
            // onLink is called synchronously, before this method returns.
            onLink(link)
        }

        @JvmStatic
        fun showInviteDialog(context: Context?) {
            val pkg = context?.packageName ?: return
            // Shares the invite text through the same chooser as shareScreenshot.
            shareScreenshot(context, "Join me on " + getAppName(context) + ": https://play.google.com/store/apps/details?id=" + pkg)
        }

        // ------------------------------------------------------------------ popups

        private fun showMessageDialog(context: Context?, message: CharSequence?, onOk: (() -> Unit)?) =
            showMessageDialogFor(context, message, onOk)

        private fun showMessageDialogFor(context: Context?, message: CharSequence?, onOk: Any?) {
            val activity = findActivity(context) ?: return
            // A finishing Activity gets no dialog, and then the OK action never runs.
            if (activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> runOkCallback(onOk) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /**
         * The OK action of the offer dialogs: a Kotlin block, a Runnable, or a screen's
         * [com.valmerix.callback.ItemClickListener] (told position 0).
         */
        @Suppress("UNCHECKED_CAST")
        private fun runOkCallback(onOk: Any?) {
            // Function0 covers Kotlin lambdas. Any other type, or null, makes OK just close the
            // dialog.
            when (onOk) {
                is Function0<*> -> onOk.invoke()
                is Runnable -> onOk.run()
                is com.valmerix.callback.ItemClickListener -> onOk.onItemClick(0, null)
            }
        }

        /** Shows a special offer (1 content, 2 test, 3 question screen) once per screen kind. */
        @JvmStatic
        fun showSpecialOffer(context: Context?, screen: Int) {
            val p = prefs(context) ?: return
            // The flag is per screen number, for example "special_offer_shown_2", so each screen
            // kind shows the offer once.
            val key = "special_offer_shown_$screen"
            if (p.getBoolean(key, false)) return
            // Set before the dialog, so with no Activity behind the context the offer counts as
            // shown without appearing.
            p.edit().putBoolean(key, true).apply()
            // OK opens the plans with the source "special offer popup". Cancel only closes.
            showMessageDialog(context, "Special offer: unlock everything with ValmeRix Infinity.") {
                openSubscriptionScreen(context, "special offer popup")
            }
        }

        /**
         * Both names show the offer at most once per screen kind.
         */
        @JvmStatic fun showSpecialOfferDialog(c: Context?, s: Int) = showSpecialOffer(c, s)
        @JvmStatic fun checkSpecialOffer(c: Context?, s: Int) = showSpecialOffer(c, s)

        @JvmStatic
        fun showEmoneyDialog(context: Context?, preferences: SharedPreferences?, emoneyText: String?, catId: String?,
                             bundleId: Any?, isPackage: Any?, courseId: String?, isInfinity: Boolean) {
            // Shows the HTML text parsed. The OK button only closes the dialog.
            showMessageDialog(context, fromHtml(emoneyText), null)
        }

        /**
         * Same as showEmoneyDialog.
         */
        @JvmStatic fun showEmoneyPopup(c: Context?, p: SharedPreferences?, t: String?, catId: String?, b: Any?, i: Any?, course: String?, inf: Boolean) =
            showEmoneyDialog(c, p, t, catId, b, i, course, inf)

        /**
         * Fixed message. OK runs onOk through runOkCallback.
         */
        @JvmStatic
        fun showBannerDialog(context: Context?, preferences: SharedPreferences?, kind: Int, onOk: Any?) =
            showMessageDialogFor(context, "Check out the latest offers for you.", onOk)

        /**
         * Fixed message. OK runs onOk through runOkCallback.
         */
        @JvmStatic
        fun showCouponDialog(context: Context?, preferences: SharedPreferences?, kind: Int, onOk: Any?) =
            showMessageDialogFor(context, "Apply a coupon code to get a discount on your plan.", onOk)

        /**
         * Fixed message. OK runs onOk through runOkCallback.
         */
        @JvmStatic
        fun showRefundDialog(context: Context?, onOk: Any?) =
            showMessageDialogFor(context, "Not satisfied? Ask for a refund within 7 days of purchase.", onOk)

        /** Reporting a post: a first-time hint, then the report dialog. */
        @JvmStatic
        fun showReportDemo(context: Context?, postId: String?, isQuestion: Boolean) {
            // The demo flag is kept in a separate "show_demo" preferences file, not the default
            // one.
            context?.getSharedPreferences("show_demo", Context.MODE_PRIVATE)?.edit()?.putBoolean("demo_report", true)?.apply()
            // OK in the hint leads straight into the report dialog for the same post.
            showMessageDialog(context, "Tap Report on any post that breaks the community rules.") {
                showReportDialog(context, postId, isQuestion)
            }
        }

        /** The report dialog: her choice among AppConstants.forumReportTypes is sent for the post (ForumReportClickListener). */
        @JvmStatic
        fun showReportDialog(context: Context?, postId: String?, isQuestion: Boolean) {
            val activity = findActivity(context) ?: return
            // Uses AppCompat's builder, unlike the other dialogs here. -1 means no report type is
            // preselected.
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(if (isQuestion) "Report this question?" else "Report this answer?")
                .setSingleChoiceItems(com.valmerix.constant.AppConstants.forumReportTypes, -1, null)
                .setPositiveButton("Report", ForumReportClickListener(UserCacheManager.getInstance(activity), postId, activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        // ------------------------------------------------------------------ banners

        private fun setText(view: Any?, text: CharSequence?) {
            // Anything that is not a TextView, null included, is left unchanged.
            if (view is TextView) view.text = text
        }

        /** Fills the Infinity banner for a category; a tap opens the plans. */
        @JvmStatic
        fun setupInfinityBanner(context: Context?, card: Any?, mainLayout: Any?, mainText: Any?, subText: Any?, subText2: Any?,
                                logo: Any?, banner: Any?, startText: Any?, catName: String?) {
            // The texts are fixed. Only the subtitle includes the category name, and null gives an
            // empty name.
            setText(mainText, "ValmeRix Infinity")
            setText(subText, "Unlimited access to all " + (catName ?: "") + " courses")
            setText(subText2, "Docs, videos and tests in one plan")
            setText(startText, "Start now")
            // Taps on either the card or mainLayout open the plans with the source "Infinity
            // Banner".
            val click = View.OnClickListener { openSubscriptionScreen(context, "Infinity Banner") }
            (card as? View)?.apply { visibility = View.VISIBLE; setOnClickListener(click) }
            (mainLayout as? View)?.setOnClickListener(click)
        }

        /**
         * Without a mainLayout, only the card is clickable.
         */
        @JvmStatic
        fun setupInfinityBanner(context: Context?, card: Any?, mainText: Any?, subText: Any?, subText2: Any?,
                                logo: Any?, banner: Any?, startText: Any?, catName: String?) =
            setupInfinityBanner(context, card, null, mainText, subText, subText2, logo, banner, startText, catName)

        /**
         * Same as the short setupInfinityBanner.
         */
        @JvmStatic
        fun setUpInfinityBanner(context: Context?, card: Any?, mainText: Any?, subText: Any?, subText2: Any?,
                                logo: Any?, banner: Any?, startText: Any?, catName: String?) =
            setupInfinityBanner(context, card, null, mainText, subText, subText2, logo, banner, startText, catName)

        /** Fills the refer-a-friend banner; a tap shares the invite. */
        @JvmStatic
        fun setupReferralBanner(context: Context?, title: Any?, statement: Any?, referButton: Any?, image: Any?, user: Any?) {
            // The texts are fixed. Only a View passed as referButton gets the invite click.
            setText(title, "Refer your friends")
            setText(statement, "Invite friends to learn with you")
            setText(referButton, "Refer")
            (referButton as? View)?.setOnClickListener { showInviteDialog(context) }
        }

        /**
         * isEnrolled is passed in the user slot of setupReferralBanner.
         */
        @JvmStatic
        fun showReferralAlert(context: Context?, title: Any?, statement: Any?, referButton: Any?, image: Any?, isEnrolled: Any?) =
            setupReferralBanner(context, title, statement, referButton, image, isEnrolled)

        // ------------------------------------------------------------------ expandable text

        /**
         * Cuts [textView] to [maxLines] lines followed by [expandText] as a link. The full text is
         * kept in the view's tag; a [maxLines] of -1 shows it all.
         */
        @JvmStatic
        fun makeTextViewResizable(textView: TextView?, maxLines: Int, expandText: String?, viewMore: Boolean, underlined: Boolean) {
            if (textView == null) return
            // The original text is stored only on the first call, so later calls cut from the full
            // text rather than from an already cut one.
            if (textView.tag == null) textView.tag = textView.text
            // Posting waits for the next layout pass, so that layout and lineCount are ready.
            // Before layout, layout is null and the full text is shown.
            textView.post {
                // The tag is read as plain text, so spans the original text had are not kept.
                val full = textView.tag.toString()
                val layout = textView.layout
                // A maxLines of 0 or less, or text that already fits, restores the full text.
                if (maxLines <= 0 || layout == null || textView.lineCount <= maxLines) {
                    textView.text = full
                    return@post
                }
                val more = expandText ?: ""
                val end = layout.getLineEnd(maxLines - 1)
                val cut = full.substring(0, maxOf(0, minOf(full.length, end - more.length - 1))).trimEnd() + " " + more
                val ssb = SpannableStringBuilder(cut)
                // The span covers only the added link words at the end.
                ssb.setSpan(ExpandableTextSpan(viewMore, textView, underlined, maxLines),
                    cut.length - more.length, cut.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.setText(ssb, TextView.BufferType.SPANNABLE)
                // LinkMovementMethod is needed for taps on the span to reach its click handler.
                textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
            }
        }

        /**
         * Same as makeTextViewResizable.
         */
        @JvmStatic fun setExpandableText(t: TextView?, m: Int, e: String?, v: Boolean, u: Boolean) = makeTextViewResizable(t, m, e, v, u)

        // ------------------------------------------------------------------ rating stars

        /** Marks the first [rating] stars of a rating dialog as selected and stores the rating. */
        @JvmStatic
        fun updateRatingView(rating: Float, binding: ViewBinding?, context: Context?) {
            // The shared rating fields are set before the stars are drawn.
            selectedRating = rating
            averageRating = rating
            val stars = ArrayList<ImageView>()
            // Every ImageView under the binding root counts as a star, in depth-first order, so
            // any other image in the layout is counted too.
            fun collect(v: View) {
                if (v is ImageView) stars.add(v)
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            binding?.root?.let { collect(it) }
            // A star is selected while its index is below the rating: 3.5 selects indexes 0 to 3,
            // so a half star rounds up to four.
            stars.forEachIndexed { i, star -> star.isSelected = i < rating }
        }

        /**
         * Both names update the same shared fields and stars.
         */
        @JvmStatic fun updateRatingStars(r: Float, b: ViewBinding?, c: Context?) = updateRatingView(r, b, c)
        @JvmStatic fun applyRating(r: Float, b: ViewBinding?, c: Context?) = updateRatingView(r, b, c)
    }
}

