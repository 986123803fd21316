package com.valmerix.Course.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The feedback rows under the course options of a course nobody has rated yet. Each tap goes to
 * the course page's click callback under the key its handler reads.
 */

/** First tab: the five rating choices ("Excellent" .. "VeryBad"), or "cancelFeedbak" to skip. */
@Composable
fun num2Ratings() {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp)) {
        Text("How would you rate this course?", fontSize = primaryTextSize.sp, fontFamily = latoBold)
        Row(
            Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            for ((label, key) in listOf(
                "Excellent" to "Excellent", "Good" to "Good", "Average" to "Average",
                "Bad" to "Bad", "Very bad" to "VeryBad"
            )) {
                Text(
                    label, fontSize = bodyFontSize.sp, fontFamily = latoRegular,
                    modifier = Modifier.clickable { clickCallback.onActionItemClick(0, -1, key) }.padding(4.dp)
                )
            }
        }
        Text(
            "Not now", fontSize = bodyFontSize.sp, fontFamily = latoRegular,
            modifier = Modifier.clickable { clickCallback.onActionItemClick(0, -1, "cancelFeedbak") }.padding(4.dp)
        )
    }
}

/** Second tab: asks for a store rating ("okRating"), or "cancelFeedbak" to skip. */
@Composable
fun groupCountryTimezone() {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text("Enjoying the course? Rate us", fontSize = primaryTextSize.sp, fontFamily = latoBold)
        Text(
            "Rate", fontSize = bodyFontSize.sp, fontFamily = latoBold,
            modifier = Modifier.clickable { clickCallback.onActionItemClick(0, -1, "okRating") }.padding(4.dp)
        )
        Text(
            "Not now", fontSize = bodyFontSize.sp, fontFamily = latoRegular,
            modifier = Modifier.clickable { clickCallback.onActionItemClick(0, -1, "cancelFeedbak") }.padding(4.dp)
        )
    }
}

/** Third tab: a topic that is hard to understand can be asked for ("tvRaisedemand"). */
@Composable
fun hardToUnderstandTopics() {
    Text(
        "Finding a topic hard to understand? Ask for more content",
        fontSize = primaryTextSize.sp, fontFamily = latoRegular,
        modifier = Modifier.fillMaxWidth()
            .clickable { clickCallback.onActionItemClick(0, -1, "tvRaisedemand") }
            .padding(horizontal = 12.dp, vertical = 10.dp)
    )
}

/** A row of a lazy course list; a tap opens the item at [index] through [onClick]. */
@Composable
fun ItemCard(item: com.valmerix.datamodels.H0, index: Int, onClick: com.valmerix.Course.callbacks.CourseClickCallback) {
    androidx.compose.material3.Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
            .clickable { onClick.onCourseItemClick(index, -1) }
    ) {
        Text("Item ${index + 1}", fontSize = bodyFontSize.sp, fontFamily = latoRegular, modifier = Modifier.padding(12.dp))
    }
}
