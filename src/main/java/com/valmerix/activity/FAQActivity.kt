/*
 * Shows FAQs in two levels: a list of categories, then, for a chosen category, an expandable list
 * where each question opens to its HTML answer. onCreate binds the views and calls
 * loadFaqCategories, whose reply goes to FaqCategoriesCallback. Picking a category fills faqItems,
 * questions and answers through a later request, and FaqAdapter draws from those lists. questions
 * and answers are the same ArrayList objects the adapter holds, so each clear of them here is
 * followed by notifyDataSetChanged. The back and OK buttons leave a category by clearing these
 * lists, and the delete-account link sends its request and shows its notice without waiting for
 * the reply.
 */
package com.valmerix.activity

import android.content.Context
import android.database.DataSetObserver
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.valmerix.R
import com.valmerix.callback.LinkClickCallback
import com.valmerix.datamodels.FaqItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CallbackUrlSpan
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager

class FAQActivity : BaseActivity() {
    lateinit var userCacheManager: UserCacheManager
    /**
     * Categories from the server. loadFaqCategories shows the loading placeholder only while this
     * is empty, and FaqItemClickListener indexes it by the tapped row.
     */
    lateinit var categories: ArrayList<FaqItem>
    /**
     * Items of the open category. The back button treats a non-empty list as "a category is open",
     * and FaqAdapter reads names from it by group index, so it must stay aligned with questions
     * and answers.
     */
    lateinit var faqItems: ArrayList<FaqItem>
    /**
     * Question and answer texts sit at matching indices. These exact list objects are passed to
     * FaqAdapter, which reads them directly on every draw.
     */
    lateinit var questions: ArrayList<String>
    lateinit var answers: ArrayList<String>
    lateinit var faqAdapter: FaqAdapter
    lateinit var backButton: ImageView
    lateinit var titleView: TextView
    /**
     * Stays null when the launching intent has no extras; otherwise it holds the "key" extra, or
     * an empty string when that extra is absent.
     */
    var intentKey: String? = null
    lateinit var progressWheel: ProgressWheel
    lateinit var placeholderLayout: RelativeLayout
    lateinit var placeholderText: TextView
    lateinit var tryAgainText: TextView
    lateinit var deleteAccountText: TextView
    lateinit var okButton: Button
    lateinit var noInternetLayout: LinearLayout
    lateinit var categoryList: ListView
    /**
     * Set false when the delete-account answer is drawn. Set back to true when the last group is
     * drawn, which also hides the delete link again.
     */
    var showDeleteAccount: Boolean = true
    /**
     * Routes the system back key through the back button's listener, so both leave a category the
     * same way.
     */
    override fun onBackPressed() {
        backButton.performClick()
    }

    lateinit var scrollLayout: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.setupActivity(this)
        setContentView(R.layout.activity_faq)
        if (intent.extras != null) {
            intentKey = intent.extras!!.getString("key", "")
        }
        // The lists are created before FaqAdapter is built below, because the adapter keeps these
        // same instances.
        questions = ArrayList()
        answers = ArrayList()
        categories = ArrayList()
        faqItems = ArrayList()
        userCacheManager = UserCacheManager(this)
        titleView =
            findViewById<TextView>(R.id.tvTitle)
        titleView.setText(R.string.faqs)
        scrollLayout =
            findViewById<LinearLayout>(R.id.mScroll)
        progressWheel =
            findViewById<ProgressWheel>(R.id.progress_wheel)
        noInternetLayout =
            findViewById<LinearLayout>(R.id.llNoInternet)
        placeholderLayout =
            findViewById<RelativeLayout>(R.id.rlPlaceholder)
        placeholderText =
            findViewById<TextView>(R.id.tvPlaceholder)
        tryAgainText =
            findViewById<TextView>(R.id.tvTryAgain)
        deleteAccountText =
            findViewById<TextView>(R.id.tvDeleteAccount)
        okButton = findViewById<Button>(R.id.btnOk)
        // Retry action: empties the category view and requests categories again. faqAdapter is
        // only assigned later in onCreate, but this runs only on a click, after onCreate has
        // finished.
        okButton.setOnClickListener {
            faqItems.clear()
            questions.clear()
            answers.clear()
            scrollLayout.visibility = View.GONE
            faqAdapter.notifyDataSetChanged()
            titleView.setText(R.string.faqs)
            loadFaqCategories()
        }
        backButton =
            findViewById<ImageView>(R.id.ivBackButton)
        backButton.visibility = View.VISIBLE

        val url =
            "https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform"
        // The toast is configured here but never shown.
        Toast.makeText(
            applicationContext, "Opening link: $url",
            Toast.LENGTH_SHORT
        ).setGravity(Gravity.CENTER, 0, 0)
        // Sends an account removal request with an empty reason and shows the notice at once. The
        // notice does not depend on how DeleteAccountCallback handles the reply.
        deleteAccountText.setOnClickListener {
            val builder = CommonParams.Builder()
            builder.putParam(userCacheManager.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam("", "reason")
            val apiParams1 = CommonParams(builder)
            val retrofitInstance = RestClient.getApiService().removeAccount(apiParams1.getMap())
            retrofitInstance.enqueue(
                DeleteAccountCallback(
                    this, "Faq_Categories", apiParams1.toString()
                )
            )
            Toast.makeText(
                this,
                "A verification link will be sent to your registered email address shortly. Please check your email inbox for further instructions.",
                Toast.LENGTH_LONG
            ).show()
        }
        // With a category open, clearing the lists and notifying the adapter brings back the
        // category list. With none open, the activity closes. categoryList is assigned further
        // down, which is fine because it is read only on a click.
        backButton.setOnClickListener {
            if (faqItems.isNotEmpty()) {
                faqItems.clear()
                questions.clear()
                answers.clear()
                scrollLayout.visibility = View.GONE
                faqAdapter.notifyDataSetChanged()
                titleView.setText(R.string.faqs)
                categoryList.visibility = View.VISIBLE
            } else {
                finish()
            }
        }
        categoryList = findViewById<ListView>(R.id.lvCategories)
        faqAdapter = FaqAdapter(this, questions, answers)
        (findViewById<View>(R.id.elvFaqs) as ExpandableListView).setAdapter(
            faqAdapter
        )
        loadFaqCategories()
    }

    /**
     * Requests the category list, with the reply handled by FaqCategoriesCallback. The
     * placeholder, spinner and hidden OK button appear only while categories is empty, so reloads
     * after a first success show no loading screen.
     */
    fun loadFaqCategories() {
        if (categories.size == 0) {
            placeholderLayout.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE
            placeholderText.setText(CommonUtil.getLoadingText(this))
            progressWheel.startSpinning()
            progressWheel.visibility = View.VISIBLE
            okButton.visibility = View.GONE
        }
        val builder = CommonParams.Builder()
        builder.putParam(userCacheManager.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        val apiParams1 = CommonParams(builder)
        val retrofitInstance = RestClient.getApiService().getFaqCategories(apiParams1.getMap())
        retrofitInstance.enqueue(
            FaqCategoriesCallback(
                this,
                this,
                apiParams1.toString()
            )
        )
    }

    /**
     * Each question is a group with exactly one child, its answer. Ids are just positions and are
     * declared unstable, so rows are rebound whenever the lists change.
     */
    inner class FaqAdapter(
        val context: Context, val questions: ArrayList<String>,
        val answers: ArrayList<String>
    ) : BaseExpandableListAdapter() {
        override fun registerDataSetObserver(observer: DataSetObserver?) {
            super.registerDataSetObserver(observer)
        }

        override fun getGroup(groupPosition: Int): Any {
            return questions[groupPosition]
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getGroupCount(): Int {
            return questions.size
        }

        /**
         * Reuses the given row view or inflates a new one. The arrow points up when the group is
         * expanded and down when it is collapsed.
         */
        override fun getGroupView(
            groupPosition: Int, isExpanded: Boolean, view: View?,
            viewGroup: ViewGroup?
        ): View? {
            var convertView = view
            convertView =
                if (null == view) LayoutInflater.from(context).inflate(R.layout.item_view_faq_group, viewGroup, false) else view
            val question = questions[groupPosition]
            val questionTextView = convertView!!.findViewById<TextView>(R.id.tvFaqQuestion)
            questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            questionTextView.text = question
            val arrowIcon = convertView.findViewById<ImageView>(R.id.ivArrow)
            // Drawing the last group while showDeleteAccount is false hides the delete link and
            // resets the flag. For example, with 5 items, drawing group 4 after the delete answer
            // was shown hides the link again.
            if (groupPosition == faqItems.size - 1 && !showDeleteAccount) {
                deleteAccountText.visibility = View.GONE
                showDeleteAccount = true
            }
            if (isExpanded) {
                arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up)
            } else arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_down)
            return convertView
        }

        /**
         * childPosition is ignored because every group has a single child: the answer at the same
         * index.
         */
        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return answers[groupPosition]
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Inflates or reuses the answer row and turns the answer's HTML into styled text whose
         * links report taps through CallbackUrlSpan.
         */
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            view: View?,
            viewGroup: ViewGroup?
        ): View? {
            var convertView = view
            convertView = if (null == view) LayoutInflater.from(context).inflate(
                R.layout.item_view_faq_answer,
                viewGroup,
                false
            ) else view
            val answerTextView = convertView!!
                .findViewById<TextView>(R.id.tvFaqAnswer)
            val answer = answers[groupPosition]
            answerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Takes the name from faqItems at the group index, so faqItems needs at least as many
            // entries as answers or this call throws.
            val questions = faqItems[groupPosition].getName()
            // Expanding the fixed delete-account question (case ignored) reveals the delete link
            // and clears showDeleteAccount, so getGroupView can hide the link later.
            if (questions
                    .equals("Can I delete my account from ValmeRix?", ignoreCase = true)
            ) {
                deleteAccountText.visibility = View.VISIBLE
                showDeleteAccount = false
            }
            // Implements no members. This compiles only because LinkClickCallback has no abstract
            // members, so taps get whatever its defaults do.
            val linkClickCallback = object : LinkClickCallback {
            }
            val text = Html.fromHtml(answer)
            val strBuilder = SpannableStringBuilder(text)
            // Collects every URLSpan across the whole text produced by Html.fromHtml.
            val urls = strBuilder.getSpans(
                0, text.length,
                URLSpan::class.java
            )
            // Replace each plain URL span with one that reports clicks to the callback
            for (span in urls) {
                val start = strBuilder.getSpanStart(span)
                val end = strBuilder.getSpanEnd(span)
                val flags = strBuilder.getSpanFlags(span)
                val customSpan = CallbackUrlSpan(
                    linkClickCallback, span
                )
                // The new span takes the old span's start, end and flags before the old span is
                // removed, so each link keeps the same extent and behaviour.
                strBuilder.setSpan(customSpan, start, end, flags)
                strBuilder.removeSpan(span)
            }
            answerTextView.text = CommonUtil.trimSpannable(
                strBuilder,
                strBuilder.length
            )
            answerTextView.movementMethod = LinkMovementMethod.getInstance()
            answerTextView.setTextIsSelectable(true)
            return convertView
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }

        /**
         * Every question has exactly one answer row.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return 1
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
