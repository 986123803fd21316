/*
 * Holds values shared across screens as static fields: fixed keys and texts, shared
 * SimpleDateFormat instances and mutable per-process state. Several formats repeat one pattern
 * under different names. Each is its own instance, so changing one pattern leaves the others as
 * they were. The vars after paymentGateway start at zero, false or empty text and keep whatever a
 * screen writes until the process ends; nothing here saves them.
 */
package com.valmerix.constant

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App-wide keys, formats and the per-session values that screens hand to each other.
 */
object AppConstants {
    const val TAG = "Valmerix"
    const val KEY = "YOUR_API_KEY"
    const val CONFIG_VALUE = "production"
    const val ENVIRONMENT = "production"
    const val DEFAULT_VALUE = ""
    const val CHANNEL_ID = "valmerix_channel"
    const val FAQ_ID = "faq"
    const val HELP_CUSTOMER_SUPPORT_EMAIL = "support@app.example"
    const val ACTION_UPDATE_STREAK_DURATION = "com.valmerix.ACTION_UPDATE_STREAK_DURATION"

    // Preference keys.
    const val CHANGE_CLASS_VISIT_COUNT = "change_class_visit_count"
    const val COURSES_NOT_VIEWED = "courses_not_viewed"
    const val COURSE_SCORE = "course_score"
    const val PERCENTAGE_PREFIX = "percentage_"
    const val PREF_IS_INFINITY_PLAN = "is_infinity_plan"
    const val SELECTED_COURSES = "selected_courses"
    const val DISCUSS_PREF_KEY = "discuss_pref"
    const val OFFER_PREF_KEY = "offer_pref"
    const val RATING_DIALOG_PREF_KEY = "rating_dialog_pref"
    const val RATING_PREF_KEY = "rating_pref"
    const val SESSION_PREF_KEY = "session_pref"

    // Date formats: the backend's dates, the stored streak dates and the displayed ones.
    @JvmField val API_DATE_FORMAT = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Uses the same MM/dd/yyyy pattern as API_DATE_FORMAT, but as a separate instance.
     */
    @JvmField val apiDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * The yyyy-MM-dd pattern is a four-digit year, then a two-digit month and day joined by
     * hyphens. Every format below through streakDateFormat, except SAVE_DATE_FORMAT, repeats this
     * pattern as a separate instance.
     */
    @JvmField val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val DATE_FORMATTER = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val CURRENT_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val DAY_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val DAY_KEY_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Adds 24-hour time to the date; df uses the same pattern.
     */
    @JvmField val SAVE_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    @JvmField val SDF_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val SDF_WITHOUT_TIME = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val STORED_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val STREAK_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    @JvmField val streakDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * The dd MMM yyyy pattern gives a two-digit day, a three-letter month and the year; Locale.US
     * keeps the month names in English whatever the device language.
     */
    @JvmField val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
    /** Reads a stored streak date, as dateFormat writes it (CommonUtil.saveStreakDate) or as STREAK_DATE_FORMAT does (the content and profile screens). */
    @JvmField val dateParser = object : SimpleDateFormat("dd MMM yyyy", Locale.US) {
        // The first try parses dd MMM yyyy. On failure, SimpleDateFormat leaves pos where it was,
        // so the yyyy-MM-dd fallback starts at the same place. Text that matches neither pattern
        // yields null here, and the inherited parse(String) then throws ParseException.
        override fun parse(source: String, pos: java.text.ParsePosition): java.util.Date? = super.parse(source, pos) ?: STREAK_DATE_FORMAT.parse(source, pos)
    }
    @JvmField val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    // Texts of the exit popup's options (matched in ExitPopupItemClickListener) and of the report
    // reasons sent with a forum report.
    @JvmField val exitPopupOptions = arrayOf("I have a question", "Show me the payment options", "I will buy later")
    /**
     * Holds the same three texts in the same order as exitPopupOptions.
     */
    @JvmField val exitPopupMessages = arrayOf("I have a question", "Show me the payment options", "I will buy later")
    @JvmField val optionNames = arrayOf("I have a question", "Show me the payment options", "I will buy later")
    @JvmField val forumReportTypes = arrayOf("Spam", "Abusive", "Irrelevant", "Other")

    /**
     * The gateways a payment can go through; paymentGateway holds the one in use.
     */
    enum class PAYMENT_GATEWAY { PAYPAL, CARDS, RAZORPAY, PAYU, PAYTM, PHONEPE, STRIPE }

    /**
     * Starts as RAZORPAY; being a var, any screen may switch it for the rest of the process.
     */
    @JvmField var paymentGateway = PAYMENT_GATEWAY.RAZORPAY

    // Values of the running session.
    @JvmField var carrierName: String = ""
    /**
     * Unlike carrierName, these may also be set to null.
     */
    @JvmField var simOperatorName: String? = ""
    @JvmField var networkCountryIso: String? = ""
    @JvmField var countryCode: String = ""
    @JvmField var bottomBarVariant = 0
    @JvmField var userType = 0
    @JvmField var signupBackpressCount = 0
    /**
     * Counters start at 0 with each process and are not saved, so they count only within the
     * current run.
     */
    @JvmField var exitPopupCount = 0
    @JvmField var dynamicTestCount = 0
    @JvmField var subCourseClickTime = 0L
    @JvmField var practiceAttemptCount = 0
    @JvmField var practiceLevel = 0
    @JvmField var questionNo = 0
    @JvmField var isContentOpened = false
    @JvmField var emoneyPopupShown = false
    @JvmField var showEmoneyPopup = false
    @JvmField var featureImageUrl: String = ""
    @JvmField var bundleImageUrl: String = ""
    @JvmField var bundleIconPath: String? = ""
    @JvmField var mBgImg: String = ""
    @JvmField var mTitle: String = ""
    @JvmField var courseImage: String? = ""
    @JvmField var courseTitle: String? = ""
    @JvmField var coursePrice: String? = ""
    @JvmField var courseOriginalPrice: String? = ""
    @JvmField var selectedPackageImageUrl: String? = ""
    @JvmField var selectedPackageName: String? = ""
}
