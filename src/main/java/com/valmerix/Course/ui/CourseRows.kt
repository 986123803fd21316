package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.Course.callbacks.CourseClickCallback
import com.valmerix.R
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseSubject

/** A shimmering row that stands in for a list row while the list loads; [key] names the row. */
@Composable
fun PlaceholderItem(key: String) {
    ShimmerPlaceholder()
}

/**
 * A chapter of the course: its title, progress and, with the study planner on, its planned dates.
 * A tap opens the chapter ("subcourseCard" at [index]).
 */
@Composable
fun CourseItem(
    course: Course,
    index: Int,
    clickCallback: CourseClickCallback,
    courseIds: ArrayList<String>,
    plannerOn: Boolean
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clickable { clickCallback.onActionItemClick(index, -1, "subcourseCard") }
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(course.title ?: "", fontSize = titleFontSize.sp, fontFamily = titleFontFamily, color = colorResource(R.color.almost_black))
            LinearProgressIndicator(
                progress = { (course.progress / 100f).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
            if (plannerOn && course.formattedStartDate != null) {
                Text(
                    "${course.formattedStartDate} - ${course.formattedEndDate ?: ""}",
                    fontSize = bodyFontSize.sp, fontFamily = bodyFontFamily, modifier = Modifier.padding(top = 6.dp)
                )
            }
        }
    }
}

/** Shown when a subscribed course has no chapters yet: a tap searches the course's content. */
@Composable
fun EmptyCourseView(clickCallback: CourseClickCallback) {
    Text(
        stringResource(R.string.no_data_found),
        fontSize = primaryTextSize.sp,
        fontFamily = latoRegular,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clickable { clickCallback.onActionItemClick(0, -1, "tvSearchCourse") }
    )
}

/** A row of the course options: [drawable], then [title]; a tap sends the option's name [tv]. */
@Composable
fun courseOptionItem(title: String, tv: String, drawable: Painter) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { clickCallback.onActionItemClick(0, -1, tv) }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(drawable, title, Modifier.size(24.dp))
        Text(title, fontSize = primaryTextSize.sp, fontFamily = latoRegular, modifier = Modifier.padding(start = 12.dp))
    }
}

/**
 * The certificate option: a completed course ([listener] true) asks for the certificate through
 * [tv]; before that the row only tells how to earn it ("learnMoreCertificate").
 */
@Composable
fun getCertificate(listener: Boolean, title: String, tv: String, drawable: Painter) {
    courseOptionItem(title, if (listener) tv else "learnMoreCertificate", drawable)
}

/** A recently viewed chapter under "Continue Learning"; a tap reopens it ("recentView" at [index]). */
@Composable
fun ContinueLearningItem(chapter: CourseSubject, index: Int) {
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .padding(end = 10.dp)
            .clickable { clickCallback.onActionItemClick(index, -1, "recentView") }
    ) {
        Text(
            chapter.title ?: "",
            fontSize = bodyFontSize.sp, fontFamily = latoBold,
            modifier = Modifier.padding(12.dp)
        )
    }
}

/** A subject of the course with its chapters' progress; a tap opens it ("subcourseCard" at [index]). */
@Composable
fun SubjectItem(subject: Course, index: Int, isLoading: Boolean, clickCallback: CourseClickCallback) {
    CourseItem(subject, index, clickCallback, ArrayList(), false)
}
