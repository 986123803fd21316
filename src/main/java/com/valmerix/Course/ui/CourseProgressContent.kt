/*
 * Builds the Compose sections of a course screen, all driven by one shared CourseViewModeln whose
 * LiveData and StateFlow values are observed as State, so every section recomposes when the view
 * model publishes new data. Three list sections render a list source as CourseCard rows, or ten
 * placeholder rows when that source is null or empty. ProgressListSection adds a mark-as-completed
 * toggle and, for view types 0 and 3, embeds TestsSection, which hosts an inflated Android view
 * through AndroidView. ProgressSummary derives a status line and a row of progress figures and
 * colours. CourseDetailsList fills in missing dates on each course from the schedule in
 * courseDates, refreshes each course's status, and renders it. Every scrolling section passes one
 * nested-scroll interop connection to both its outer Box and its inner Column, so the Compose
 * scroll can work with an enclosing View-based scroll parent.
 */
package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.valmerix.Course.CourseViewModeln
import com.valmerix.R
import kotlin.math.roundToInt

/**
 * Renders the pendingCourses list as CourseCard rows in list order, each given its index, and
 * shows placeholder rows until that list has at least one entry.
 */
@Composable
fun ChapterListSection(
    viewType: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln
) {
    // rememberUpdatedState wraps the State returned by observeAsState, so the delegate yields that
    // State object rather than the value, which is why the code below reads .value.
    val isCompleted by rememberUpdatedState(viewModelCoures.isCompletedFlag.observeAsState())
    val pendingCourses by rememberUpdatedState(viewModelCoures.pendingCourses.observeAsState())
    val showProgress by rememberUpdatedState(viewModelCoures.showProgress.observeAsState())
    // The list is null until the LiveData emits, and both null and empty give a count of 0, which
    // selects the placeholder branch.
    val list = pendingCourses.value
    val listCount = list?.size ?: 0
    val isSubscribed by rememberUpdatedState(viewModelCoures.isSubscribed.observeAsState())
    // One connection is created per composition and shared by the Box and the Column, so scroll
    // deltas pass between this Compose content and the hosting View hierarchy.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // rememberScrollState keeps the scroll offset across recompositions, so a list update does not
    // jump back to the top.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .padding(top = 10.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // A null showProgress or isCompleted is passed to each card as false, so cards can
            // render before those LiveData values arrive.
            if (listCount > 0) {
                list?.forEachIndexed { index, item ->
                    CourseCard(
                        viewType,
                        showProgress.value ?: false,
                        item,
                        index,
                        isCompleted.value ?: false,
                        viewModelCoures.getCourseCallback(),
                        viewModelCoures
                    )
                }
            } else {
                // Placeholder rows while the list is empty
                for (i in 0 until 10) {
                    // Each placeholder gets a label built from its loop index, "0 mm" through "9
                    // mm".
                    PlaceholderItem("$i mm")
                }
            }
        }
    }

}

/**
 * Works like ChapterListSection but reads pendingCoursesSnapshot and passes an extra true to each
 * CourseCard, then appends the completion toggle and, when the conditions further down hold,
 * TestsSection.
 */
@Composable
fun ProgressListSection(
    viewType: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln
) {
    val isCompleted by rememberUpdatedState(viewModelCoures.isCompletedFlag.observeAsState())
    // The delegate has the same name as in ChapterListSection, but here it holds
    // pendingCoursesSnapshot, so this section can show a different list from the chapter section.
    val pendingCourses by rememberUpdatedState(viewModelCoures.pendingCoursesSnapshot.observeAsState())
    val showProgress by rememberUpdatedState(viewModelCoures.showProgress.observeAsState())
    val isMarkedCompleted by rememberUpdatedState(viewModelCoures.isMarkedCompleted.observeAsState())
    val progressList = pendingCourses.value
    val progressCount = progressList?.size ?: 0
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // completedCourses is read only for its size, which decides whether TestsSection appears at
    // the bottom; none of its items are drawn here.
    val list2 by rememberUpdatedState(viewModelCoures.completedCourses.observeAsState())
    // completionPercent holds a nullable Float, used both to hide the toggle near 100 and, in
    // ProgressSummary, to pick colours and labels.
    val completion by rememberUpdatedState(viewModelCoures.completionPercent.observeAsState())

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .padding(top = 10.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            if (progressCount > 0) {
                // The trailing true is the only difference between these CourseCard calls and
                // those in the other two list sections.
                progressList?.forEachIndexed { index, item ->
                    CourseCard(
                        viewType,
                        showProgress.value ?: false,
                        item,
                        index,
                        isCompleted.value ?: false,
                        viewModelCoures.getCourseCallback(),
                        viewModelCoures,
                        true
                    )
                }
            } else {
                // Placeholder rows while the list is empty
                for (i in 0 until 10) {
                    PlaceholderItem("$i mm")
                }
            }

            // Mark / unmark the course as completed while it is not fully done
            if (isCompleted.value == true && completion.value != null && completion.value!!.roundToInt() != 100) {
                // The toggle row is built only when isCompleted is true and completion is non-null
                // and does not round to 100; for example, 99.4 rounds to 99 and shows the row,
                // while 99.6 rounds to 100 and hides it.
                val strokeWidth = 1.dp
                // The whole bordered row is the click target; after toggleMarkAsCompleted, the
                // label below changes only when isMarkedCompleted publishes a new value.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 3.dp)
                        .wrapContentHeight()
                        .border(strokeWidth, colorResource(R.color.learn_strock_color), RoundedCornerShape(12))
                        .align(Alignment.CenterHorizontally)
                        .clickable { viewModelCoures.toggleMarkAsCompleted() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When the course is marked, the row shows only the unmark text; otherwise it
                    // shows the unticked icon, a gap and the mark text.
                    if (isMarkedCompleted.value == true) {
                        androidx.compose.material3.Text(
                            modifier = Modifier.padding(vertical = 10.dp),
                            text = "Unmark as completed",
                            color = colorResource(R.color.black_white),
                            fontSize = 14.sp,
                            fontFamily = latoBold
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.tick_unmarked),
                            contentDescription = "unm"
                        )
                        // Padding of 4dp on an empty Spacer makes it 8dp wide, the gap between the
                        // icon and the label.
                        Spacer(Modifier.padding(4.dp))
                        androidx.compose.material3.Text(
                            modifier = Modifier.padding(vertical = 10.dp),
                            text = "Mark as completed",
                            color = colorResource(R.color.black_white),
                            fontSize = 14.sp,
                            fontFamily = latoBold
                        )
                    }
                }
            }

            // TestsSection is added only for view types 0 and 3 and only when completedCourses
            // holds at least one entry; a null list counts as 0.
            if (viewType == 0 || viewType == 3) {
                val listCount2 = list2.value?.size ?: 0
                if (listCount2 >= 1) {
                    TestsSection(inflater, viewModelCoures, viewType)
                }
            }
        }
    }
}

/**
 * Shows a fixed practice header card followed by the list held in isBookmarked, drawn as
 * CourseCard rows, with placeholders when that list is null or empty.
 */
@Composable
fun PracticeSection(
    viewType: Int,
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln
) {
    val isCompleted by rememberUpdatedState(viewModelCoures.isCompletedFlag.observeAsState())
    // Despite the delegate's name, this State holds the isBookmarked LiveData, whose value is used
    // as a list below.
    val pendingCourses by rememberUpdatedState(viewModelCoures.isBookmarked.observeAsState())
    val showProgress by rememberUpdatedState(viewModelCoures.showProgress.observeAsState())
    val scrollState = rememberScrollState()

    val list = pendingCourses.value
    val isLoading by rememberUpdatedState(viewModelCoures.isLoading.observeAsState())
    val isRefreshing by rememberUpdatedState(viewModelCoures.isRefreshing.observeAsState())

    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
    ) {
        // The count is taken from the same list value that is iterated below, so the branch and
        // the loop always agree within one composition.
        val ischange = list?.size ?: 0
        // animateContentSize animates the Column's height when its content changes, for example
        // when the ten placeholders are replaced by the real cards.
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .padding(top = 10.dp, bottom = 100.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The border and the background use the same 5dp rounded shape so the fill stays
            // inside the outline; a click anywhere on the row calls openPractice with this
            // section's view type.
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(1f)
                    .border(
                        1.dp,
                        colorResource(R.color.light_1_blue_dark_grey),
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        color = colorResource(R.color.light_blue_dark_grey),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .clickable { viewModelCoures.openPractice(viewType) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.padding(13.dp)) {
                    androidx.compose.material3.Text(
                        text = "Practice question bank",
                        fontFamily = latoBlack,
                        fontSize = 16.sp,
                        color = colorResource(R.color.black_white)
                    )
                    // The course title is read directly from courseDetails.value, so if the
                    // details or the title are null, string interpolation prints the word null.
                    // The fixed 180dp width makes long titles wrap.
                    androidx.compose.material3.Text(
                        text = "Practice all questions of ${viewModelCoures.courseDetails.value?.getCourse()?.getTitle()}",
                        fontFamily = latoRegular,
                        fontSize = 15.sp,
                        color = colorResource(R.color.black_white),
                        lineHeight = 21.sp,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .width(180.dp)
                    )
                }

                // This Box fills the width left after the text column and pins the Practice label
                // to the end edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(15.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The Practice label is styled as a button but has no click handler of its
                    // own; taps on it reach the row's clickable.
                    androidx.compose.material3.Text(
                        text = "Practice",
                        modifier = Modifier
                            .background(colorResource(R.color.btn_blue), RoundedCornerShape(3.dp))
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        color = colorResource(R.color.white),
                        fontSize = 14.sp,
                        fontFamily = latoBold
                    )
                }
            }

            // Padding of 8dp on an empty Spacer gives a 16dp gap between the header card and the
            // list.
            Spacer(modifier = Modifier.padding(8.dp))
            if (ischange > 0) {
                list?.forEachIndexed { index, item ->
                    CourseCard(
                        viewType,
                        showProgress.value ?: false,
                        item,
                        index,
                        isCompleted.value ?: false,
                        viewModelCoures.getCourseCallback(),
                        viewModelCoures
                    )
                }
            } else {
                // Placeholder rows while the list is empty
                for (i in 0 until 10) {
                    PlaceholderItem("$i mm")
                }
            }
        }
    }
}

// ===== Summary card =====
@Composable
fun ProgressSummary(
    viewModelCoures: CourseViewModeln
) {
    // Shows the status message and, while the search query is at least two characters long, one
    // row of figures: viewed/total items, rounded completion percent, and either tests attempted
    // or a score, with dividers between them.
    val completion by rememberUpdatedState(viewModelCoures.completionPercent.observeAsState())
    val chapterCount by rememberUpdatedState(viewModelCoures.chapterCount.observeAsState())
    val testsCount by rememberUpdatedState(viewModelCoures.testsCount.observeAsState())
    // A null status message is interpolated into the text as the word null; maxLines = 2 cuts
    // longer messages off.
    val status by rememberUpdatedState(viewModelCoures.statusMessage.observeAsState())
    val s by rememberUpdatedState(viewModelCoures.searchQuery.observeAsState())
    // courseDates is kept as the LiveData itself and its .value is read during composition; it
    // only switches the colours between the schedule-less grey and the percentage-based choice.
    val data = viewModelCoures.courseDates
    Column(
        modifier = Modifier
            .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 0.dp)
    ) {
        androidx.compose.material3.Text(
            text = "${status.value}",
            fontFamily = latoBlack,
            fontSize = 20.sp,
            color = colorResource(R.color.almost_black),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 13.dp, end = 13.dp)
                .fillMaxWidth(1f),
            maxLines = 2
        )

        Spacer(modifier = Modifier.padding(8.dp))

        // A null query falls back to length 1, so the row is hidden for null, empty and
        // one-character queries, and shown for two characters or more, such as "ab".
        if ((s.value?.length ?: 1) > 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(24.dp)
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 13.dp, end = 13.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no schedule dates, the text is grey; otherwise it is green only above
                    // 80, so 80.5 is green and exactly 80 is grey, with a null completion counted
                    // as 0.
                    val completedTxtColor =
                        if (data.value.isNullOrEmpty()) colorResource(R.color.gray_text2) else if ((completion.value ?: 0f) > 80f) colorResource(
                            R.color.green_text_percentage
                        ) else colorResource(R.color.gray_text2)
                    val completedTxtColor2 =
                        if (data.value.isNullOrEmpty()) colorResource(R.color.gray_text2) else if ((completion.value ?: 0f) > 80f) colorResource(
                            R.color.green_text_percentage
                        ) else colorResource(R.color.gray_text2)
                    // The score colour truncates loadProgress to an Int before comparing, so 80.9
                    // becomes 80 and stays dark grey, while 81.2 becomes 81 and turns green. When
                    // courseDates holds entries, loadProgress must hold a value.
                    val completedTxtColor3 =
                        if (data.value.isNullOrEmpty()) colorResource(R.color.grey_dark_text) else if (viewModelCoures.loadProgress.value!!.toFloat()
                                .toInt() > 80
                        ) colorResource(
                            R.color.green_text_percentage
                        ) else colorResource(R.color.grey_dark_text)

                    // A null chapter count still shows the viewed/total text, and the total below
                    // counts a missing testsCount or chapterCount as zero.
                    if (chapterCount.value == null || chapterCount.value != 0) {
                        // Viewed chapters plus attempted tests are shown over the sum of test and
                        // chapter counts; for example, 3 viewed and 2 attempted against 4 tests
                        // and 6 chapters gives "5/10". An exact 0f completion selects the
                        // content-viewed wording, while any other value, including null, selects
                        // the done wording.
                        androidx.compose.material3.Text(
                            text = if (viewModelCoures.completionPercent.value == 0f) String.format(
                                "%s/%s " + stringResource(R.string.content_viewed),
                                viewModelCoures.chaptersViewed + viewModelCoures.testsAttempted,
                                (viewModelCoures.testsCount.value ?: 0) + (viewModelCoures.chapterCount.value ?: 0)
                            ) else String.format(
                                "%s/%s " + stringResource(R.string.done),
                                viewModelCoures.chaptersViewed + viewModelCoures.testsAttempted,
                                (viewModelCoures.testsCount.value ?: 0) + (viewModelCoures.chapterCount.value ?: 0)
                            ),
                            fontFamily = latoBold,
                            fontSize = 15.sp,
                            color = completedTxtColor2,
                            modifier = Modifier.padding(start = 5.dp, end = 5.dp)
                        )
                        // A divider follows the count when a score will be shown or when a
                        // completion percent will be shown; both branches draw the same 1dp by
                        // 16dp grey divider.
                        if (viewModelCoures.testsAttempted > 0 && viewModelCoures.loadProgress.value!!.toFloat()
                                .toInt() > 0
                        ) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(16.dp),
                                color = colorResource(R.color.gray_text2)
                            )
                        } else if ((completion.value ?: 0f) > 0.0f) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(16.dp),
                                color = colorResource(R.color.gray_text2)
                            )
                        }
                    }

                    // Completion is rounded half up by roundToInt, so 62.5 shows as 63; a null or
                    // zero completion hides this label and its trailing divider.
                    if ((completion.value ?: 0f) > 0f) {
                        androidx.compose.material3.Text(
                            text = "${completion.value?.roundToInt()}${stringResource(R.string.completed)}",
                            fontFamily = latoBold,
                            fontSize = 15.sp,
                            color = completedTxtColor,
                            modifier = Modifier.padding(start = 5.dp, end = 5.dp)
                        )

                        // This divider uses the same condition as the score label below, so it
                        // only appears when something follows it.
                        if (viewModelCoures.testsAttempted > 0 && viewModelCoures.loadProgress.value!!.toFloat()
                                .toInt() > 0
                        ) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(16.dp),
                                color = colorResource(R.color.grey_dark_text)
                            )
                        }
                    }

                    // Having no braces, this if controls only the Text below. The label appears
                    // only when at least one test was attempted and loadProgress truncates to more
                    // than 0; loadProgress is read only after testsAttempted is checked.
                    if (viewModelCoures.testsAttempted > 0 && viewModelCoures.loadProgress.value!!.toFloat()
                            .toInt() > 0
                    )
                        // An exact 0.0f completion shows attempted over testsCount, and a null
                        // testsCount is printed as null by %s; any other completion, including
                        // null, shows the truncated loadProgress followed by the score suffix.
                        androidx.compose.material3.Text(
                            text = if (completion.value == 0.0f) {
                                String.format(
                                    "%s/%s Tests attempted",
                                    viewModelCoures.testsAttempted, testsCount.value
                                )
                            } else {
                                viewModelCoures.loadProgress.value!!.toFloat()
                                    .toInt().toString() + stringResource(R.string.percScore)
                            },

                            fontFamily = latoBold,
                            fontSize = 15.sp,
                            color = completedTxtColor3,
                            modifier = Modifier.padding(start = 5.dp, end = 5.dp)
                        )

                }

            }
        }
    }
}

/**
 * Lists getCourses when it has entries, otherwise getOtherCourses, otherwise ten placeholders.
 * With a subscription, an empty getCourses list also adds EmptyCourseView below whatever was
 * shown.
 */
@Composable
fun CourseDetailsList(
    viewModelCoures: CourseViewModeln
) {
    val courseDetailsroom by rememberUpdatedState(viewModelCoures.courseDetails.observeAsState())
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // collectAsState is called without an initial value, so hasSubscriptionFlow is a StateFlow and
    // its Boolean value is read directly.
    val hasSubscription by rememberUpdatedState(viewModelCoures.hasSubscriptionFlow.collectAsState())

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            // A null courseDetails, or a getCourses result that is null or empty, falls through to
            // the other-courses branch.
            if (courseDetailsroom.value != null && (courseDetailsroom.value?.getCourses()?.size ?: 0) > 0) {
                courseDetailsroom.value?.getCourses()?.let { list ->

                    val titleList: ArrayList<String> = arrayListOf()

                    // The same titleList instance is passed to every CourseItem in this pass and
                    // is created again, empty, on each recomposition.
                    list.forEachIndexed { index, item ->
                        if (item.getStartDate() == "" && viewModelCoures.courseDates.value != null) {
                            // Take the dates from the first matching schedule entry
                            for (ii in viewModelCoures.courseDates.value!!) {
                                // Schedule entries are matched by course id, and the break below
                                // keeps only the first match, so duplicate ids in courseDates have
                                // no effect past the first.
                                if (ii.getCourseId() == item.getCourseId()) {
                                    // The formatted dates and raw dates are written back onto the
                                    // item object, so when the schedule's start date is not empty,
                                    // later recompositions find a start date and skip this lookup.
                                    item.setFormattedStartDate(
                                        CourseViewModeln.formatDate(
                                            ii.getStartDate()
                                        )
                                    )
                                    item.setFormattedEndDate(
                                        CourseViewModeln.formatDate(
                                            ii.getEndDate()
                                        )
                                    )
                                    item.setStartDate(
                                        ii.getStartDate()
                                    )
                                    item.setEndDate(
                                        ii.getEndDate()
                                    )
                                    break
                                }
                            }
                        }
                        viewModelCoures.currentDate()
                        // The status is recomputed from the current date during every composition
                        // of this list, not only when the data changes.
                        viewModelCoures.updateCourseStatus(item, viewModelCoures.currentDate())
                        // The item records its index in the list as it is shown, so the
                        // other-courses branch numbers its items from 0 as well.
                        item.setPosition(index)
                        // The last argument is true only when courseDates is non-null and holds at
                        // least one entry.
                        CourseItem(
                            item,
                            index,
                            viewModelCoures.getCourseCallback(),
                            titleList,
                            viewModelCoures.courseDates.value != null && viewModelCoures.courseDates.value!!.size != 0
                        )
                    }
                }
            } else if (courseDetailsroom.value != null && (courseDetailsroom.value?.getOtherCourses()?.size ?: 0) > 0) {
                // Applies the same date fill-in, status update, position and rendering as the
                // branch above, to the other-courses list.
                courseDetailsroom.value?.getOtherCourses()?.let { list ->

                    val titleList: ArrayList<String> = arrayListOf()

                    list.forEachIndexed { index, item ->
                        if (item.getStartDate() == "" && viewModelCoures.courseDates.value != null) {
                            // Take the dates from the first matching schedule entry
                            for (ii in viewModelCoures.courseDates.value!!) {
                                if (ii.getCourseId() == item.getCourseId()) {
                                    item.setFormattedStartDate(
                                        CourseViewModeln.formatDate(
                                            ii.getStartDate()
                                        )
                                    )
                                    item.setFormattedEndDate(
                                        CourseViewModeln.formatDate(
                                            ii.getEndDate()
                                        )
                                    )
                                    item.setStartDate(
                                        ii.getStartDate()
                                    )
                                    item.setEndDate(
                                        ii.getEndDate()
                                    )
                                    break
                                }
                            }
                        }
                        viewModelCoures.currentDate()
                        viewModelCoures.updateCourseStatus(item, viewModelCoures.currentDate())
                        item.setPosition(index)
                        CourseItem(
                            item,
                            index,
                            viewModelCoures.getCourseCallback(),
                            titleList,
                            viewModelCoures.courseDates.value != null && viewModelCoures.courseDates.value!!.size != 0
                        )

                    }


                }

            } else {
                // Placeholder rows while the list is empty
                for (i in 0 until 10) {
                    PlaceholderItem("$i mm")
                }
            }
            // EmptyCourseView needs getCourses to be an empty list, not null, so a null
            // courseDetails never shows it.
            if (hasSubscription.value) {
                if (courseDetailsroom.value?.getCourses()?.size == 0) {
                    EmptyCourseView(
                        viewModelCoures.getCourseCallback()
                    )
                }
            }
        }
    }
}

/**
 * Hosts a view built by CourseCardFactory inside Compose; position is observed from a StateFlow,
 * and its State object, not just its current value, is handed to the factory.
 */
@Composable
fun TestsSection(
    inflater: LayoutInflater,
    viewModelCoures: CourseViewModeln,
    viewType: Int
) {
    val position by rememberUpdatedState(viewModelCoures.position.collectAsState())
    // Both branches make the same call but sit at different points in the composition, so when
    // position moves between 0 and a positive value, Compose discards one AndroidView and creates
    // the other, which runs the factory again.
    if (position.value > 0) {
        // AndroidView runs the factory only when it creates its view, so later changes to position
        // reach that view only through the State object it was given.
        AndroidView(
            factory = { context ->
                CourseCardFactory(inflater, viewModelCoures, viewType, position)(context)
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 30.dp, bottom = 50.dp)
        )
    } else {
        AndroidView(
            factory = { context ->
                CourseCardFactory(inflater, viewModelCoures, viewType, position)(context) // the fuller form: CourseItemBinder reads views this binding holds under other types
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 30.dp, bottom = 50.dp)
        )
    }

}
