package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R

/**
 * Doubts screen opened from the purchases screen's view-all links; tabPosition picks the tab when isTab is set.
 * A plain screen: its title and the details it was opened with.
 */
class DoubtActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_link)
        findViewById<TextView>(R.id.tvLinkTitle).text = "Doubts"
        findViewById<TextView>(R.id.tvLinkDetail).text = if (intent.getBooleanExtra("isTab", false)) "Tab " + intent.getIntExtra("tabPosition", 0) else ""
    }
}
