/*
 * Draws a search bar row that holds a search icon and a hint text from string resources, centred
 * vertically. Like the cards, it is a composable over a ColumnScope, reached through INSTANCE.
 */
package com.valmerix.Course.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.R
import kotlin.jvm.internal.Lambda

public class SearchBarCard(arity: Int) : Lambda<Unit>(arity), @Composable (ColumnScope) -> Unit {
  @Composable
  public override operator fun invoke(columnScope: ColumnScope) {
    Row(
      modifier = Modifier.padding(
          start = 10.dp,
          top = 14.dp,
          end = 13.dp,
          bottom = 14.dp,
      ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Every child here has a weight, so the icon and hint share the whole padded width in the
      // ratio 0.08 to 0.55. A 300dp row gives the icon about 38dp and the hint about 262dp.
      Image(
          painter = painterResource(R.drawable.ic_search_bigger),
          contentDescription = "icSearch",
          modifier = Modifier.weight(0.08f),
      )
      // The hint is plain text, not an input field, and nothing in this row reacts to taps or
      // typing.
      Text(
          modifier = Modifier.weight(0.55f),
          text = stringResource(R.string.search_any_topic),
          color = colorResource(R.color.brownishgreywhite),
          fontSize = 14.sp,
          fontFamily = latoRegular,
          letterSpacing = 0.sp,
      )
    }
  }

  public companion object {
    @JvmField
    public val INSTANCE: SearchBarCard = SearchBarCard(3)
  }
}
