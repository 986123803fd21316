/*
 * Lists tests the user has not attempted. Each row shows the title, the question count, the time
 * limit, an optional chapter name and an unlock label. The signed-in user's profile is read from
 * private SharedPreferences once, in the constructor, so later profile changes only appear in a
 * new adapter. Each bind decides whether the test is bought by matching the test's category id
 * against the profile's categories. A paid test with no match shows the unlock label. Taps go to
 * UnAttemptedTestClickListener with this adapter and the holder.
 */
package com.valmerix.adapter

import android.view.ViewGroup
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserProfile
import com.valmerix.fragment.TestListFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Locale

class UnAttemptedTestAdapter(activity: FragmentActivity, tests: ArrayList<Test>?, listener: TestListFragment.TestItemCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activity: Activity? = null
    var tests: ArrayList<Test>? = null
    var userData: UserProfile? = null
    var listener: ItemClickListener? = null

    init {
        this.activity = activity
        this.tests = tests

        var preferences = activity.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
        val gson = GsonBuilder().setLenient().create()
        val userJson = preferences.getString("prefs_user_data", "")
        if (!TextUtils.isEmpty(userJson))
            // Left null when nothing is stored, and then every paid test shows as locked.
            userData = gson.fromJson<UserProfile>(userJson, object : TypeToken<UserProfile>(){}.type)

        // The listener parameter's type is assigned to an ItemClickListener field here, so
        // TestListFragment.TestItemCallback must be an ItemClickListener.
        this.listener = listener
        PreferenceManager.getDefaultSharedPreferences(activity)
    }

    override fun getItemCount(): Int {
        // A null list yields no rows, so onBindViewHolder is never reached with a null list.
        if (tests == null) return 0
        return tests!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_view_unattempted_test, parent, false)
        val holder = UnAttemptedTestViewHolder(itemView)
        holder.tvQuizTitle = itemView.findViewById(R.id.tvQuizTitle)
        holder.tvTotalQuestion = itemView.findViewById(R.id.tvTotalQuestion)
        holder.tvTotalTime = itemView.findViewById(R.id.tvTotalTime)
        holder.tvChapterName = itemView.findViewById(R.id.tvChapterName)
        holder.tvUnlock = itemView.findViewById(R.id.tvUnlock)
        holder.llUnAttempted = itemView.findViewById(R.id.llUnAttempted)
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UnAttemptedTestViewHolder
        val test = tests!![position]
        // Chapter names appear only when the adapter is hosted by UnAttemptedTestActivity; every
        // other host hides them.
        if (activity is UnAttemptedTestActivity) {
            if (!TextUtils.isEmpty(test.getChapterName())) {
                holder.tvChapterName.text = test.getChapterName()
                holder.tvChapterName.visibility = View.VISIBLE
            } else
                holder.tvChapterName.visibility = View.GONE
        } else
            holder.tvChapterName.visibility = View.GONE
        if (!TextUtils.isEmpty(test.getSubtitle())) {
            // For example, the title "Algebra" with the subtitle "Set 2" becomes "Algebra | Set
            // 2".
            holder.tvQuizTitle.text = test.getTitle() + " | " + test.getSubtitle()
        } else {
            holder.tvQuizTitle.text = test.getTitle()
        }
        // Formatting with a fixed locale keeps the output the same on every device, so a count of
        // 25 becomes "25 Ques".
        holder.tvTotalQuestion.text = String.format(Locale.UK, "%d Ques", test.getQuestionCount())
        // Besides the unlimited flag, a total time of exactly 518400 is also shown as no limit.
        if (test.isUnlimitedTime() || test.getTotalTime() == 518400) {
            holder.tvTotalTime.setText(R.string.no_limit)
        } else {
            // Otherwise the raw minutes are shown, so 90 becomes "90 mins".
            holder.tvTotalTime.text = test.getTotalTime().toString() + " mins"
        }

        var isBought = false
        // Without a profile, or with no categories in it, isBought stays false.
        if (userData != null && userData!!.getCategories() != null && userData!!.getCategories().size != 0) {
            for (quizCategoryEntity in userData!!.getCategories()) {
                if (!TextUtils.isEmpty(test.getCategoryId()))
                    // The category id is compared as text, ignoring case, so a test category "12"
                    // matches a profile category whose id prints as 12.
                    if (test.getCategoryId().equals(quizCategoryEntity.getCategoryId().toString(), true)) {
                        isBought = true
                        break
                    }
            }
        }
        // A new listener is set on every bind, so it always refers to the holder's current row.
        holder.llUnAttempted.setOnClickListener(UnAttemptedTestClickListener(this, holder))
        // Free tests never show the unlock label, whether or not they were bought.
        if (test.isPaid() && !isBought) {
            holder.tvUnlock.visibility = View.VISIBLE
        } else
            holder.tvUnlock.visibility = View.GONE
    }

    class UnAttemptedTestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These views are looked up once in onCreateViewHolder and reused on every bind.
         */
        lateinit var tvQuizTitle: TextView
        lateinit var tvTotalQuestion: TextView
        lateinit var tvTotalTime: TextView
        lateinit var tvChapterName: TextView
        lateinit var tvUnlock: TextView
        lateinit var llUnAttempted: LinearLayout
    }
}
