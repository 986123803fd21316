package com.valmerix.Course.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valmerix.R

/** Fonts of the course lists, shared with the other Compose screens. */
object CourseListComposables {
    val latoRegular = FontFamily(Font(R.font.lato_regular, FontWeight.Normal))
    val latoBold = FontFamily(Font(R.font.lato_bold, FontWeight.Bold))
    val latoBlack = FontFamily(Font(R.font.lato_black, FontWeight.Black))
    val latoMedium = FontFamily(Font(R.font.lato_medium, FontWeight.Medium))
    val interBold = FontFamily(Font(R.font.inter_bold, FontWeight.Bold))
    val interSemiBold = FontFamily(Font(R.font.inter_semibold, FontWeight.SemiBold))
}

val latoRegular = CourseListComposables.latoRegular
val latoBold = CourseListComposables.latoBold
val latoBlack = CourseListComposables.latoBlack
val latoMedium = CourseListComposables.latoMedium
val interBold = CourseListComposables.interBold
val interSemiBold = CourseListComposables.interSemiBold

/** Text of a course card's title and body lines. */
val titleFontFamily = latoBold
const val titleFontSize = 16
val manropeMedium = FontFamily(Font(R.font.manrope_medium, FontWeight.Medium))

/** Student counts, grouped the Indian way (12,34,567). */
val sectionPaddingFormat = android.icu.text.DecimalFormat("##,##,###")

val bodyFontFamily = latoRegular
const val bodyFontSize = 12
const val primaryTextSize = 14

/** Side margins of the course page. */
val screenHorizontalPadding = 12.dp

/** Space above a course page section. */
val sectionTopPadding = 16.dp

/** Height of the separators between a course card's lines. */
val dividerHeight = 12.dp
