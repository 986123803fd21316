/*
 * Shows one question and fetches an AI answer for it. The answer is either a free-text reply from
 * the forum endpoint or a quiz solution from the solution endpoint, chosen by whether the quesId
 * extra is empty. onCreate reads the extras or falls back to fixed defaults, fills the question
 * view and starts timed loading messages. It also loads the user's avatar, sends the request and
 * wires the buttons for copying, sharing and leaving. The response goes to a resolver object that
 * receives this activity. Enrolled courses are parsed from shared preferences into
 * filteredCourses, which the Practice & Revise handlers use to fetch chapters or open the practice
 * screen.
 */
package com.valmerix.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.databinding.ActivityAskValmerixAiBinding
import com.valmerix.datamodels.AskAiResponse
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CircleTransform
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.lang.reflect.Type
import java.util.Objects
import java.util.regex.Pattern
import java.util.stream.Collectors
import retrofit2.Call

class AskValmerixAi : BaseActivity() {
    /**
     * Sent as the Tags parameter of a text question; filled from the chat_name extra, falling back
     * to UPSC.
     */
    var chatName: String? = null
    /**
     * Raw question text from the extras; it is also placed in the shared message.
     */
    var question: String? = null
    /**
     * Assigned first thing in onCreate; being lateinit, any read before that throws.
     */
    lateinit var binding: ActivityAskValmerixAiBinding

    // The listeners of this screen read the binding as a property; this accessor keeps its own JVM
    // name beside the property getter.
    @JvmName("requireBinding")
    fun getBinding(): ActivityAskValmerixAiBinding {
        return binding
    }
    /**
     * Sent as ChatForumCategoryId for text questions; 48 when the extra is absent.
     */
    private var chatGroupId: String? = null
    private var prefs: SharedPreferences? = null;
    var quesId: String? = null;
    var quizId: String? = null
    lateinit var lastQuery: String;
    var userCacheManager: UserCacheManager? = null;
    /**
     * Non-null copy of enrolledCourses that the position-based Practice & Revise handler indexes;
     * it stays null until onCreate reaches the course parsing.
     */
    var filteredCourses: ArrayList<Course>? = null;
    private var enrolledCourses: ArrayList<Course>? = null

    private var loadingSteps: ArrayList<String>? = null
    lateinit var chatAdapter: ChapterListAdapter
    lateinit var courseList: RecyclerView
    lateinit var responseList: RecyclerView
    lateinit var titleView: TextView

    /**
     * Replaced by a new empty map each time a course's chapters load, and that map is handed to
     * the chapter adapter.
     */
    lateinit var testsByCourse: HashMap<String, ArrayList<Test>>
    var startTime: Long = 0;
    var analytics: FirebaseAnalytics? = null;


    /**
     * The back key, the back icon and the ask button all end here, so the caller always gets
     * RESULT_OK with result_key set to true.
     */
    override fun onBackPressed() {
        val intent = Intent() // create an Intent variable directly
        intent.putExtra(
            "result_key",
            true // use the value directly
        ) // use putExtra to add an extra to our intent
        setResult(RESULT_OK, intent) // setResult sets the the result before
        finish() // calling finish()
        super.onBackPressed()
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {

        binding = ActivityAskValmerixAiBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        CommonUtil.setupActivity(this)

        userCacheManager = UserCacheManager(this)
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (this.intent.extras != null) {
            // getString with a default returns that default when the key is missing, so the later
            // !! uses on these fields hold.
            this.chatGroupId = this.intent.extras!!.getString("chat_group_id", "48")
            this.chatName = this.intent.extras!!.getString("chat_name", "UPSC")
            this.question = this.intent.extras!!.getString("question", "")
            this.quizId = this.intent.extras!!.getString("quizId", "")
            this.quesId = this.intent.extras!!.getString("quesId", "")

            // An empty quesId means a typed question, shown with a question mark added; otherwise
            // the text comes from a quiz and may carry HTML entities.
            if (quesId!!.length == 0) {
                getBinding().tvQuesText.text = question.toString().trim() + "?";

            } else {
                val scapManager = Pattern.compile("\\u0026nbsp;");
                val `val` = scapManager.matcher(question!!)
                val quesArray  = `val`.replaceAll(" ")


                // "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;" rather
                // than "<".
                val quesTrim =quesArray
                    .replace("&nbsp;",  " ")
                    .replace("&lt;",    "<")
                    .replace("&gt;",    ">")
                    .replace("&amp;",   "&")
                    .replace("&quot;",  "\"")
                    .replace("&apos;",  "\'")

                getBinding().tvQuesText.text = quesTrim


            }
        } else {
            // Without extras quesId is set empty, so the request block further down fetches a
            // text answer for the default question.
            chatGroupId = "48"
            chatName = "UPSC"
            quesId = ""
            question = "Tell about Learnly?"
            getBinding().tvQuesText.text = question.toString().trim();

        }

        analytics = FirebaseAnalytics.getInstance(this);

        // The timed loop below reads indices 0 to 2, so this list needs at least three entries.
        loadingSteps = ArrayList()
        loadingSteps!!.add("Understanding your question")
        loadingSteps!!.add("Gathering information")

        loadingSteps!!.add("Writing your answer")

        // JavaScript is on for the answer WebView, and a plain WebViewClient makes links load
        // inside it rather than in an outside browser.
        getBinding().tvAnsText.getSettings().setJavaScriptEnabled(true)

        val webViewClient: WebViewClient = WebViewClient()
        getBinding().tvAnsText.webViewClient = webViewClient

        registerForContextMenu(getBinding().tvAnswerText)
        // A long press copies the plain answer text; returning true marks the press as handled.
        getBinding().tvAnswerText.setOnLongClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val textToCopy = getBinding().tvAnswerText.text.toString()
            val clip = ClipData.newPlainText("label", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this@AskValmerixAi, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            true
        }

        // Shows the loading steps one after another while the answer is being fetched
        for (i in 0 until 3) {
            // Step i is appended after i * 5500 ms, so the three lines appear at 0, 5.5 and 11
            // seconds, each below the earlier ones.
            val handler = Handler()
            handler.postDelayed({
                val currentText: String =
                    getBinding().tvLoaderText.getText().toString() + loadingSteps!![i] + "\n"
                getBinding().tvLoaderText.setText(currentText)
            }, (i * 5500).toLong())
        }

        if (userCacheManager != null && userCacheManager!!.userData != null) {
            val user = userCacheManager!!.userData

            val imgUrl: String? = user!!.profileImage
            if (imgUrl != null) {
                val urlImage = imgUrl.replace(" ", "+").replace("http:", "https:")
                Picasso.get().load(urlImage)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.user_icon_placeholder)
                    .transform(CircleTransform())
                    .into(getBinding().ivUserImage)
            }
        }


        // Only one request is sent; an empty quesId, including the no-extras default, asks for a
        // text answer.
        if (quesId != null) {
            if (quesId!!.length == 0) {
                getAiTextAnswer(
                    question!!, chatName!!, chatGroupId!!
                );
            } else {
                getAiQuizAnswer(
                    quizId!!, quesId!!
                );
            }
        }

        getBinding().ivBackButton.setOnClickListener {
            onBackPressed()
        }

        // A missing key becomes the text null, which Gson parses to null; that case and an empty
        // list both end as a fresh empty list.
        val type: Type = object : TypeToken<ArrayList<Course?>?>() {}.getType()
        val gson: Gson = Gson()
        this.enrolledCourses = gson.fromJson((prefs!!.getString("enrolled_course", null) as String?).toString(), type);
        filteredCourses = ArrayList()
        if (enrolledCourses.isNullOrEmpty()) {
            enrolledCourses = ArrayList()
        }

        // From API 24 the stream drops null entries; older versions lack the stream API and copy
        // the list whole.
        filteredCourses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           enrolledCourses!!
                .stream()
                .filter { course: Course? -> course != null }
                .collect(Collectors.toList()) as ArrayList<Course>
        } else {
            val flt_courselist: ArrayList<Course> = ArrayList()
            flt_courselist.addAll(enrolledCourses!!)
            flt_courselist
        }

        analytics!!.logEvent("AskAI_chatScr_view", null)


        getBinding().tvAskQues.setOnClickListener {
            onBackPressed()
        }

        // The shared text is the shown question, blank lines, the contact_app string with the raw
        // question, then the site link.
        getBinding().tvShareAi.setOnClickListener {
            var list = ""

           val  WEB_LINK_CHANGE_URL = "https://learnly.example"

            list = getBinding().tvQuesText.text.toString();
            list += "\n\n\n\n "+getString(R.string.contact_app)+" "+question+" - \n";
            list += WEB_LINK_CHANGE_URL


            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, list)
            startActivity(Intent.createChooser(intent, "Send Via"))

        }

        // All three course buttons open JoinNewCourseActivity without extras.
        getBinding().exploreCourse.setOnClickListener {
            val intent = Intent(
                applicationContext,
                JoinNewCourseActivity::class.java // Class to open
            )
            startActivity(intent)
        }


        getBinding().viewDoc.setOnClickListener {
            startActivity(Intent(applicationContext, JoinNewCourseActivity::class.java))
        }


        getBinding().attemptTest.setOnClickListener {
            startActivity(Intent(applicationContext, JoinNewCourseActivity::class.java))
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Each add takes the value first and the parameter name second, and forumType is fixed at 1.
     * The call runs asynchronously, and AskAiAnswerWithRelevanceResolver receives the response
     * together with this activity, the start time and the parameter text.
     */
    private fun getAiTextAnswer(question: String, chatName: String, chatGroupId: String) {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager!!.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(question, "Post")
        builder.add(chatName, "Tags")
        builder.add("1", "forumType")
        builder.add(chatGroupId, "ChatForumCategoryId")
        val params = CommonParams(builder)
        Objects.toString(params.map)
        val requestStartTime = System.currentTimeMillis()
        val call: Call<AskAiResponse> = RestClient.getApiService(180).forumPostAi(params.map)
        call.enqueue(AskAiAnswerWithRelevanceResolver(this, requestStartTime, params.toString()))
    }

    /**
     * Requests the solution for one quiz question by quizId and questionId; AskAiAnswerResolver
     * gets the response with the start time and parameter text.
     */
    private fun getAiQuizAnswer(quizId: String, quesId: String) {
        val builder = CommonParams.Builder()
        builder.add(userCacheManager!!.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(quizId, "quizId")
        builder.add(quesId, "questionId")
        val params = CommonParams(builder)
        Objects.toString(params.map)
        val requestStartTime = System.currentTimeMillis()
        val solutionAI: Call<AskAiResponse> = RestClient.getApiService(180).getSolutionAI(params.map)
        solutionAI.enqueue(AskAiAnswerResolver(this, requestStartTime, params.toString()))
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }

    /** The screen's preferences, read by its course-click listener (androidx.credentials.playservices.h kind 1). */
    fun preferences(): SharedPreferences? = prefs
    /**
     * A course picked on the "Practice & Revise" sheet (Course.ActionClickListener3): its chapters
     * are loaded into the sheet's chapter list, which takes the course list's place under the
     * course's title; back returns to the courses (DialogKeyListener).
     */
    fun onPracticeReviseClicked(position: Int, view: android.view.View?) {
        // Returns without a request when the course list is unset or the position lies outside it.
        val course = filteredCourses?.getOrNull(position) ?: return
        val courseId = course.getCourseId()
        val params = CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
            .add(userCacheManager?.token, "token").add(courseId, "courseId").build()
        RestClient.getApiService().getPracticeChaptersWithCourseId(params.map)
            .enqueue(object : com.valmerix.retrofit2.ResponseResolver<com.valmerix.datamodels.PracticeChaptersResponse>(
                this, true, "GetPracticeChaptersWithCourseId", params.toString()
            ) {
                override fun success(body: com.valmerix.datamodels.PracticeChaptersResponse) {
                    // Missing chapters become an empty list, so the adapter gets a non-null list.
                    val chapters = ArrayList<Any>(body.getChapters() ?: ArrayList())
                    testsByCourse = HashMap()
                    chatAdapter = ChapterListAdapter(
                        this@AskValmerixAi, testsByCourse, ArrayList<Any>(), chapters, courseId,
                        body.getBundleId().toString(), CommonUtil.hasActiveSubscription(userCacheManager, courseId)
                    )
                    // courseList, responseList and titleView are lateinit, so they must be
                    // assigned before a response arrives or this throws.
                    courseList.adapter = chatAdapter
                    responseList.visibility = android.view.View.GONE
                    courseList.visibility = android.view.View.VISIBLE
                    titleView.text = course.getTitle()
                }
            })
    }

    // A course picked in the Practice & Revise sheet (ActionClickListener3)
    // opens its chapters on the practice screen, as on the saved list.
    fun onPracticeReviseClicked(course: com.valmerix.datamodels.Course, title: String?) {
        // Starts the practice screen with the course's id and title as the courseId and courseName
        // extras.
        startActivity(
            android.content.Intent(this, PracticeReviseActivity::class.java)
                .putExtra("courseId", course.getCourseId())
                .putExtra("courseName", course.getTitle())
        )
    }
}
