/*
 * Draws a countdown card inside a column. A row splits into a text column and a timer image, and
 * the column stacks a red heading, a line of four fixed "00" time groups labelled Days, Hrs, Min
 * and Sec, and a black "Extend" label. The class is a composable function object over a
 * ColumnScope. Callers use its single INSTANCE rather than constructing it. The card's layout
 * comes from the fresh Row built inside invoke.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.R
import kotlin.jvm.internal.Lambda

public class CountdownCard(arity: Int) : Lambda<Unit>(arity), @Composable (ColumnScope) -> Unit {
  @Composable
  public override operator fun invoke(columnScope: ColumnScope) {
    Row(
      modifier = Modifier.padding(
          start = 13.dp,
          top = 20.dp,
          end = 13.dp,
          bottom = 20.dp,
      ),
    ) {
      // Weight 1 here against 0.5 on the image splits the row's width 2:1 after the 13dp side
      // paddings. On a 326dp card that leaves 300dp, so the text gets 200dp and the image gets
      // 100dp.
      Column(
        modifier = Modifier.weight(1f),
      ) {
        Text(
            text = stringResource(R.string.your_plan_expire_in),
            color = colorResource(R.color.red_title),
            fontSize = 15.sp,
            fontFamily = latoBold,
        )
        // Each group except the last is followed by a colon with 10dp on both sides, so four
        // groups make three separators. Every value is the literal "00", and nothing in this card
        // changes it.
        Row(
          modifier = Modifier,
        ) {
          TitleWithSubtitle("00", "Days")
          Text(
              modifier = Modifier.padding(
                  start = 10.dp,
                  end = 10.dp,
              ),
              text = ":",
              color = colorResource(R.color.pure_black),
              fontSize = 18.sp,
              fontFamily = latoBlack,
              textAlign = TextAlign.Center,
          )
          TitleWithSubtitle("00", "Hrs")
          Text(
              modifier = Modifier.padding(
                  start = 10.dp,
                  end = 10.dp,
              ),
              text = ":",
              color = colorResource(R.color.pure_black),
              fontSize = 18.sp,
              fontFamily = latoBlack,
              textAlign = TextAlign.Center,
          )
          TitleWithSubtitle("00", "Min")
          Text(
              modifier = Modifier.padding(
                  start = 10.dp,
                  end = 10.dp,
              ),
              text = ":",
              color = colorResource(R.color.pure_black),
              fontSize = 18.sp,
              fontFamily = latoBlack,
              textAlign = TextAlign.Center,
          )
          TitleWithSubtitle("00", "Sec")
        }
        // Here padding comes before the background, height and width, so the 26dp top inset sits
        // outside the 38dp box and the label keeps the full box height.
        Text(
            modifier = Modifier
                .padding(top = 26.dp)
                .background(
                    color = colorResource(R.color.pure_black_only),
                    shape = RoundedCornerShape(4.dp),
                )
                .height(38.dp)
                .width(100.dp),
            text = "Extend",
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontFamily = latoBold,
        )
      }
      Image(
          painter = painterResource(R.drawable.ic_timer),
          contentDescription = "timer",
          modifier = Modifier.weight(0.5f),
      )
    }
  }

  public companion object {
    /**
     * JvmField exposes INSTANCE as a plain static field, so Java callers read it without a getter.
     * The class keeps no state of its own, so one instance serves every use.
     */
    @JvmField
    public val INSTANCE: CountdownCard = CountdownCard(3)
  }
}
