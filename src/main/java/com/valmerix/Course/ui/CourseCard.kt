/*
 * Renders one course content entry as a tappable Compose card with three parts: a thumbnail or
 * test icon, a title with a one-line status row, and a trailing arrow. A tap anywhere on the card
 * reports position and viewType to the CourseClickCallback. The status row is assembled piece by
 * piece from the item's subContentType, attempt and score flags, scheduledDate, questionCount,
 * duration and price, together with isPurchased. The helper functions below supply the placeholder
 * icon, the scheduled-date label and the duration text. For an attempted, low-scoring test on a
 * purchased card with isScheduledAdded set, composing the card also adds the item to the view
 * model's courseHistory list.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.SubcomposeAsyncImage

import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.callbacks.CourseClickCallback
import com.valmerix.Course.ui.CourseClickListener
import com.valmerix.R
import com.valmerix.datamodels.ContentItem2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.apache.http.util.TextUtils

/**
 * Parses scheduledDate in formatDate as month/day/year plus 12-hour time and an AM/PM marker.
 * Locale.US keeps month and AM/PM parsing independent of the device locale, and this single
 * instance is shared by every call.
 */
private val dateTimeFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
/**
 * Output pattern for formatDate: an abbreviated English month name, a space, then a two-digit day.
 */
private val shortDateFormat = SimpleDateFormat("MMM dd", Locale.US)

/**
 * Draws one card for item; clickCallbackSub and viewModeln are the only outside objects it calls.
 * isScheduledAdded defaults to false, which keeps the courseHistory update below from running
 * unless a caller opts in.
 */
@Composable
fun CourseCard(
    viewType: Int,
    showBigCTATop: Boolean,
    item: ContentItem2,
    position: Int,
    isPurchased: Boolean,
    clickCallbackSub: CourseClickCallback,
    viewModeln: CourseViewModeln,
    isScheduledAdded: Boolean = false
) {
    // Captures the position and viewType passed to this composition, so the callback always
    // reports the values from the most recent recomposition.
    val clickListener = { clickCallbackSub.onCourseItemClick(position, viewType) }

    // The outer Surface supplies the rounded card shape, background color and shadow. The 12dp
    // bottom padding separates consecutive cards in a list.
    androidx.compose.material3.Surface(
        color = colorResource(R.color.course_card),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp, bottom = 12.dp),
        shadowElevation = 3.dp
    ) {
        // The click handler sits on a Box that fills the Surface, so the whole card area is
        // tappable and shows a bounded black ripple. The interaction source is remembered so it
        // survives recomposition.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = Color.Black),
                    onClick = clickListener
                )
        ) {
            // Horizontal layout: a fixed 68dp icon box, a spacer, then the text column (weight 1f)
            // and the arrow (weight 0.1f). The two weighted children split the remaining width
            // roughly 91% to 9%.
            Row(
                modifier = Modifier
                    .background(
                        colorResource(R.color.course_card),
                        shape = RoundedCornerShape(7.dp)
                    )
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(10.dp, 8.dp, 8.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-empty thumbnail always wins. Without one, an empty videoId yields an empty
                // URL; otherwise a YouTube thumbnail URL is built. Example: thumbnail empty and
                // videoId "abc" gives the image path under vi/abc.
                val imageUrl = when {
                    !TextUtils.isEmpty(item.thumbnail) -> item.thumbnail
                    TextUtils.isEmpty(item.videoId) -> ""
                    else -> "https://img.youtube.com/vi/${item.videoId}/0.jpg"
                }

                // All three layers (test icon, loaded image, play overlay) are centred in this
                // same 68dp square, so the overlay covers the image exactly.
                Box(
                    modifier = Modifier
                        .size(68.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Tests (subContentType 2) always show a fixed drawable, so imageUrl is
                    // computed but never loaded for them.
                    if(item.subContentType == 2) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_recom_tests),
                            contentDescription = "content icon",
                            modifier = Modifier.size(50.dp)
                        )
                    }else{
                        // Coil loads imageUrl and shows the getTypeIconRes placeholder until the
                        // image arrives. Crop scaling plus a 6dp clip keeps the image inside the
                        // rounded square.
                        SubcomposeAsyncImage(
                            model = coil.request.ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .placeholder(getTypeIconRes(item.contentType))
                                .crossfade(true)
                                .build(),
                            contentDescription = "content icon",
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp)).fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )

                        // Only contentType "v" or "c", compared case-insensitively, gets a play
                        // icon over a 50%-alpha black layer (ARGB 0x80 alpha).
                        if (item.contentType.equals("v", ignoreCase = true) || item.contentType.equals("c", ignoreCase = true)) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color(0x80000000), RoundedCornerShape(7.dp))
                                    .align(Alignment.Center)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_video_play),
                                    contentDescription = "Play video",
                                    modifier = Modifier.align(Alignment.Center),
                                    tint = Color.White
                                )
                            }
                        }
                    }
                }
                // Padding on an empty Spacer adds 10dp on every side, so it takes 20dp of
                // horizontal space between the icon and the text.
                Spacer(modifier = Modifier.padding(10.dp))

                // The weight gives this column whatever row width is left after the fixed icon box
                // and spacer, shared with the arrow's smaller weight.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 8.dp, end = 4.dp, bottom = 8.dp)
                    ) {
                    // A null title shows the literal "title". The text is capped at two lines and
                    // ends with an ellipsis when it overflows.
                    Text(
                        text = item.title ?: "title",
                        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                        color = colorResource(R.color.almost_black),
                        fontSize = titleFontSize.sp,
                        fontFamily = titleFontFamily,
                        lineHeight = 27.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = androidx.compose.ui.text.TextStyle(
                            letterSpacing = 0.sp
                        )
                    )
                    // Status row, built left to right: the type or status label, then question
                    // count, duration, lock/unlock and viewed/score segments. Each later segment
                    // carries its own leading divider and appears only under its own condition.
                    Row(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // "Doc" remains the label for any subContentType other than 1, 2 or 3.
                        var quizText = "Doc"

                        // subContentType picks the label's source: 1 uses the content type name, 2
                        // uses test status or the scheduled date, and 3 uses a fixed string
                        // resource.
                        when (item.subContentType) {
                            1 -> {
                                // The elvis applies to "t".lowercase(), so a null contentType
                                // becomes "t" and shows "Doc". Matching here is case-sensitive,
                                // unlike the play-overlay check, so "V" falls through to "Doc".
                                quizText = when (item.contentType ?: "t".lowercase()) {
                                    "t" -> "Doc"
                                    "v" -> "Video"
                                    "c" -> "Video"
                                    "f" -> "Flashcard"
                                    "p" -> "Doc"
                                    else -> "Doc"
                                }
                            }
                            2 -> {
                                // A null questionCount is treated as "0". With a non-zero count
                                // and no scheduledDate the label shows attempt status; every other
                                // case shows "Scheduled for " plus formatDate. An empty
                                // scheduledDate with count "0" therefore reaches formatDate, whose
                                // parse fails and returns its fallback label.
                                quizText = item.questionCount.let { qid ->
                                    if(!(qid ?: "0").equals("0") &&  TextUtils.isEmpty(item.scheduledDate)) {
                                        // Order matters: a low score wins first (re-attempt), then
                                        // an attempted score parsing to exactly 0 (result), then
                                        // any other attempt (attempted), and finally not attempted
                                        // (test). scorepercentage.toFloat() throws
                                        // NumberFormatException on non-numeric text.
                                        when {
                                            (item.isAttempted && item.isLowScore) -> stringResource(R.string.re_attempt)
                                            (item.isAttempted && !item.isLowScore && item.scorepercentage.toFloat() == 0F) -> stringResource(R.string.result)
                                            (item.isAttempted&&!item.isLowScore) ->stringResource(R.string.attempted)
                                            else -> stringResource(R.string.test)
                                        }
                                    }else {
                                        "Scheduled for "+formatDate(item.scheduledDate)
                                    }
                                }
                                // Runs inside composition, so it repeats on every recomposition
                                // that meets the condition. The contains check, which uses equals,
                                // keeps the item from being added twice. value!! requires
                                // courseHistory to already hold a list and throws if it is null.
                                if(item.isAttempted && item.isLowScore && isPurchased && isScheduledAdded)
                                    if(viewModeln!=null) {
                                        // The list held by the LiveData is changed in place, and
                                        // that same instance is posted back. postValue delivers it
                                        // to observers later, on the main thread.
                                        val value = viewModeln.courseHistory.value!!
                                        if (!value.contains(item)) {
                                            value.add(item)
                                        }
                                        viewModeln.courseHistory.postValue(value)
                                    }
                            }
                            3 -> {
                                quizText = stringResource(R.string.dynamic_test)
                            }
                        }

                        //for type
                        if (quizText.equals(
                                "test",
                                ignoreCase = true
                            ) && !isPurchased
                        ) {

                        } else {
                            // The enclosing check hides the label only when the resolved text
                            // equals "test" (ignoring case) and the course is unpurchased.
                            // Otherwise tests are colored by score and all other types are gray.
                            if (item.subContentType == 2) {
                                // An attempted test scoring at least 80 uses attemoted_clr; for
                                // example "85" is highlighted and "79.5" stays gray.
                                if (item.isAttempted && item.scorepercentage.toFloat() >= 80) {
                                    Text(
                                        text = quizText, modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight(), color = colorResource(R.color.attemoted_clr),
                                        fontFamily = bodyFontFamily,
                                        fontSize = bodyFontSize.sp,
                                        )
                                } else {
                                    Text(
                                        text = quizText, modifier = Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight(), color = colorResource(R.color.gray_text2),
                                        fontFamily = bodyFontFamily,
                                        fontSize = bodyFontSize.sp,
                                    )
                                }
                            } else {
                                Text(
                                    text = quizText, modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(), color = colorResource(R.color.gray_text2),
                                    fontFamily = bodyFontFamily,
                                    fontSize = bodyFontSize.sp,
                                )
                            }
                        }
                        // The question count appears only for unscheduled, unattempted items whose
                        // count is non-null and not the literal "null", so "0" still shows "0
                        // ques". Its divider is skipped when the label above was hidden, so the
                        // row does not start with a divider.
                        if(TextUtils.isEmpty(item.scheduledDate) && item.questionCount != null && !item.questionCount.equals("null") && !item.isAttempted){
                            if (quizText.equals("test",ignoreCase = true) && !isPurchased) {

                            }else{
                                Box(
                                    modifier = Modifier
                                        .padding(start = 7.dp, end = 7.dp)
                                ) {
                                    VerticalDivider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .height(dividerHeight),
                                        color = colorResource(R.color.gray_text2)
                                    )
                                }
                            }

                            // %s inserts questionCount unchanged, so "25" renders as "25 ques".
                            Text(
                                text = String.format(/* format = */ "%s ques", item.questionCount),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(), color = colorResource(R.color.gray_text2),
                                fontFamily = bodyFontFamily,
                                fontSize = bodyFontSize.sp
                            )
                        }

                        // The duration segment appears only for unattempted, unscheduled items.
                        // The padded Box is always composed, so a 14dp gap remains even when no
                        // divider is drawn.
                        if(!item.isAttempted && TextUtils.isEmpty(item.scheduledDate)) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 7.dp, end = 7.dp)
                            ) {
                                // The divider is drawn only when hasNoDuration is false, which
                                // matches getDurationText returning non-empty text. This keeps a
                                // lone divider from appearing beside an empty duration.
                                if (!hasNoDuration(item)) {
                                    VerticalDivider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .height(dividerHeight),
                                        color = colorResource(R.color.gray_text2)
                                    )
                                }
                            }
                            Text(
                                text = getDurationText(item),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(), color = colorResource(R.color.gray_text2),
                                fontFamily = bodyFontFamily,
                                fontSize = bodyFontSize.sp
                            )
                        }

                        // A positive price on an unpurchased course adds a divider, a lock icon
                        // and the unlock label in golden_light.
                        if (item.price.toInt() > 0 && !isPurchased) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 7.dp, end = 7.dp)
                            ) {
                                VerticalDivider(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(dividerHeight),
                                    color = colorResource(R.color.gray_text2)
                                )
                            }

                            //for locked
                            Image(
                                painter = painterResource(
                                    id = R.drawable.ic_lock
                                ),
                                contentDescription = "lock"
                            )

                            Text(
                                text = stringResource(R.string.unlock),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 2.dp)
                                    .wrapContentHeight(),
                                color = colorResource(R.color.golden_light),
                                fontFamily = bodyFontFamily,
                                fontSize = bodyFontSize.sp
                            )
                        }
                        // The viewed/score segment appears when viewed is "1", or when the item is
                        // attempted, unscheduled and has a non-zero count (null counts as "0"). It
                        // then needs the course to be free or purchased.
                        if(item.viewed =="1" || ((item.isAttempted && TextUtils.isEmpty(item.scheduledDate)) && !((item.questionCount ?: "0").equals("0")))){
                            if (item.price.toInt() == 0 || isPurchased) {
                                Box(
                                    modifier = Modifier
                                        .padding(start = 7.dp, end = 7.dp)
                                ) {
                                    VerticalDivider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .height(dividerHeight),
                                        color = colorResource(R.color.gray_text2)
                                    )
                                }
                                // Attempted with a low score gives "Low Score"; other attempts
                                // give the raw percentage, so "72" becomes "72% Scored";
                                // unattempted items show the viewed string.
                                var viewedS = if(item.isAttempted) (if(item.isLowScore) "Low Score" else item.scorepercentage + "% Scored") else stringResource(R.string.viewed)
                                // Non-tests always use attemoted_clr. Because || short-circuits,
                                // scorepercentage is parsed only for tests, which need at least 80
                                // for that color and otherwise use gray_divider.
                                Text(
                                    text = viewedS,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight(), color = colorResource(
                                        if (item.subContentType != 2 || item.scorepercentage
                                                .toFloat() >= 80
                                        ) R.color.attemoted_clr else R.color.gray_divider
                                    ),
                                    fontFamily = bodyFontFamily,
                                    fontSize = bodyFontSize.sp
                                )
                            }
                        }
                    }

                }

                // The arrow takes the 0.1f weighted slot and is drawn at its right edge, inset by
                // 10dp of end padding.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_next_grey),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.1f)
                        .padding(end = 10.dp),
                    alignment = Alignment.CenterEnd,
                )

            }
        }

    }
}

/**
 * Picks the image placeholder. Only "f" maps to the flashcard drawable; null (turned into "d"),
 * "p", "t" and every other value map to the document drawable. Matching is case-sensitive, so "F"
 * gets the document icon.
 */
fun getTypeIconRes(type: String?): Int {
    val t = type ?: "d".lowercase()
    return when (t) {
        "f" -> R.drawable.ic_flashcard_2
        "p", "t" -> R.drawable.ic_doc_get_started
        else -> R.drawable.ic_doc_get_started
    }
}

/**
 * Turns a scheduledDate in the dateTimeFormat pattern into the short month-day form. A null input
 * parses a fixed fallback string instead. Any parse exception, including on empty text, prints its
 * stack trace and returns a fixed fallback label, so the function never throws.
 */
fun formatDate(isoDate: String?): String {
    return try {
        val date: Date = dateTimeFormat.parse(isoDate ?: "09/01/2024 2:2:2 AM")
        shortDateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        "Jan 01"
    }
}

@Composable
fun getDurationText(item: ContentItem2): String {
    return when (item.subContentType) {
        1 -> if (TextUtils.isEmpty(item.duration)) "" else item.duration
        2 -> if (item.isUntimed || item.testDuration == "518400") stringResource(R.string.no_time_limit) else String.format("%s min", item.testDuration)
        else -> ""
    }
}

/**
 * This is true for non-test content with an empty duration and for types other than 1 and 2. It
 * must agree with the empty-string case in getDurationText, so that the divider and the text
 * disappear together.
 */
@Composable
fun hasNoDuration(item: ContentItem2): Boolean {
    // Type 2 returns false, so tests always get the duration divider. This matches
    // getDurationText, which for tests returns either a string resource or a "%s min" string,
    // never the empty string.
    return when (item.subContentType) {
        1 -> TextUtils.isEmpty(item.duration)
        2 -> false
        else -> true
    }
}
