/*
 * Binds search results into cards for a RecyclerView, picking the labels, icon and click listener
 * for each result. The constructor reads the saved user profile once and sets isEnrolled when the
 * given sub-course id is among the user's enrolled courses. Every later bind uses that flag to
 * decide whether locked items show the unlock label. onCreateViewHolder inflates one card layout
 * for all rows. onBindViewHolder branches first on whether the result has a content type, then on
 * its item type or content type, and hides the blur and arrow views at the start of each bind.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ClickListener
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.R
import com.valmerix.activity.MultiActionClickListener2
import com.valmerix.datamodels.SearchContentItem
import com.valmerix.datamodels.UserProfile
import com.valmerix.util.CommonUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * searchType is kept as a property, while subCourseId is read only during construction to compute
 * isEnrolled.
 */
class CourseSearchAdapter(
    val activity: Activity,
    val results : ArrayList<SearchContentItem>,
    val searchType : Int,
    subCourseId : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Default shared preferences of the activity, assigned once in init; the user profile itself
     * comes from a separate named preferences file.
     */
    val preferences: SharedPreferences
    /**
     * True only when the saved profile lists an enrolled course whose id equals subCourseId
     * ignoring case; this class sets it only during construction, so it reflects the profile as
     * stored at that moment.
     */
    var isEnrolled = false
    init {
        val settings = activity.getSharedPreferences("com.valmerix.rpscuser_data",
            Context.MODE_PRIVATE)
        val gson = GsonBuilder().disableHtmlEscaping().create()
        preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // A missing key yields the empty default, which leaves userData null and isEnrolled false.
        val userLoginResponse = settings.getString("prefs_user_data", "")
        val userData: UserProfile? = if (!userLoginResponse.isNullOrEmpty())
            // The TypeToken gives Gson the full type to build; malformed JSON makes fromJson
            // throw, so construction fails with it.
            gson.fromJson<UserProfile>(userLoginResponse, object : TypeToken<UserProfile>() {}.type)
        else
            null

        if (userData != null && userData?.getEnrolledCourses() != null && userData?.getEnrolledCourses()?.size != 0) {
            for (i in 0 until userData?.getEnrolledCourses().orEmpty().size) {
                val subCourse = userData?.getEnrolledCourses()!!.get(i)
                // Ids are compared as text ignoring case, so a subCourseId of "42" matches an
                // enrolled course whose getId() is 42; the first match ends the scan.
                if (subCourseId.equals(subCourse.getId().toString(),true)) {
                    isEnrolled = true
                    break
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One row per result; the adapter holds the caller's list itself, so whoever changes that
        // list must notify the adapter.
        return results?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CourseViewHolder.
        val holder = viewHolder as CourseViewHolder
        val content = results[position]
        holder.titleText.text = CommonUtil.fromHtml(content.getTitle())

        // Only the "v" branch shows these two views, so each bind hides them first for recycled
        // cards.
        holder.blurView.visibility = View.GONE
        holder.arrowView.visibility = View.GONE

        // TextUtils.isEmpty treats null and "" alike, so results without a content type are routed
        // by item type; for item types other than "subcourse" and "test" only the title, blur and
        // arrow are set.
        if(TextUtils.isEmpty(content.getContentType())){
            if(content.getItemType().equals("subcourse",true)) {
                holder.iconImage.setImageResource(R.drawable.ic_chapter)
                // Counts of zero hide these labels, and the unlock label is hidden for subcourses.
                holder.unlockText.visibility = View.GONE
                if(content.getDocCount() >0){
                    holder.pagesText.visibility = View.VISIBLE
                    // Each count picks the singular resource at exactly 1 and the plural
                    // otherwise, so 1 document reads as the number plus R.string.doc and 4 as the
                    // number plus R.string.docs; tests and videos follow the same rule.
                    holder.pagesText.text = "${content.getDocCount()} ${activity.getString(if(content.getDocCount() == 1) R.string.doc else R.string.docs)}"
                } else holder.pagesText.visibility = View.GONE
                if(content.getTestCount() > 0){
                    holder.ratingText.visibility = View.VISIBLE
                    holder.ratingText.text = "${content.getTestCount()} ${activity.getString(if(content.getTestCount() == 1) R.string.test else R.string.tests)}"
                } else holder.ratingText.visibility = View.GONE
                if(content.getVideoCount() > 0){
                    holder.typeText.visibility = View.VISIBLE
                    holder.typeText.text = "${content.getVideoCount()} ${activity.getString(if(content.getVideoCount() == 1) R.string.video else R.string.videos)}"
                } else holder.typeText.visibility = View.GONE
                holder.cardView.setOnClickListener(ClickListener(3,this,content))
            } else if(content.getItemType().equals("test", true)){
                holder.typeText.text = "Test | ${content.getInfo()}"
                holder.typeText.visibility = View.VISIBLE
                holder.iconImage.visibility = View.VISIBLE
                holder.iconImage.setImageResource(R.drawable.icon_test_new)
                // Locale.UK fixes the number format whatever the device locale, so 25 questions
                // show as "25 Ques".
                holder.typeText.text = String.format(Locale.UK, "%d Ques", content.getQuestionCount())
                holder.pagesText.visibility = View.VISIBLE
                // A duration of 518400 minutes is shown as no time limit
                if (content.isTimeUnlimited() || content.getDuration()?.toIntOrNull() == 518400) {
                    holder.pagesText.setText(R.string.no_limit)
                } else {
                    // Any other duration is shown as given, for example "45" becomes "45 mins".
                    holder.pagesText.text = "${content.getDuration()} mins"
                }
                // Locked tests show the unlock label unless the user is enrolled in the
                // sub-course; the else branch hides it again for recycled cards.
                if(content.isLocked() && !isEnrolled){
                    holder.unlockText.visibility = View.VISIBLE
                }else{
                    holder.unlockText.visibility = View.GONE
                }
                holder.cardView.setOnClickListener(MultiActionClickListener(6,this,content))

            }
        } else{

            // Zero or negative ratings hide the label, and positive ratings show it again for
            // recycled rows.
            if ((content.getRating()?.toDoubleOrNull() ?: 0.0) > 0) {
                holder.ratingText.text = "${content.getRating()}"
                holder.ratingText.visibility = View.VISIBLE
            } else {
                holder.ratingText.visibility = View.GONE
            }

            // Content types other than "c", "v", "p" and "t" match no branch, so only the rating,
            // lock label and listener are set for them.
            when(content.getContentType()){
                "c" ->{
                    // Type "c" uses a fixed video icon, while "v" loads its image from the link
                    // and thumbnail and also shows the blur and arrow overlay.
                    holder.typeText.text = "Video"
                    holder.pagesText.text = content.getInfo()
                    holder.typeText.visibility = View.VISIBLE
                    holder.pagesText.visibility = View.VISIBLE
                    holder.iconImage.setImageResource(R.drawable.icon_vimeo_video)
                }
                "v" ->{
                    if (activity != null) {
                        holder.typeText.visibility = View.VISIBLE
                        holder.pagesText.visibility = View.VISIBLE
                        holder.typeText.text = "Video"
                        holder.pagesText.text = content.getInfo()
                        holder.blurView.visibility = View.VISIBLE
                        holder.arrowView.visibility = View.VISIBLE
                    }
                    val url = content.getLink()
                    val thumbnail = content.getThumbnail()
                    // The link and thumbnail go to CommonUtil.loadContentImage together with the
                    // "v" type and a true flag.
                    CommonUtil.loadContentImage(activity, holder.iconImage, url, thumbnail, "v", true)
                }
                "p","t"->{
                    holder.typeText.text = "Doc"
                    val text = content.getInfo()
                    // An empty info string falls back to "1 Page".
                    holder.pagesText.text = if (TextUtils.isEmpty(text)) "1 Page" else text
                    holder.typeText.visibility = View.VISIBLE
                    holder.pagesText.visibility = View.VISIBLE
                    // Without a thumbnail the card gets the default document drawable; otherwise
                    // the thumbnail is passed as both image arguments with type "t", for "p"
                    // content as well.
                    if(activity == null || TextUtils.isEmpty(content.getThumbnail())){
                        holder.iconImage.setImageResource(R.drawable.ic_doc_get_started)
                    } else {
                        CommonUtil.loadContentImage(
                            activity,
                            holder.iconImage,
                            content.getThumbnail(),
                            content.getThumbnail(),"t",true
                        )
                    }
                }
            }

            // Same lock rule as for tests: locked and not enrolled shows the unlock label,
            // anything else hides it.
            if(content.isLocked() && !isEnrolled){
                holder.unlockText.visibility = View.VISIBLE
            }else{
                holder.unlockText.visibility = View.GONE
            }
            holder.cardView.setOnClickListener(MultiActionClickListener2(2,this,content))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same card layout and viewType is ignored, so every holder is a
        // CourseViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_search_course, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * Looks up the card's child views once, when the holder is created, so each bind only sets
     * their content.
     */
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImage: ImageView = itemView.findViewById(R.id.ivIconImage)
        val titleText: TextView = itemView.findViewById(R.id.tvContentTitle)
        val typeText : TextView = itemView.findViewById(R.id.tvContentType)
        val ratingText : TextView = itemView.findViewById(R.id.tvContentRating)
        val pagesText : TextView = itemView.findViewById(R.id.tvContentPages)
        val blurView :View = itemView.findViewById(R.id.blurV)
        val arrowView :ImageView = itemView.findViewById(R.id.IvArrow)
        val cardView : CardView = itemView.findViewById(R.id.mCardView)
        val unlockText : TextView = itemView.findViewById(R.id.tvUnlock)
    }

    // What the test rows' listener (MultiActionClickListener) reads. Until the
    // host says the user holds the bundle, infinity tests go to payment.
    var isPurchased = false
    /**
     * Starts at 0 and is not set anywhere within this class.
     */
    var bundleId = 0
}
