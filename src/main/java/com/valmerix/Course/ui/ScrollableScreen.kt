/*
 * Builds a course screen in Jetpack Compose. CourseScaffold stores the click callback in a
 * top-level variable, then stacks a vertically scrolling MainScreen under a BottomBar inside one
 * full-size Box. MainScreen and BottomBar read the view model's LiveData and flows as Compose
 * state, so they recompose when loading, subscription, course details, position or planner data
 * change. Two pieces of global state tie the parts together: clickCallback must be set by
 * CourseScaffold before any composable here reads it, and AppConstants.bottomBarVariant picks
 * which promotional layout BottomBar and CourseCountCard draw. BottomBar advances that variant
 * when it leaves composition; the other composables are cards, rows and dialog bodies with fixed
 * text and styling.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.Course.CourseViewModeln
import com.valmerix.Course.callbacks.CourseClickCallback
import com.valmerix.R
import com.valmerix.constant.AppConstants
import java.text.DecimalFormat
import kotlinx.coroutines.delay

/**
 * Assigned by CourseScaffold on every composition. OptionRow, ArrowRow, SearchBar and MainScreen
 * read it, so reading it before CourseScaffold has run throws
 * UninitializedPropertyAccessException.
 */
lateinit var clickCallback: CourseClickCallback
/**
 * MainScreen assigns this from remember, so one MainScreen keeps storing the same instance across
 * its recompositions.
 */
lateinit var interactionSource: MutableInteractionSource
var defaultElevation: Float = 0f
/**
 * Java's DecimalFormat uses only the grouping interval after the last comma in the pattern, so
 * this formats 1234567 as 1,234,567.
 */
val priceFormat = DecimalFormat("##,##,###")

/**
 * Draws a full-size overlay whose bottom row changes with the subscription flag, the loading flag
 * and AppConstants.bottomBarVariant. Variant 3, when loading is false and the user is subscribed,
 * shows a join prompt on a dark background. Otherwise it shows up to two outlined or filled
 * buttons. A count card can also be drawn behind the row.
 */
@Composable
fun BottomBar(courseViewModel: CourseViewModeln) {
    // The outer State holds the latest inner State from observeAsState, so reads go through
    // .value.value. The inner value is null until the LiveData emits, and null fails both == true
    // and == false tests below.
    val isSubscribedFlag = rememberUpdatedState(courseViewModel.isSubscribed.observeAsState())
    val isLoadingFlag = rememberUpdatedState(courseViewModel.isLoading.observeAsState())
    // This is the same test as the join-prompt branch further down, so the dark background appears
    // only behind that prompt. For example, variant 2 always gives the white background.
    val backgroundColor =
        if (AppConstants.bottomBarVariant == 3 && isLoadingFlag.value.value == false && isSubscribedFlag.value.value == true)
            colorResource(R.color.light_dark_blue)
        else colorResource(R.color.screen_bg_white)
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // A null subscription flag counts as false here, and loading must be exactly false. Inside
        // this block the flag is true, so the condition below reduces to an unpurchased course and
        // a variant above 2.
        if (isSubscribedFlag.value.value ?: false) {
            if (isLoadingFlag.value.value == false) {
                // This reads LiveData.value directly rather than observing it. It picks up the
                // current details only when BottomBar recomposes for some other state change.
                val course = courseViewModel.courseDetails.value?.getCourse()
                if (course != null && !course.isPurchased() &&
                    (AppConstants.bottomBarVariant > 2 || isSubscribedFlag.value.value == false)
                ) {
                    // The flag was just tested as true, so this !! does not throw here.
                    CourseCountCard(isSubscribedFlag.value.value!!, courseViewModel)
                }
            }
        }
        // The empty clickable gives the bar its own pointer handler, so taps on the bar are taken
        // by it instead of the MainScreen drawn beneath it in the same Box.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clickable { }
                .wrapContentHeight()
                .shadow(8.dp)
                .background(backgroundColor, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .padding(start = 19.dp)
        ) {
            // Both texts lead to the same JoinPrompt; only the wording depends on whether the view
            // model reports a filter as applied.
            if (AppConstants.bottomBarVariant == 3 && isLoadingFlag.value.value == false &&
                isSubscribedFlag.value.value == true
            ) {
                if (courseViewModel.isFilterApplied.value == true) {
                    JoinPrompt("Unlock this course with Infinity")
                } else {
                    JoinPrompt("Unlock this course")
                }
                // This event is logged once each time this branch enters composition.
                LaunchedEffect(Unit) {
                    courseViewModel.firebaseAnalytics.logEvent("CourseScr_bottom_floating_act_ad_visible", null)
                }
            } else {
                // This branch is reached when the variant-3 test above fails. A false subscription
                // flag gives the Add To My Courses button. Inside this if, the first clause of the
                // next test already holds, so the button shows whenever the flag is false.
                if (isSubscribedFlag.value.value == false) {
                    if (isSubscribedFlag.value.value == false ||
                        (courseViewModel.courseDetails.value?.getCourse()?.isAddedToMyCourses() == false &&
                                isSubscribedFlag.value.value == false)
                    ) {
                        val buttonModifier = if (isLoadingFlag.value.value == false) {
                            Modifier.padding(top = 9.dp, end = 15.dp, bottom = 12.dp)
                        } else {
                            Modifier.padding(top = 9.dp, end = 15.dp, bottom = 12.dp)
                        }
                        // With weights 1.1 here and 1 on Buy Now, the row's width after padding
                        // splits about 52% to 48% between the two buttons.
                        Box(
                            modifier = buttonModifier
                                .fillMaxWidth()
                                .weight(1.1f)
                                .clickable { }
                                .background(colorResource(R.color.screen_bg_white), RoundedCornerShape(3.dp))
                                .border(1.dp, colorResource(R.color.rect_stroke_color), RoundedCornerShape(3.dp))
                        ) {
                            Text(
                                "Add To My Courses",
                                modifier = Modifier
                                    .padding(start = 7.dp, top = 11.dp, end = 7.dp, bottom = 11.dp)
                                    .fillMaxWidth(),
                                color = colorResource(R.color.almost_black),
                                fontSize = primaryTextSize.sp,
                                fontFamily = latoBold,
                                letterSpacing = 0.sp,
                                textAlign = TextAlign.Center,
                                maxLines = 1
                            )
                        }
                    }
                } else if (AppConstants.bottomBarVariant == 2 && isLoadingFlag.value.value == false) {
                    // This is reached when the subscription flag is true or still null, the
                    // variant is 2 and loading is exactly false. With weight 1, it shares the row
                    // equally with Buy Now.
                    Box(
                        modifier = Modifier
                            .padding(top = 9.dp, end = 15.dp, bottom = 12.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable { }
                            .background(colorResource(R.color.screen_bg_white), RoundedCornerShape(3.dp))
                            .border(1.dp, colorResource(R.color.rect_stroke_color), RoundedCornerShape(3.dp))
                    ) {
                        Text(
                            "View Plans",
                            modifier = Modifier
                                .padding(start = 8.dp, top = 11.dp, end = 8.dp, bottom = 11.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.black_white),
                            fontSize = primaryTextSize.sp,
                            fontFamily = latoBold,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // Buy Now depends only on loading being exactly false, so it appears next to
                // either outlined button. It is hidden while loading is true or not yet known.
                if (isLoadingFlag.value.value == false) {
                    Box(
                        modifier = Modifier
                            .padding(top = 9.dp, end = 15.dp, bottom = 12.dp)
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable { }
                            .background(colorResource(R.color.blue_white), RoundedCornerShape(3.dp))
                    ) {
                        Text(
                            "Buy Now",
                            modifier = Modifier
                                .padding(start = 8.dp, top = 11.dp, end = 8.dp, bottom = 11.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.white),
                            fontSize = primaryTextSize.sp,
                            fontFamily = latoBold,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // Cycles the bottom bar variant through 1..3 each time the bar leaves composition
        DisposableEffect(Unit) {
            // The variant steps from 1 to 2, from 2 to 3, and from 3 (or anything higher) back to
            // 1. A value of 0 becomes 1. The next BottomBar to compose reads the new value.
            onDispose {
                AppConstants.bottomBarVariant =
                    if (AppConstants.bottomBarVariant >= 3) 1 else AppConstants.bottomBarVariant + 1
            }
        }
    }
}

/**
 * Lays out the given text with weight 1 and the Join Now pill with weight 0.3. That gives roughly
 * 77% and 23% of the row's width after its end padding.
 */
@Composable
fun JoinPrompt(str: String) {
    Row(
        modifier = Modifier
            .padding(top = 14.dp, end = 10.dp, bottom = 14.dp)
            .fillMaxWidth()
            .indication(
                MutableInteractionSource(),
                ripple(color = colorResource(R.color.blue_strip_color))
            )
            .clickable { }
    ) {
        Text(
            text = str,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp, top = 5.dp, end = 3.dp, bottom = 5.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.white_white),
            fontSize = 15.sp,
            fontFamily = latoBold,
            textAlign = TextAlign.Start
        )
        // The background comes before the padding, so the white rounded pill also covers the 5dp,
        // 9dp and 8dp padding around the text.
        Text(
            text = "Join Now",
            modifier = Modifier
                .weight(0.3f)
                .fillMaxWidth()
                .background(colorResource(R.color.white_white), RoundedCornerShape(5.dp))
                .padding(start = 5.dp, top = 9.dp, end = 5.dp, bottom = 8.dp),
            color = colorResource(R.color.pure_black_only),
            fontSize = 14.sp,
            fontFamily = latoBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Emits a top spacer followed by a bordered column, both straight into the caller's layout: the
 * Column of StatusCard's card for position 9, or MainScreen's Column. The column stacks a
 * certificate image on a yellow strip, a title, a description and a full-width dark button.
 */
@Composable
fun CertificateCard() {
    Spacer(Modifier.padding(top = sectionTopPadding))
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.screen_bg_white), RectangleShape)
            .border(1.dp, colorResource(R.color.yellow_ligh_bg_line), RoundedCornerShape(5.dp))
            .padding(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.yellow_ligh_bg), RoundedCornerShape(6.dp))
                .padding(7.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_certificate), "certificate")
        }
        Text(
            stringResource(R.string.get_your_certificate),
            modifier = Modifier.padding(top = 15.dp),
            color = colorResource(R.color.almost_black),
            fontSize = 18.sp,
            fontFamily = latoBlack,
            textAlign = TextAlign.Center
        )
        Text(
            stringResource(R.string.add_this_course_to_your_link),
            modifier = Modifier.padding(top = 12.dp),
            color = colorResource(R.color.almost_black),
            fontSize = 14.sp,
            fontFamily = latoRegular,
            textAlign = TextAlign.Center
        )
        // A Spacer sized only by padding takes its padding as its size, so this adds 30dp (15dp on
        // each side) between the description and the button.
        Spacer(Modifier.padding(15.dp))
        Text(
            stringResource(R.string.unlock_your_cert),
            modifier = Modifier
                .clickable { }
                .fillMaxWidth()
                .background(colorResource(R.color.black_white), RoundedCornerShape(5.dp))
                .padding(12.dp),
            color = colorResource(R.color.white_black),
            fontSize = 14.sp,
            fontFamily = latoRegular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows an outlined add button when isEnrolled is false, and a price column when the variant is 2.
 * The price column builds its text from SharedPreferences strings. A trailing 20dp spacer always
 * closes the row.
 */
@Composable
fun CourseCountCard(
    isEnrolled: Boolean,
    courseViewModel: CourseViewModeln
) {
    Row(
        Modifier
            .clickable { }
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.screen_bg_white), RectangleShape)
    ) {
        // The second clause also requires !isEnrolled, so the box appears exactly when isEnrolled
        // is false.
        if (!isEnrolled ||
            (courseViewModel.courseDetails.value?.getCourse()?.isAddedToMyCourses() == false && !isEnrolled)
        ) {
            Box(
                Modifier
                    .padding(start = 20.dp, top = 10.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { }
                    .background(Color.White, RoundedCornerShape(3.dp))
                    .border(1.dp, colorResource(R.color.rect_stroke_color), RoundedCornerShape(3.dp))
            ) {
                Text(
                    "ADD TO MY COURSES",
                    modifier = Modifier
                        .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.almost_black),
                    fontSize = primaryTextSize.sp,
                    fontFamily = latoBold,
                    textAlign = TextAlign.Center
                )
            }
        }
        // BottomBar changes the variant only when it leaves composition, so the price column
        // shows while the variant is 2.
        if (AppConstants.bottomBarVariant == 2) {
            Column(
                Modifier
                    .padding(start = 23.dp, top = 12.dp, bottom = 15.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { }
                    .background(Color.White, RoundedCornerShape(3.dp))
                    .border(1.dp, colorResource(R.color.rect_stroke_color), RoundedCornerShape(3.dp)),
                horizontalAlignment = Alignment.Start
            ) {
                // A missing key falls back to "0", giving "For 0+ courses". A stored null would
                // print as "null" inside the template.
                Text(
                    "For ${courseViewModel.defaultPreferences.getString("totalCoursesAvailable", "0")}+ courses",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.almost_black),
                    fontSize = primaryTextSize.sp,
                    fontFamily = latoBold,
                    textAlign = TextAlign.Center
                )
                // The amount is the original price minus the available amount, prefixed by the
                // stored currency string. For example, "1999" and "500" give 1499 after the
                // prefix. toInt throws NumberFormatException on text that is not a plain integer,
                // such as "1999.00".
                Text(
                    "${courseViewModel.defaultPreferences.getString("total_emoney_currency", "")}${
                        (courseViewModel.defaultPreferences.getString("originalPriceBeforeDiscounts", "0")!!.toInt()) -
                                (courseViewModel.defaultPreferences.getString("emoneyAmountAvailable", "0")?.toInt()!!)
                    }",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 13.dp, end = 10.dp, bottom = 13.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.almost_black),
                    fontSize = primaryTextSize.sp,
                    fontFamily = latoBold,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Sized by padding alone, this adds a 20dp square at the end of the row.
        Spacer(Modifier.padding(10.dp))
    }
}

/**
 * Stores the callback globally before composing the screen, so MainScreen and BottomBar can read
 * clickCallback in the same pass. MainScreen goes first and BottomBar second, so the bar is drawn
 * on top of the scrolling content. rememberScrollState here keeps the scroll position across
 * recompositions of this scaffold.
 */
@Composable
fun CourseScaffold(
    courseViewModel: CourseViewModeln,
    clickCallbacks: CourseClickCallback
) {
    clickCallback = clickCallbacks
    Scaffold { paddingValues ->
        Spacer(Modifier.padding(paddingValues))
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.screen_bg_white)
        ) {
            Box(Modifier.fillMaxSize()) {
                MainScreen(courseViewModel, rememberScrollState())
                BottomBar(courseViewModel)
            }
        }
    }
}

/**
 * Chooses a card by position. Position 1 gives a Continue card, 2 gives a plan-expiry row, and 9
 * gives a card holding CertificateCard; any other value draws nothing. Each click wrapper is
 * remembered per onClick, so the same lambda is kept until a different onClick arrives.
 */
@Composable
fun StatusCard(
    completionCount: Int,
    position: Int,
    onClick: () -> Unit
) {
    when (position) {
        1 -> {
            Card(
                modifier = Modifier
                    .padding(start = 10.dp, top = 24.dp, end = 10.dp, bottom = 13.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(color = Color.LightGray),
                        enabled = true,
                        onClickLabel = "p",
                        role = Role.Button,
                        onClick = remember(onClick) { { onClick() } }
                    ),
                shape = RoundedCornerShape(7.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.course_card)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                Text("Continue")
            }
        }
        2 -> {
            // A count of 0 or below hides the row. A count of 5 reads "Your Plan expires in 5
            // Days".
            if (completionCount > 0) {
                Spacer(Modifier.padding(10.dp))
                Row(
                    Modifier
                        .clickable(onClick = remember(onClick) { { onClick() } })
                        .fillMaxWidth()
                        .background(colorResource(R.color.light_red_col), RoundedCornerShape(6.dp))
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.expire_small), "exp",
                        Modifier.padding(start = 2.dp)
                    )
                    Text(
                        "Your Plan expires in $completionCount Days",
                        modifier = Modifier.padding(start = 10.dp),
                        color = colorResource(R.color.black_white),
                        fontSize = 16.sp,
                        fontFamily = latoBlack
                    )
                }
            }
        }
        9 -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(onClick) { { onClick() } }),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.course_card)),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
            ) {
                CertificateCard()
            }
        }
        else -> {
        }
    }
}

/**
 * Lays out a heading, a subtitle and five equally weighted columns, each one fifth of the row's
 * width. Each column shows an unfilled star and a label from Very Bad to Excellent. The positional
 * clickable arguments are interaction source, indication, enabled, click label and role; the first
 * two columns use the default ripple colour and the last three use gray.
 */
@Composable
fun RatingSection() {
    Column(
        modifier = Modifier
            .padding(top = 30.dp)
            .background(colorResource(R.color.white_Card_SIngleSHade), RectangleShape)
            .border(1.dp, colorResource(R.color.grey), RoundedCornerShape(6.5.dp))
            .padding(start = 10.dp, top = 30.dp, end = 10.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.rate_this_course),
            modifier = Modifier.padding(bottom = 10.dp),
            color = colorResource(R.color.almost_black),
            fontSize = 20.sp,
            fontFamily = latoBlack
        )
        Text(
            stringResource(R.string.your_feedback_will_help_us),
            modifier = Modifier.padding(bottom = 10.dp),
            color = colorResource(R.color.almost_black),
            fontSize = 14.sp,
            fontFamily = latoMedium
        )
        Row(Modifier.padding(top = 10.dp)) {
            Column(
                Modifier
                    .weight(1f)
                    .clickable(MutableInteractionSource(), ripple(), true, "p", Role.Button) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_star_non_filled), null, Modifier.size(43.dp))
                Text(
                    "Very Bad",
                    modifier = Modifier.wrapContentSize().padding(top = 6.dp),
                    color = colorResource(R.color.pure_black),
                    fontSize = 13.sp,
                    fontFamily = latoRegular
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .clickable(MutableInteractionSource(), ripple(), true, "p", Role.Button) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_star_non_filled), null, Modifier.size(43.dp))
                Text(
                    "Bad",
                    modifier = Modifier.wrapContentSize().padding(top = 6.dp),
                    color = colorResource(R.color.pure_black),
                    fontSize = 13.sp,
                    fontFamily = latoRegular
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .clickable(
                        MutableInteractionSource(), ripple(color = Color.Gray), true, "p", Role.Button
                    ) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_star_non_filled), null, Modifier.size(43.dp))
                Text(
                    "Average",
                    modifier = Modifier.wrapContentSize().padding(top = 6.dp),
                    color = colorResource(R.color.pure_black),
                    fontSize = 13.sp,
                    fontFamily = latoRegular
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .clickable(
                        MutableInteractionSource(), ripple(color = Color.Gray), true, "p", Role.Button
                    ) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_star_non_filled), null, Modifier.size(43.dp))
                Text(
                    "Good",
                    modifier = Modifier.wrapContentSize().padding(top = 6.dp),
                    color = colorResource(R.color.pure_black),
                    fontSize = 13.sp,
                    fontFamily = latoRegular
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .clickable(
                        MutableInteractionSource(), ripple(color = Color.Gray), true, "p", Role.Button
                    ) { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.ic_star_non_filled), null, Modifier.size(43.dp))
                Text(
                    "Excellent",
                    modifier = Modifier.wrapContentSize().padding(top = 6.dp),
                    color = colorResource(R.color.pure_black),
                    fontSize = 13.sp,
                    fontFamily = latoRegular
                )
            }
        }
    }
}

/**
 * Lays out an option row: icon, label, an optional NEW badge and a trailing arrow. A tap calls
 * onActionItemClick(0, -1, option). The lambda reads the top-level clickCallback when tapped, so
 * it uses whichever callback CourseScaffold stored most recently. remember(option) rebuilds the
 * lambda only when option changes.
 */
@Composable
fun OptionRow(
    enabled: Boolean,
    str: String,
    option: String,
    icon: Painter
) {
    Row(
        modifier = Modifier
            .clickable(onClick = remember(option) { { clickCallback.onActionItemClick(0, -1, option) } })
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(end = 20.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            icon, "icon",
            Modifier.padding(start = 8.dp, top = 11.dp, end = 13.dp, bottom = 11.dp)
        )
        Text(
            str,
            modifier = Modifier.padding(start = 8.dp, top = 11.dp, end = 10.dp, bottom = 11.dp),
            color = colorResource(R.color.almost_black),
            fontSize = 16.sp,
            fontFamily = latoBold,
            letterSpacing = 0.sp
        )
        // The badge is shown when enabled is false. RoundedCornerShape(20) takes a percentage, so
        // its corners curve by 20% of the smaller side.
        if (!enabled) {
            Text(
                "NEW",
                modifier = Modifier
                    .wrapContentSize()
                    .background(colorResource(R.color.light_blue9), RoundedCornerShape(20))
                    .padding(5.dp),
                color = colorResource(R.color.almost_black),
                fontSize = 10.sp,
                fontFamily = latoBlack
            )
        }
        // fillMaxWidth makes the arrow image take the remaining width, and CenterEnd then pins the
        // drawable to the row's right edge.
        Image(
            painterResource(R.drawable.ic_arrow_next_grey), "arr",
            Modifier.padding(5.dp).fillMaxWidth(),
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * Behaves like OptionRow without the NEW badge: same click call, same remembered lambda keyed on
 * option, and a 13dp end padding on the label instead of 10dp.
 */
@Composable
fun ArrowRow(
    str: String,
    option: String,
    icon: Painter
) {
    Row(
        modifier = Modifier
            .clickable(onClick = remember(option) { { clickCallback.onActionItemClick(0, -1, option) } })
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(end = 20.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            icon, "icon",
            Modifier.padding(start = 8.dp, top = 11.dp, end = 13.dp, bottom = 11.dp)
        )
        Text(
            str,
            modifier = Modifier.padding(start = 8.dp, top = 11.dp, end = 13.dp, bottom = 11.dp),
            color = colorResource(R.color.almost_black),
            fontSize = 16.sp,
            fontFamily = latoBold,
            letterSpacing = 0.sp
        )
        Image(
            painterResource(R.drawable.ic_arrow_next_grey), "arr",
            Modifier.padding(5.dp).fillMaxWidth(),
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * Stacks the two strings as a centred 18sp title over a 13sp line, 5dp apart.
 */
@Composable
fun TitleWithSubtitle(
    time: String,
    ref: String
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = time,
            fontSize = 18.sp,
            color = colorResource(R.color.pure_black),
            fontFamily = latoBlack,
            textAlign = TextAlign.Center,
        )
        Text(
            text = ref,
            fontSize = 13.sp,
            color = colorResource(R.color.pure_black),
            fontFamily = latoRegular,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 5.dp)
        )
    }
}

/**
 * Draws a feedback body: a thumb image, two lines of text and two equally weighted buttons,
 * outlined Cancel and filled Okay. The border and 23dp padding are applied after the background
 * and width, so the padding sits inside the border.
 */
@Composable
fun FeedbackDialog() {
    Column(
        Modifier
            .background(colorResource(R.color.dialog_white), RectangleShape)
            .fillMaxWidth()
            .border(
                1.dp, colorResource(R.color.gray_light),
                shape = RoundedCornerShape(4.5.dp)
            ).padding(23.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_rating_submit_like),
            "thumb"
        )
        Text(
            stringResource(R.string.excellent_exclamation), modifier = Modifier.padding(6.dp),
            color = colorResource(R.color.black_white), fontSize = 18.sp,
            fontFamily = latoRegular
        )
        Text(
            stringResource(R.string.thank_you_for_valuable_feedback),
            color = colorResource(R.color.black_white), fontSize = 15.sp,
            fontFamily = latoRegular
        )
        Row(Modifier.padding(10.dp)) {
            Text(
                stringResource(R.string.cancel),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = {})
                    .border(
                        1.dp,
                        colorResource(R.color.gray_light), shape = RoundedCornerShape(3.dp)
                    ).padding(11.dp),
                color = colorResource(R.color.black_white),
                fontSize = 16.sp, fontFamily = latoBold,
                textAlign = TextAlign.Center,
            )
            Text(
                stringResource(R.string.okay_got_it),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = {})
                    .background(
                        colorResource(R.color.blue_white),
                        shape = RoundedCornerShape(3.dp)
                    )
                    .padding(11.dp),
                color = colorResource(R.color.white), fontSize = 16.sp,
                fontFamily = latoBold, textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws a rating prompt body: text, an image and two buttons. The 10dp-padded Spacer between the
 * buttons takes 20dp. Later and Okay Sure each get half of the width left over.
 */
@Composable
fun RatePromptDialog() {
    Column(
        Modifier
            .background(colorResource(R.color.dialog_white), RectangleShape)
            .border(
                1.dp, colorResource(R.color.gray_light),
                shape = RoundedCornerShape(4.5.dp)
            )
            .padding(23.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.five_start_rating_encourage),
            modifier = Modifier.padding(6.dp),
            color = colorResource(R.color.black_white),
            fontSize = 18.sp, fontFamily = latoRegular,
            textAlign = TextAlign.Center
        )
        Image(painterResource(R.drawable.ic_playstore_rating), "thumb")
        Row(Modifier.padding(top = 20.dp)) {
            Text(
                stringResource(R.string.later),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { })
                    .border(
                        1.dp, colorResource(R.color.gray_light),
                        shape = RoundedCornerShape(3.dp)
                    ).padding(11.dp),
                color = colorResource(R.color.black_white),
                fontSize = 16.sp, fontFamily = latoBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.padding(10.dp))
            Text(
                stringResource(R.string.okay_sure),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = {})
                    .background(
                        colorResource(R.color.blue_white),
                        shape = RoundedCornerShape(3.dp)
                    ).padding(11.dp),
                color = colorResource(R.color.white), fontSize = 16.sp,
                fontFamily = latoBold, textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Composes the scrolling body. It shows an optional search bar, the course header, a certificate
 * ad, the status card, a continue-learning strip, subjects and course lists, a study planner
 * toggle, and the closing banners and actions. Each block is gated on view model state read
 * through observeAsState or collectAsState. Placeholder rows stand in while course details are
 * null.
 */
@Composable
fun MainScreen(
    courseViewModel: CourseViewModeln,
    scrollState1: ScrollState
) {
    interactionSource = remember {
        MutableInteractionSource()
    }
    val isLoadingFlag = rememberUpdatedState(courseViewModel.isLoading.observeAsState())
    val selectedTab = rememberUpdatedState(courseViewModel.selectedTab.observeAsState())
    val continueLearning = rememberUpdatedState(courseViewModel.recentChapters.observeAsState())
    val courseDetails = rememberUpdatedState(courseViewModel.courseDetails.observeAsState())
    // position and certificateAvailable come from flows through collectAsState, so their inner
    // values are never null. The certificate value is used directly with ! below.
    val position = rememberUpdatedState(courseViewModel.position.collectAsState())
    val isCertificateUnlocked = rememberUpdatedState(courseViewModel.certificateAvailable.collectAsState())
    val enrolledCount = rememberUpdatedState(courseViewModel.lastUpdatedTime.collectAsState())

    // The Column sits inside a vertical scroll, whose height constraint is unbounded. fillMaxSize
    // therefore fills only the width here, and the height follows the content.
    Box(Modifier.verticalScroll(scrollState1)) {
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.screen_bg_white), RectangleShape)
                .padding(start = screenHorizontalPadding, end = screenHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // While loading is true, this scrolls once, by animation, to 220 pixels each time the
            // branch enters composition. The search bar is composed only during that time.
            if (isLoadingFlag.value.value == true) {
                LaunchedEffect(true) {
                    scrollState1.animateScrollTo(220)
                }
                SearchBar(courseViewModel)
            }
            courseHeader(courseViewModel, clickCallback, enrolledCount.value.value)

            // Null course details count as no certificate, so the ad needs both an available
            // certificate and a locked state.
            val showCertificateAd = courseDetails.value.value?.getCourse()?.isCertificateAvailable() ?: false
            if (showCertificateAd && !isCertificateUnlocked.value.value) {
                // This logs once each time the certificate ad enters composition.
                LaunchedEffect(Unit) {
                    courseViewModel.firebaseAnalytics.logEvent("CourseScr_Get_Certificate_Ad_View", null)
                }
                Row(
                    Modifier
                        .padding(top = 20.dp)
                        .clickable { }
                        .background(colorResource(R.color.yellow_ligh_bg), RoundedCornerShape(5)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val certificationText = stringResource(R.string.get_certification_from_valmerix)
                    // The text joins the resource string, a space and an underlined "Learn more"
                    // span in the hyperlink colour. Each span carries its own size and font.
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = colorResource(R.color.pure_black_only),
                                    fontSize = 14.sp,
                                    fontFamily = latoMedium
                                )
                            ) {
                                append(certificationText)
                            }
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = colorResource(R.color.hyperlink_color),
                                    fontSize = 14.sp,
                                    fontFamily = latoBold,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append("Learn more")
                            }
                        },
                        modifier = Modifier.padding(16.dp),
                        fontFamily = latoRegular,
                        textAlign = TextAlign.Start
                    )
                }
            }

            // A new empty lambda is passed each time, so taps on the card do nothing beyond the
            // ripple.
            StatusCard(courseViewModel.completionCount, position.value.value, { })

            if (continueLearning.value.value != null) {
                // The strip needs a non-empty list and loading exactly true. For example, three
                // recent chapters with loading false draw nothing.
                if ((continueLearning.value.value?.size ?: 0) > 0 && isLoadingFlag.value.value == true) {
                    Text(
                        "Continue Learning",
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 5.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = colorResource(R.color.almost_black),
                        fontSize = 20.sp,
                        fontFamily = latoBlack
                    )
                    LazyRow {
                        // Items are addressed by index, so the !! re-reads the same non-empty list
                        // that passed the size check above.
                        items(continueLearning.value.value?.size ?: 0) { index ->
                            ContinueLearningItem(continueLearning.value.value!![index], index)
                        }
                    }
                }
            }

            // The planner list counts as present only when it is non-null and non-empty. That one
            // test gates the planner course loop, the label of the planner toggle, and the flag
            // handed to each CourseItem.
            val studyPlannerList = rememberUpdatedState(courseViewModel.courseDates.observeAsState())
            if (courseDetails.value.value != null) {
                Spacer(Modifier.padding(bottom = 14.dp))
                // A null subject in the list throws at subject!!. A null loading flag is passed on
                // as false.
                courseDetails.value.value?.getSubjects()?.forEachIndexed { index, subject ->
                    SubjectItem(subject!!, index, isLoadingFlag.value.value ?: false, clickCallback)
                }

                // A fresh empty list is built on each composition and shared by every related
                // CourseItem in this loop. Planner items get their own list.
                val relatedCourseIds = ArrayList<String>()
                // updateCourseInfo runs for each related course on every composition pass that
                // reaches this loop, not once. It runs before that course's CourseItem is
                // composed.
                courseDetails.value.value?.getRelatedCourses()?.forEachIndexed { index, course ->
                    courseViewModel.updateCourseInfo(
                        course!!,
                        courseDetails.value.value!!.getCourse().getCourseId()
                    )
                    CourseItem(
                        course, index, clickCallback, relatedCourseIds,
                        studyPlannerList.value.value != null && studyPlannerList.value.value!!.size != 0
                    )
                }

                val plannerCourseIds = ArrayList<String>()
                if (studyPlannerList.value.value != null && studyPlannerList.value.value!!.size != 0) {
                    courseDetails.value.value?.getPlannerCourses()?.forEachIndexed { index, course ->
                        courseViewModel.updateCourseInfo(
                            course!!,
                            courseDetails.value.value!!.getCourse().getCourseId()
                        )
                        CourseItem(
                            course, index, clickCallback, plannerCourseIds,
                            studyPlannerList.value.value != null && studyPlannerList.value.value!!.size != 0
                        )
                    }
                }

                // The toggle appears only for courses with the study planner enabled. It reads
                // "Turn off" when planner data exists and "Enable" otherwise.
                if (courseDetails.value.value!!.getCourse().isStudyPlannerEnabled()) {
                    if (studyPlannerList.value.value != null && studyPlannerList.value.value!!.size != 0) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 4.dp)
                                .border(1.dp, colorResource(R.color.learn_strock_color), RoundedCornerShape(12))
                                .align(Alignment.CenterHorizontally)
                                .clickable { },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painterResource(R.drawable.ic_turnoff), "unm")
                            Spacer(Modifier.padding(6.dp))
                            Text(
                                "Turn off Study Planner",
                                modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
                                color = colorResource(R.color.black_white),
                                fontSize = 14.sp,
                                fontFamily = latoBold,
                                letterSpacing = 0.sp
                            )
                        }
                    } else {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 4.dp)
                                .border(1.dp, colorResource(R.color.learn_strock_color), RoundedCornerShape(12))
                                .align(Alignment.CenterHorizontally)
                                .clickable { },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painterResource(R.drawable.ic_study_planner2), "unm")
                            Spacer(Modifier.padding(6.dp))
                            Text(
                                "Enable Study Planner",
                                modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
                                color = colorResource(R.color.black_white),
                                fontSize = 14.sp,
                                fontFamily = latoBold,
                                letterSpacing = 0.sp
                            )
                        }
                    }
                }
            } else {
                // Placeholder rows while the course details load
                Spacer(Modifier.padding(bottom = 18.dp))
                // Passes the strings "0 mm" through "9 mm", one per row.
                for (i in 0 until 10) {
                    PlaceholderItem("$i mm")
                }
            }

            // Both the unlock banner and the certificate card need loading to be exactly false, so
            // a null loading flag hides them.
            if (isLoadingFlag.value.value == false) {
                unlockBanner(courseViewModel, clickCallback)
            }
            if (isLoadingFlag.value.value == false) {
                val showCertificateCard = courseDetails.value.value?.getCourse()?.isCertificateAvailable() ?: false
                if (showCertificateCard) {
                    // This is called directly in composition, so it logs on every recomposition
                    // that reaches this line. The LaunchedEffect logs above fire once per entry
                    // instead.
                    courseViewModel.firebaseAnalytics.logEvent("CourseScr_UnlockCertificate_Ad_View", null)
                    CertificateCard()
                }
            }
            Spacer(Modifier.padding(2.dp))
            // A tab not yet emitted is passed as 0.
            courseActions(courseViewModel, selectedTab.value.value ?: 0, clickCallback)
            // Sized by padding alone, this leaves 100dp of blank space at the end of the scrolling
            // column.
            Spacer(Modifier.padding(50.dp))
        }
    }
}

/**
 * Shows a search card 100 ms after the composable enters composition. A tap on the card sends
 * onActionItemClick(0, -1, "searchBar") through the global callback.
 */
@Composable
fun SearchBar(
    courseViewModel: CourseViewModeln
) {
    val showFab = remember {
        mutableStateOf(false)
    }

    LaunchedEffect(Unit) {
        // The state write after the delay triggers a recomposition that adds the card. If
        // SearchBar leaves composition first, the effect is cancelled and the card never appears.
        delay(100L)
        showFab.value = true
    }
    if (showFab.value) {
        // This runs in the composition body, so the event is logged on each recomposition while
        // the card is visible.
        courseViewModel.firebaseAnalytics.logEvent("CourseScr_top_searchBar_view", null)
        Card(
            modifier = Modifier
                .padding(start = 5.dp, top = 30.dp, end = 5.dp)
                .fillMaxWidth()
                .clickable(
                    MutableInteractionSource(), ripple(color = Color.LightGray), true, "p", Role.Button
                ) { clickCallback.onActionItemClick(0, -1, "searchBar") }
                .border(1.dp, colorResource(R.color.grey_view_color), RoundedCornerShape(8.dp))
                .onGloballyPositioned { },
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.screen_bg_white))
        ) {
            SearchBarCard.INSTANCE(this)
        }
    }
}
