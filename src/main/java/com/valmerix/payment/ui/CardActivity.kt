/*
 * Shows a card-payment screen built with Compose. onCreate copies a string extra from the
 * launching intent into stripeIntent and then calls setContent, so CardScreen can move that value
 * into its own state on first composition. CardScreen keeps two remembered state values and draws
 * the heading column. It shows an error dialog while the error state holds a message and clears
 * that message on dismissal. The dialog and heading are member composables, reached through the
 * activity reference passed to the companion function.
 */
package com.valmerix.payment.ui

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valmerix.Course.ui.CourseListComposables

class CardActivity: AppCompatActivity() {

    /**
     * Null until onCreate runs, and stays null if the launching intent has no "stripeIntent"
     * extra.
     */
    var stripeIntent: String? = null

    companion object{
        @Composable
        fun CardScreen(activity: CardActivity) {
            // Held with remember, so both values survive recomposition, and assigning either one
            // recomposes CardScreen.
            val clientSecret = remember { mutableStateOf<String?>(null) }
            val errorMessage = remember { mutableStateOf<String?>(null) }

            // Show the message in a dialog until it is dismissed
            errorMessage.value?.let { message ->
                activity.PayButton(message) { errorMessage.value = null }
            }

            // With the constant key Unit, the effect runs once when CardScreen enters composition
            // and not again on recomposition.
            LaunchedEffect(key1 = Unit) {
                clientSecret.value = activity.stripeIntent
            }
            activity.Header()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContent so the field is already filled when the launched effect
        // reads it.
        stripeIntent = intent.getStringExtra("stripeIntent")

        setContent {
            CardScreen(this)
        }
    }

    @Composable
    fun PayButton(text: String, onClick: () -> Unit) {
        AlertDialog(
            onDismissRequest = onClick,
            confirmButton = {
                TextButton(onClick = onClick) {
                    Text(text = "OK")
                }
            },
            title = {
                Text(text = "Error")
            },
            text = {
                Text(text = text)
            }
        )
    }

    @Composable
    fun Header() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Payment with Card",
                color = Color.Black,
                fontFamily = CourseListComposables.latoBold,
                fontSize = 20.sp
            )
            // A Spacer has no size of its own, so padding of 10 dp on every side leaves a 20 dp
            // gap between the two texts.
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = "Stripe",
                color = Color.Black,
                fontFamily = CourseListComposables.latoRegular,
                fontSize = 10.sp,
            )
        }
    }
}
