package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R

/**
 * Course screen of an enrolled category (MyPurchasesActivityK): catId, subCatId and catName come as extras.
 * A plain screen: its title and the details it was opened with.
 */
class CourseScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_link)
        findViewById<TextView>(R.id.tvLinkTitle).text = "Course"
        findViewById<TextView>(R.id.tvLinkDetail).text = intent.getStringExtra("catName") ?: ""
    }
}
