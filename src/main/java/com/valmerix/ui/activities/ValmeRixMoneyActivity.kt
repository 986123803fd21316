package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R

/**
 * The ValmeRix money (wallet) screen, opened from the purchases screen's retry link.
 * A plain screen: its title and the details it was opened with.
 */
class ValmeRixMoneyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_link)
        findViewById<TextView>(R.id.tvLinkTitle).text = "ValmeRix Money"
        findViewById<TextView>(R.id.tvLinkDetail).text = ""
    }
}
