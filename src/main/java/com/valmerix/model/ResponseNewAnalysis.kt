/*
 * Carries analysis figures as Gson decodes them: mostly nullable strings, plus two insight lists
 * and one nullable flag. The alias properties have no backing field, so Gson ignores them, and
 * each forwards a decoded value under a shorter name. Only testsAttempted changes the value,
 * turning null into an empty string. The four body fields are decoded from their own keys and stay
 * null when those keys are missing.
 */
package com.valmerix.model

import com.google.gson.annotations.SerializedName

data class ResponseNewAnalysis(
    @SerializedName("Average_Accuracy")
    var Average_Accuracy: String?,
    @SerializedName("Average_Percentile")
    var Average_Percentile: String?,
    @SerializedName("Average_Rank")
    var Average_Rank: String?,
    @SerializedName("AverageTimePerQuestion")
    var AverageTimePerQuestion: String?,
    @SerializedName("ContentRated")
    var ContentRated: String?,
    @SerializedName("Courses_Created")
    var Courses_Created: String?,
    @SerializedName("Courses_Enrolled")
    var Courses_Enrolled: String?,
    @SerializedName("Docs_and_Videos_Uploaded")
    var Docs_and_Videos_Uploaded: String?,
    @SerializedName("Docs_and_Videos_Viewed")
    var Docs_and_Videos_Viewed: String?,
    @SerializedName("Test_attempted")
    var Test_attempted: String?,
    @SerializedName("total_Attempted_Question")
    var total_Attempted_Question: String?,
    @SerializedName("Total_Ratings_On_My_Content")
    var Total_Ratings_On_My_Content: String?,
    @SerializedName("Total_Views_On_My_Content")
    var Total_Views_On_My_Content: String?,
    @SerializedName("Correct_Incorr_Quest")
    var Correct_Incorr_Quest: String?,
    @SerializedName("Total_Tests_Time")
    var Total_Tests_Time: String?,
    @SerializedName("LearningTime")
    var LearningTime: String?,
    @SerializedName("Total_Docs_Time")
    var Total_Docs_Time: String?,

    @SerializedName("InsightsGood")
    var InsightsGood: ArrayList<String>?,
    @SerializedName("InsightsBad")
    var InsightsBad: ArrayList<String>?,

    @SerializedName("AttemptPercentage")
    var AttemptPercentage: String?,
    @SerializedName("AttemptedQuestions")
    var AttemptedQuestions: String?,
    @SerializedName("TotalQuestions")
    var TotalQuestions: String?,

    @SerializedName("IsQuickThinker")
    var IsQuickThinker: Boolean?,

    @SerializedName("Correct_Quest")
    var Correct_Quest: String?,
    @SerializedName("Incorr_Quest")
    var Incorr_Quest: String?
) {
    // The analysis screen reads these under shorter names.
    val accuracy: String? get() = Average_Accuracy
    val percentile: String? get() = Average_Percentile
    val averageTime: String? get() = AverageTimePerQuestion
    // Null becomes an empty string so callers get non-null text, which means an absent key and an
    // empty value look the same here.
    val testsAttempted: String get() = Test_attempted ?: ""
    val correctIncorrect: String? get() = Correct_Incorr_Quest
    // LearningTime's generated getter is already getLearningTime on the JVM, and this getter would
    // get that same name without the JvmName. The three aliases below it avoid the same clash in
    // the same way.
    @get:JvmName("learningTimeAlias")
    val learningTime: String? get() = LearningTime
    val goodInsights: ArrayList<String>? get() = InsightsGood
    val badInsights: ArrayList<String>? get() = InsightsBad
    @get:JvmName("attemptPercentageAlias")
    val attemptPercentage: String? get() = AttemptPercentage
    @get:JvmName("attemptedQuestionsAlias")
    val attemptedQuestions: String? get() = AttemptedQuestions
    @get:JvmName("totalQuestionsAlias")
    val totalQuestions: String? get() = TotalQuestions
    // These two aliases read the separate Correct_Quest and Incorr_Quest keys, whereas
    // correctIncorrect above reads Correct_Incorr_Quest.
    val correctCount: String? get() = Correct_Quest
    val incorrectCount: String? get() = Incorr_Quest

    // This field is not a constructor property, so it can also be set after decoding.
    @SerializedName("timeSpent")
    var timeSpent: String? = null

    @SerializedName("learningTimeText")
    var learningTimeText: String? = null

    @SerializedName("studentsBelow")
    var studentsBelow: String? = null

    @SerializedName("maxQuestions")
    var maxQuestions: String? = null
}
