package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R

/**
 * Full details of a category the user has not enrolled in (MyPurchasesActivityK): catId and subCatId come as extras.
 * A plain screen: its title and the details it was opened with.
 */
class FullCourseDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_link)
        findViewById<TextView>(R.id.tvLinkTitle).text = "Full course details"
        findViewById<TextView>(R.id.tvLinkDetail).text = intent.getStringExtra("catId") ?: ""
    }
}
