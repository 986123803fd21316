/*
 * Builds the Jetpack Compose parts of a course detail screen from the state held in
 * CourseViewModeln. courseHeader draws the course image with a tag and a title. courseActions
 * lists the option rows, then either a View more row or, once showMore is true, the longer set of
 * options. unlockBanner draws a tappable card that invites the user to unlock the course. Taps on
 * the tag, the View more row and the banner go to CourseClickCallback.onActionItemClick with 0, -1
 * and a fixed string key. Values read through observeAsState or collectAsState make the screen
 * redraw when they change.
 */
package com.valmerix.Course.ui

import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.callbacks.CourseClickCallback
import com.valmerix.R

import org.apache.http.util.TextUtils

val smallPadding = 15.dp
/**
 * Gap used below every section heading and above the unlock banner card.
 */
val sectionPadding = 20.dp

/**
 * Chooses the layout from the course image. A null or empty image gives a row with a 104dp icon
 * from courseIconUrl beside the text; otherwise a full-width 214dp banner sits above the text.
 * Both layouts show the same tag, title and optional student count, but they differ in spacing,
 * title size and whether the tag text is upper-cased. subscribeCount is passed straight to
 * studentCountText.
 */
@Composable
fun courseHeader(
    courseViewModeln: CourseViewModeln,
    clickCallback: CourseClickCallback,
    subscribeCount: Long,
) {
    // Observed, so the header switches from the icon layout to the banner layout once
    // courseDetails arrives with an image; null details, a null course or a null image all give
    // null here.
    val imageUrl = courseViewModeln.courseDetails.observeAsState().value?.getCourse()?.getImage()

    // TextUtils.isEmpty is true for both null and an empty string, so either one selects the icon
    // layout.
    if (TextUtils.isEmpty(imageUrl)) {
        Row(modifier = Modifier
            .padding(top = 30.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically)
        {
            Spacer(modifier = Modifier.padding(start = 1.dp))
            val courseIcon = courseViewModeln.courseIconUrl
            // Image urls are loaded over https only
            val iconUrl = if (courseIcon != null && !courseIcon.contains("https", ignoreCase = true))
                courseIcon.replace("http", "https", false) else courseIcon

            val context = LocalContext.current
            // Coil loads the icon in the background and fades it in; the icon is clipped to 7dp
            // corners and fills the 104dp square by width.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(iconUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "course icon",
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(7.dp))
                    .size(104.dp),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.padding(8.dp))
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                // The tag is tappable and reports the key "tvCourseTypeTag", with 0 and -1 as the
                // other two arguments.
                Box(
                    modifier = Modifier
                        .clickable {
                            clickCallback.onActionItemClick(0, -1, "tvCourseTypeTag")
                        }
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .background(
                            color = colorResource(id = R.color.background_color_1),
                            shape = RoundedCornerShape(4.dp)
                        )) {
                    // The tag label is chosen in order: a completed flag of true shows
                    // "Purchased", else a first-load flag of true shows the infinity course label,
                    // else the partner course label; a null flag counts as not true.
                    if (courseViewModeln.isCompletedFlag.value == true) {
                        // In the icon layout all three labels are upper-cased with the current
                        // locale, unlike the banner layout below.
                        Text(text = "Purchased".toUpperCase(Locale.current),
                            color = colorResource(id = R.color.dark_dark_grey),
                            modifier = Modifier.padding(4.dp), textAlign = TextAlign.Center,
                            maxLines = 2, fontSize = 10.sp, fontFamily = interBold)
                    } else {
                        if (courseViewModeln.isFirstLoad.value == true) {
                            Text(text = stringResource(R.string.infinity_course).toUpperCase(Locale.current),
                                color = colorResource(id = R.color.golden_banner),
                                modifier = Modifier.padding(4.dp), textAlign = TextAlign.Center,
                                maxLines = 2, fontSize = 10.sp, fontFamily = interBold)
                        } else {
                            Text(text = stringResource(R.string.partner_course).toUpperCase(Locale.current),
                                color = colorResource(id = R.color.colorPrimaryOnly),
                                modifier = Modifier.padding(4.dp), textAlign = TextAlign.Center,
                                maxLines = 2, fontSize = 10.sp, fontFamily = interBold)
                        }
                    }
                }
                Spacer(modifier = Modifier.padding(4.dp))
                // The course name comes from categoryFilter. Names of 20 characters or more drop
                // from 22sp to 20sp, so a 25-character name is set at 20sp and a 12-character one
                // at 22sp, in at most three lines.
                Text(
                    text = courseViewModeln.categoryFilter ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.almost_black),
                    fontFamily = interSemiBold,
                    letterSpacing = 0.01.sp,
                    lineHeight = 27.sp,
                    maxLines = 3,
                    style = if (courseViewModeln.categoryFilter.length >= 20)
                        TextStyle(fontSize = 20.sp, textAlign = TextAlign.Start)
                    else TextStyle(fontSize = 22.sp, textAlign = TextAlign.Start))
                // The student count is drawn only on API 24 (Android 7.0) and newer; on older
                // releases this column ends at the title.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    studentCountText(subscribeCount = subscribeCount)
                }
            }
        }
    } else {

        Column(
            modifier = Modifier
                .padding(top = 30.dp),
        ) {
            //Course Banner
            val coverImage = if (imageUrl != null && !imageUrl.contains("https", ignoreCase = true))
                imageUrl.replace("http", "https", false) else imageUrl

            val context = LocalContext.current
            // The same https rewrite as for the icon produced coverImage above. imageUrl is
            // non-empty on this branch, so the banner always has a URL to load, drawn 214dp tall
            // and clipped to 5dp corners.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(coverImage)
                    .crossfade(true)
                    .build(),
                contentDescription = "course icon",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(5.dp))
                    .fillMaxWidth()
                    .height(214.dp),
            )
            Spacer(modifier = Modifier.padding(9.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {

                // Same tappable tag as in the icon layout, with the same key and the same
                // three-way label choice, but here the labels keep their original case.
                Box(modifier = Modifier
                    .clickable {
                        clickCallback.onActionItemClick(0, -1, "tvCourseTypeTag")
                    }
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(
                        color = colorResource(id = R.color.background_color_1),
                        shape = RoundedCornerShape(4.dp)
                    )) {
                    if (courseViewModeln.isCompletedFlag.value == true) {
                        Text(text = "Purchased", color = colorResource(id = R.color.dark_dark_grey),
                            modifier = Modifier.padding(4.dp), textAlign = TextAlign.Center,
                            maxLines = 2, fontSize = 10.sp, fontFamily = interBold)
                    } else {
                        if (courseViewModeln.isFirstLoad.value == true) {
                            Text(text = stringResource(R.string.infinity_course),
                                color = colorResource(id = R.color.golden_banner),
                                modifier = Modifier.padding(4.dp), textAlign = TextAlign.Center,
                                maxLines = 2, fontSize = 10.sp, fontFamily = interBold)
                        } else {
                            Text(text = stringResource(R.string.partner_course),
                                color = colorResource(id = R.color.colorPrimaryOnly),
                                modifier = Modifier.padding(4.dp), textAlign = TextAlign.Center,
                                maxLines = 2, fontSize = 10.sp, fontFamily = interBold)
                        }
                    }
                }
                // In this layout the title has a fixed 20sp size and at most two lines, whatever
                // its length.
                Spacer(modifier = Modifier.padding(5.dp))

                //Course Name
                Text(modifier = Modifier
                    .fillMaxWidth(),
                    text = courseViewModeln.categoryFilter ?: "",
                    color = colorResource(id = R.color.almost_black),
                    fontSize = 20.sp,
                    fontFamily = interSemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 2
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    studentCountText(subscribeCount = subscribeCount)
                }
            }
        }

    }

}

/**
 * Draws the course options. The fixed rows come first, then the certificate row when the course
 * offers one, then either the View more row or the extended options. tabSize matters only for the
 * extended options, and only when the course has no positive rating.
 */
@Composable
fun courseActions(courseViewModeln: CourseViewModeln,
                  tabSize: Int,
                  clickCallback: CourseClickCallback) {
    // rememberUpdatedState wraps State objects here, so each flag is read below through .value. A
    // null LiveData value passes neither an == true nor an == false test.
    val isLeaveCourseAllowed by rememberUpdatedState(courseViewModeln.isLeaveCourseAllowed.observeAsState())
    // The downloading flow is collected and used below as a plain Boolean, with no null case.
    val isDownloading by rememberUpdatedState(courseViewModeln.isDownloadingFlow.collectAsState())
    val isCourseDownloaded by rememberUpdatedState(courseViewModeln.showMore.observeAsState())
    // The details are observed as the flags above are: when courseDetails comes in after the
    // first drawing, this draws again (the View more row needs the course's count).
    val courseDetailsRsp by courseViewModeln.courseDetails.observeAsState()

    Column {
        sectionHeading(heading = stringResource(id = R.string.course_options))

        // Pricing plans appear only while the completed flag is exactly false; true or null hides
        // them.
        if (courseViewModeln.isCompletedFlag.value == false) {
            courseOptionItem(title = "Course pricing plans", tv = "pricingPlan",
                drawable = painterResource(id = R.drawable.ic_pricing_plans))
        }
        courseOptionItem(title = stringResource(R.string.view_analysis), tv = "tvAnalysis",
            drawable = painterResource(id = R.drawable.ic_view_analysis_new))
        courseOptionItem(title = "About this course", tv = "tvAbtTheCourse",
            drawable = painterResource(id = R.drawable.ic_info_book_small))

        // Certificate rows need the course's certificate flag. While downloading is true, a
        // Download certificate row shows; otherwise getCertificate receives the completed flag,
        // with null treated as false.
        if (courseDetailsRsp?.getCourse()?.isCertificateAvailable() == true) {
            if (isDownloading.value) {
                courseOptionItem(title = "Download certificate", tv = "tvDownloadCertificat",
                    drawable = painterResource(id = R.drawable.mmmm))
            } else {
                getCertificate(
                    listener = courseViewModeln.isCompletedFlag.value ?: false,
                    title = stringResource(R.string.get_certificate),
                    tv = "tvGetCertificat",
                    drawable = painterResource(id = R.drawable.mmmm))
            }
        }
        //View More Sections
        if (isCourseDownloaded.value == false && (isLeaveCourseAllowed.value == true || (courseDetailsRsp?.getCourse()
                ?.getCount() ?: 0) > 0)
        ) {
            // View more needs showMore to be exactly false, and either leave allowed or a course
            // count above zero. With the details not yet loaded, the count is taken as 0. For
            // example, a count of 3 with leave not allowed still shows the row. Tapping the row
            // reports "tvViewMore".
            Row(modifier = Modifier
                .clickable { clickCallback.onActionItemClick(0, -1, "tvViewMore") }
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)
                .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.view_more),
                    fontFamily = interSemiBold,
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.almost_black_blue),
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
                Image(painter = painterResource(id = R.drawable.ic_keyboard_arrow_down_black),
                    contentDescription = "arr", modifier = Modifier
                        .padding(5.dp)
                        .wrapContentSize()
                        .wrapContentWidth()
                )
            }
        }

        // The following options appear only when View more set showMore. They never appear together
        // with View More, because that row needs the same flag to be false.
        if (isCourseDownloaded.value == true) {
            // The filter flag is observed only while this block is drawn; the incorrect-questions
            // row needs it to be true.
            if (courseViewModeln.isFilterApplied.observeAsState().value == true) {
                courseOptionItem(title = "Practice your incorrect questions", tv = "tvCreateDynamic",
                    drawable = painterResource(id = R.drawable.ic_practice_incorrect_big))
            }
            courseOptionItem(
                title = stringResource(R.string.raise_a_demand),
                tv = "tvRaisedemand",
                drawable = painterResource(id = R.drawable.ic_raise_demand_new)
            )
            // The title is built from courseTitle; for example, a title of "Physics" gives
            // "Physics study group".
            courseOptionItem(title = "${courseViewModeln.courseTitle} study group",
                tv = "tvrelatedForum", drawable = painterResource(id = R.drawable.ic_discuss_this_topic_new))

            //Leave Course
            if (isLeaveCourseAllowed.value == true) {
                // Leave course needs the leave flag to be exactly true; null hides it, as it does
                // in the View more test.
                courseOptionItem(title = stringResource(R.string.leave_course), tv = "tvLeaveCourse",
                    drawable = painterResource(id = R.drawable.ic_leave_course_new))
            }

            // A rating that is missing or does not parse as a number counts as 0, so "" or "n/a"
            // passes this test and "4.2" does not. Only then does tabSize pick one extra block: 1
            // gives num2Ratings, 2 gives groupCountryTimezone, 3 gives hardToUnderstandTopics, and
            // any other size adds nothing.
            if ((courseDetailsRsp?.getCourse()?.getRating()?.toFloatOrNull() ?: 0F) <= 0F) {
                when (tabSize) {
                    1 -> {
                        num2Ratings()
                    }

                    2 -> {
                        groupCountryTimezone()
                    }

                    3 -> {
                        hardToUnderstandTopics()
                    }
                }
            }
        }

    }
}

/**
 * Heading text at 21sp, with 20dp above it and sectionPadding below it.
 */
@Composable
fun sectionHeading(heading: String) {
    Text(
        text = heading,
        modifier = Modifier
            .padding(top = 20.dp, bottom = sectionPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        fontSize = 21.sp,
        color = colorResource(id = R.color.almost_black),
        fontFamily = interSemiBold,
        letterSpacing = 0.sp,
    )
}

/**
 * isFirstLoad, with null read as false, picks one of two images, background colors and label
 * colors before anything is drawn. Tapping anywhere on the card reports "InfinityAd" with no
 * ripple. The tap area includes the card's outer padding, because clickable comes before padding
 * in the modifier chain.
 */
@Composable
fun unlockBanner(courseViewModeln: CourseViewModeln, clickCallback: CourseClickCallback) {
    val unlockImage =
        if (courseViewModeln.isFirstLoad.value ?: false) painterResource(id = R.drawable.ic_banner_access_paas)
        else painterResource(id = R.drawable.ic_unlock_all_common)
    val bgColor =
        if (courseViewModeln.isFirstLoad.value ?: false) colorResource(id = R.color.banner_ad_color_1)
        else colorResource(id = R.color.banner_ad_course_bg)
    val textColor =
        if (courseViewModeln.isFirstLoad.value ?: false) colorResource(id = R.color.banner_ad_text_color_1)
        else colorResource(id = R.color.banner_ad_course_text_color)

    //Unlock Banner
    Card(
        modifier = Modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) { clickCallback.onActionItemClick(0, -1, "InfinityAd") }
            .padding(
                start = 10.dp,
                top = sectionPadding,
                end = 10.dp,
                bottom = 20.dp
            ),
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The text column has no weight, so the Row measures it first. Its description is capped
        // at 65% of the width, which leaves room for the image; as the only weighted child, the
        // image takes whatever space is left.
        Row(modifier = Modifier.padding(23.dp)) {
            Column {
                Text(
                    text = "Unlock this Course",
                    fontSize = 13.sp,
                    fontFamily = interBold,
                    lineHeight = 27.sp,
                    color = textColor
                )

                // The course title follows the fixed first line; the text is cut to two lines and
                // ends in an ellipsis when it is longer.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(0.65f)
                        .wrapContentWidth()
                        .wrapContentSize(),
                    text = "Tests, Videos and Notes\nfor ${courseViewModeln.courseTitle}",
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.pure_black_only),
                    fontFamily = interSemiBold,
                    lineHeight = 27.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                //Unlock Button
                Box(modifier = Modifier
                    .padding(top = 18.dp)
                    .background(
                        color = colorResource(id = R.color.pure_black_only),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .height(36.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The button label is plain text inside a dark box; the tap is handled only by
                    // the card's clickable, not by this box.
                    Text(modifier = Modifier
                        .padding(start = 26.dp, end = 26.dp),
                        text = "Unlock all",
                        fontFamily = interBold,
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.white_white),
                        fontSize = 14.sp
                    )
                }
            }

            //Unlock image
            Image(painter = unlockImage, contentDescription = "Ad",
                modifier = Modifier
                    .weight(0.38f)
                    .fillMaxWidth(),
                alignment = Alignment.BottomEnd
            )
        }
    }
}

/**
 * A count of zero or below gives an empty Text that still takes its 8dp top padding. A positive
 * count such as 1200 is formatted through sectionPaddingFormat and placed before " students
 * learning this week", in at most two lines.
 */
@Composable
fun studentCountText(subscribeCount: Long) {
    //Student Counts
    Text(
        text = if (subscribeCount <= 0) ""
        else String.format(
            "%s students learning this week",
            sectionPaddingFormat.format(subscribeCount)
        ),
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        fontSize = 12.sp,
        textAlign = TextAlign.Start, fontFamily =
        manropeMedium,
        letterSpacing = 0.01.sp,
        color = colorResource(id = R.color.almost_black),
        maxLines = 2
    )
}
