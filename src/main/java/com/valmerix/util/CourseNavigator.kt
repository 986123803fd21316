/*
 * Builds an explicit Intent for one of five screens named by class-name strings, lets the caller's
 * lambda add extras to it, and starts it. Every public method ends in the private start helper,
 * either directly or by forwarding to another method with the same arguments. The object keeps no
 * state beyond its constants, so calls can come in any order from any thread that may start
 * activities.
 */
package com.valmerix.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Opens the app's screens (a course, a profile, a question, a test, the plans) from anywhere a
 * list item or a notification is tapped, with the extras those screens read.
 */
object CourseNavigator {
    /**
     * Used only when a target screen cannot be resolved.
     */
    private const val TAG = "CourseNavigator"
    /**
     * Screens are named by string, so a renamed or moved screen class is not caught at compile
     * time; it shows up at run time as the logged ActivityNotFoundException.
     */
    private const val COURSE = "com.valmerix.Course.CourseActivity"
    private const val PROFILE = "com.valmerix.ui.activities.NewCompProfileActivity"
    private const val QUESTION = "com.valmerix.activity.QuestionActivity"
    private const val TEST = "com.valmerix.activity.TestInstructionsActivity"
    private const val PLANS = "com.valmerix.payment.ui.PaymentBaseActivity"

    /**
     * A null context does nothing. The extras lambda runs with the Intent as its receiver, after
     * the class name is set and before any flag is added.
     */
    private fun start(context: Context?, className: String, extras: Intent.() -> Unit) {
        if (context == null) return
        val intent = Intent().setClassName(context, className)
        intent.extras()
        // Starting an activity from a non-Activity context, such as the application or a
        // notification receiver, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only a missing screen is caught and logged; any other failure from startActivity reaches
        // the caller.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no screen $className", e)
        }
    }

    // ---------------------------------------------------------------- courses

    @JvmStatic
    fun openCourse(context: Context?, courseId: String?) =
        start(context, COURSE) { putExtra("courseId", courseId) }

    /** Opens a course with its picture and title already known (the list had them). */
    @JvmStatic
    fun openCourse(position: Int, context: Context?, courseId: String?, image: String?, title: String?, type: Any?) =
        start(context, COURSE) {
            // A null argument is still stored under its key, so the screen gets a null extra
            // rather than no extra.
            putExtra("courseId", courseId)
            putExtra("title", title)
            putExtra("image", image)
            // The type goes through toString, so an Int 3 arrives as the String "3", and a null
            // type gives a null extra.
            putExtra("intent", type?.toString())
        }

    /** Opens a course from a list of courses; the course page names the course with the list's title. */
    @JvmStatic @JvmOverloads
    fun openCourseById(context: Context?, courseId: String?, title: String? = null) =
        start(context, COURSE) {
            putExtra("courseId", courseId)
            putExtra("title", title)
        }
    @JvmStatic @JvmOverloads
    fun navigateToCourse(context: Context?, courseId: String?, title: String? = null) = openCourseById(context, courseId, title)
    /**
     * Short forwarders keep the other names callers use, and each passes its arguments on
     * unchanged.
     */
    @JvmStatic fun onBaseCourseSelected(context: Context?, courseId: String?) = openCourse(context, courseId)
    @JvmStatic fun openCourseAbout(context: Context?, courseId: String?) =
        start(context, COURSE) { putExtra("courseId", courseId); putExtra("intent", "about") }
    @JvmStatic fun openAboutCourse(context: Context?, courseId: String?) = openCourseAbout(context, courseId)

    // ---------------------------------------------------------------- people

    @JvmStatic
    fun openUserProfile(context: Context?, userId: String?) =
        start(context, PROFILE) { putExtra("user_id", userId) }

    /**
     * Both names open the same profile screen with the "user_id" extra.
     */
    @JvmStatic fun openProfile(context: Context?, userId: String?) = openUserProfile(context, userId)
    @JvmStatic fun open(context: Context?, userId: String?) = openUserProfile(context, userId)

    // ---------------------------------------------------------------- forum

    /** Opens a forum post; [linkOrFlag] is the post's link when the caller has one. */
    @JvmStatic
    fun openQuestion(context: Context?, forumId: String?, linkOrFlag: Any?, screenFrom: String?) =
        start(context, QUESTION) {
            putExtra("forum_id", forumId)
            putExtra("SCREEN_FROM", screenFrom)
            // The link is added only when the argument is a String, so a Boolean flag or null
            // leaves no "link" extra.
            if (linkOrFlag is String) putExtra("link", linkOrFlag)
        }

    /**
     * Each of these names opens the same forum post screen with the same extras.
     */
    @JvmStatic fun openDiscussion(c: Context?, id: String?, f: Any?, s: String?) = openQuestion(c, id, f, s)
    @JvmStatic fun openConversation(c: Context?, id: String?, f: Any?, s: String?) = openQuestion(c, id, f, s)
    @JvmStatic fun openContent(c: Context?, id: String?, f: Any?, s: String?) = openQuestion(c, id, f, s)

    // ---------------------------------------------------------------- tests

    @JvmStatic
    fun openTest(context: Context?, quizId: String?, title: String?, courseId: String?) =
        start(context, TEST) {
            putExtra("quizId", quizId)
            putExtra("title", title)
            putExtra("courseId", courseId)
        }

    /**
     * Kotlin and Java pick between the openTest overloads by argument types: an Int in the fourth
     * position selects this one, and a String there selects the courseId overload.
     */
    @JvmStatic
    fun openTest(context: Context?, quizId: String?, title: String?, sourceType: Int, source: String?) =
        start(context, TEST) {
            putExtra("quizId", quizId)
            putExtra("title", title)
            putExtra("sourceType", sourceType)
            putExtra("source", source)
        }

    /**
     * This is the only test overload that sends quizGuid and subCourseId along with a position.
     */
    @JvmStatic
    fun openTest(context: Context?, quizId: String?, subCourseId: String?, courseId: String?, quizGuid: String?,
                 position: Int, sourceType: Int, sourceId: String?) =
        start(context, TEST) {
            putExtra("quizId", quizId)
            putExtra("subCourseId", subCourseId)
            putExtra("courseId", courseId)
            putExtra("quizGuid", quizGuid)
            putExtra("position", position)
            putExtra("sourceType", sourceType)
            putExtra("sourceId", sourceId)
        }

    @JvmStatic
    fun openQuiz(context: Context?, quizId: String?, source: String?, sourceType: Int, quizGuid: String?) =
        start(context, TEST) {
            putExtra("quizId", quizId)
            putExtra("source", source)
            putExtra("sourceType", sourceType)
            putExtra("quizGuid", quizGuid)
        }

    /** Opens a test that is one page of a course's content list ([pagesJson]); [position] is its index. */
    @JvmStatic
    fun openQuiz(context: Context?, quizId: String?, title: String?, courseId: String?, pagesJson: String?,
                 position: Int, sourceType: Int, sourceId: String?) =
        start(context, TEST) {
            putExtra("quizId", quizId)
            putExtra("title", title)
            putExtra("courseId", courseId)
            // The course's page list goes in as one JSON string under "docsVideosList", and the
            // screen reads the current page from it at [position].
            putExtra("docsVideosList", pagesJson)
            putExtra("position", position)
            putExtra("sourceType", sourceType)
            putExtra("sourceId", sourceId)
        }

    /**
     * This forwards positionally, so the argument order must match openQuiz's eight-parameter
     * form.
     */
    @JvmStatic
    fun openQuizPage(c: Context?, q: String?, t: String?, id: String?, p: String?, i: Int, s: Int, sid: String?) =
        openQuiz(c, q, t, id, p, i, s, sid)

    // ---------------------------------------------------------------- plans

    /** Opens the plans screen for a course or bundle. */
    @JvmStatic
    fun openUpgrade(bundleId: Any?, context: Context?, courseId: String?, catId: String?, subCatId: String?, flag: Any?) =
        start(context, PLANS) {
            // bundleId becomes an Int: 5 stays 5, "42" or 42L becomes 42, and "abc" or null
            // becomes 0.
            putExtra("bundleId", bundleId as? Int ?: bundleId?.toString()?.toIntOrNull() ?: 0)
            putExtra("courseId", courseId)
            putExtra("catId", catId)
            putExtra("subCatId", subCatId)
            // The source is always "Course", whichever alias the caller used.
            putExtra("source", "Course")
        }

    /**
     * These three names open the same plans screen with the same arguments.
     */
    @JvmStatic fun navigate(b: Any?, c: Context?, id: String?, cat: String?, sub: String?, f: Any?) = openUpgrade(b, c, id, cat, sub, f)
    @JvmStatic fun navigateDirectlyToUpgradePlan(b: Any?, c: Context?, id: String?, cat: String?, sub: String?, f: Any?) = openUpgrade(b, c, id, cat, sub, f)
    @JvmStatic fun openCertificateAd(b: Any?, c: Context?, id: String?, cat: String?, sub: String?, f: Any?) = openUpgrade(b, c, id, cat, sub, f)

    // ---------------------------------------------------------------- links

    @JvmStatic fun openLink(context: Context?, url: String?) = CommonUtil.openLink(context, url)
    /**
     * Only url and source go on to CommonUtil; the Boolean is not passed.
     */
    @JvmStatic fun openUrl(context: Context?, url: String?, flag: Boolean, source: String?) =
        CommonUtil.openLinkWithSource(context, url, source)
}
