/*
 * Draws the plan-expired card: a gradient box holds a row with a text column on the left and an
 * expiry image on the right. The column stacks a red heading, a grey prompt and a black
 * pill-shaped renew button, and all three texts come from string resources. Like the other cards
 * here, the class is a composable function object over a ColumnScope, reached through its
 * INSTANCE.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.R
import kotlin.jvm.internal.Lambda

public class PlanExpiredCard(arity: Int) : Lambda<Unit>(arity), @Composable (ColumnScope) -> Unit {
  @Composable
  public override operator fun invoke(columnScope: ColumnScope) {
    Box(
      modifier = Modifier
          .fillMaxHeight()
          .fillMaxWidth(1f)
          .background(
              brush = Brush.horizontalGradient(
                  colors = listOf(
                      colorResource(R.color.gr2),
                      colorResource(R.color.gr1),
                      colorResource(R.color.gr1),
                  ),
                  startX = 0F,
                  endX = Float.POSITIVE_INFINITY,
                  tileMode = TileMode.Clamp,
              ),
              shape = RoundedCornerShape(4.dp),
          ),
    ) {
      Row(
        modifier = Modifier.padding(
            start = 15.dp,
            top = 15.dp,
            end = 13.dp,
            bottom = 15.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Weight 1 against the image's 0.5 gives this column two thirds of the row's width after
        // the 15dp and 13dp side paddings.
        Column(
          modifier = Modifier.weight(1f),
        ) {
          Text(
              text = stringResource(R.string.your_plan_has_expire),
              color = colorResource(R.color.red_title2),
              fontSize = 17.sp,
              fontFamily = latoBlack,
          )
          // A line height of 18sp on 14sp text adds space between lines when the prompt wraps.
          Text(
              modifier = Modifier.padding(top = 7.dp),
              text = stringResource(R.string.renew_today_for_best_learning),
              color = colorResource(R.color.other_option_color),
              fontSize = 14.sp,
              fontFamily = latoRegular,
              letterSpacing = 0.1.sp,
              lineHeight = 18.sp,
          )
          // Padding comes first, so the 20dp gap stays outside the black background. The box sets
          // no width, so it wraps the label plus its 26dp side paddings; an 80dp label makes a
          // 132dp button.
          Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .background(
                    color = colorResource(R.color.pure_black_only),
                    shape = RoundedCornerShape(5.dp),
                )
                .height(36.dp),
            contentAlignment = Alignment.Center,
          ) {
            Text(
                modifier = Modifier.padding(
                    start = 26.dp,
                    end = 26.dp,
                ),
                text = stringResource(R.string.renew_now),
                color = colorResource(R.color.white_white),
                fontSize = 14.sp,
                fontFamily = latoBold,
                textAlign = TextAlign.Center,
            )
          }
        }
        Image(
            painter = painterResource(R.drawable.ic_plan_expire),
            contentDescription = "timer",
            modifier = Modifier.weight(0.5f).fillMaxHeight(),
        )
      }
    }
  }

  public companion object {
    @JvmField
    public val INSTANCE: PlanExpiredCard = PlanExpiredCard(3)
  }
}
