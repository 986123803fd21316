/*
 * Draws a fixed loading skeleton of rounded blocks in the shimmer highlight colour plus a grey
 * arrow, as a singleton composable function object. It reads no state, so every invocation draws
 * the same layout.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valmerix.R

object ShimmerPlaceholder : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Row: image placeholder, a column of two text placeholders, then an arrow
            val modifier = Modifier
            val horizontalPadding = 8.dp
            val verticalPadding = 12.dp
            // Arguments run start, top, end, bottom, giving the row 8 dp on each side and 12 dp
            // above and below.
            val rowModifier = modifier.padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
            val endPadding = 15.dp
            val startPadding = 10.dp
            // Padding comes before the size, so the block itself is 75 by 79 dp while its slot is
            // 100 dp wide (10 + 75 + 15).
            val imageModifier = modifier.padding(start = startPadding, end = endPadding).height(79.dp).width(75.dp)
            val highlightColor = colorResource(R.color.shimmer_highlight_color)
            val cornerRadius = 3.dp
            // The background is applied after the padding, so only the inner block is coloured,
            // with 3 dp rounded corners.
            Box(imageModifier.background(highlightColor, RoundedCornerShape(cornerRadius)))
            val smallPadding = 5.dp
            val columnModifier = modifier.padding(top = 7.dp, bottom = smallPadding)
            Column(columnModifier, horizontalAlignment = Alignment.Start) {
            val titleModifier = modifier.padding(start = startPadding, end = endPadding)
            val lineHeight = 20.dp
            Box(titleModifier.height(lineHeight).width(250.dp).background(highlightColor, RoundedCornerShape(cornerRadius)))
            // The second bar is 100 dp wide against the first's 250 dp, and its 5 dp top padding
            // separates the two lines.
            Box(
                modifier.padding(start = startPadding, top = smallPadding, end = endPadding).height(lineHeight).width(100.dp)
                    .background(highlightColor, RoundedCornerShape(cornerRadius))
            )
            }
            val arrowPainter = painterResource(R.drawable.ic_arrow_next_grey)
            val arrowAlignment = Alignment.Center
            // fillMaxHeight stretches the arrow to the row's height, and Alignment.Center keeps
            // the painter centred within it. "arrow" serves as the content description.
            Image(arrowPainter, "arrow", modifier.fillMaxHeight(1.0f).padding(smallPadding), arrowAlignment)
            }
    }
}
