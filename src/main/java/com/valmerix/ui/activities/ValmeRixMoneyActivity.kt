package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.valmerix.R

/**
 * The user's ValmeRix money (the purchases screen opens it): the balance the profile and plans
 * screens last stored ("total_emoney").
 */
class ValmeRixMoneyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valmerix_money)
        val balance = PreferenceManager.getDefaultSharedPreferences(this).getString("total_emoney", "0")
        findViewById<TextView>(R.id.tvMoneyBalance).text = if (balance.isNullOrEmpty()) "0" else balance
    }
}
