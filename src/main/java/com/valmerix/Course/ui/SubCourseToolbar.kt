/*
 * Draws the chapter page's top row from the shared CourseViewModeln, recomposing as its title,
 * completion percent and marked-complete LiveData change. Each value is read through
 * observeAsState, so the row follows the lifecycle of the composition's owner. The check icon does
 * not change state itself; it forwards "markComplete" to the view model's callback and only
 * reflects the result once isMarkedCompleted updates.
 */
package com.valmerix.Course.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.Course.CourseViewModeln
import com.valmerix.R

/**
 * Toolbar of the chapter page: back, the chapter's title and progress, and the mark-complete
 * action (through the page's callback, item "markComplete").
 */
@Composable
fun SubCourseToolbar(viewModel: CourseViewModeln) {
    val context = LocalContext.current
    // Each default covers the null a LiveData holds before its first value: an empty title, 0% and
    // an unmarked check.
    val title = viewModel.titleLiveData.observeAsState().value ?: ""
    val percent = viewModel.completionPercent.observeAsState().value ?: 0f
    val markedCompleted = viewModel.isMarkedCompleted.observeAsState().value ?: false
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Back finishes the host only when the composition's context is an Activity; otherwise the
        // tap does nothing.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, "back",
            Modifier.size(24.dp).clickable { (context as? Activity)?.finish() }
        )
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, fontSize = 16.sp, fontFamily = latoBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // toInt truncates, so 66.9 shows "66% completed".
            Text("${percent.toInt()}% completed", fontSize = 12.sp, fontFamily = latoRegular)
        }
        // The tint is primary once marked and grey otherwise; the tap sends position 0 and
        // subIndex -1 with the item "markComplete".
        Icon(
            Icons.Filled.CheckCircle, "markComplete",
            Modifier.size(24.dp).clickable { viewModel.callback.onItemClick(0, -1, "markComplete") },
            tint = colorResource(if (markedCompleted) R.color.colorPrimary else R.color.grey)
        )
    }
}
