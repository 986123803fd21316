package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R

/**
 * Details of a purchased course (MyPurchasesActivityK): the item's category ids come as extras.
 * A plain screen: its title and the details it was opened with.
 */
class CourseDetailsActivityNew : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_link)
        findViewById<TextView>(R.id.tvLinkTitle).text = "Course details"
        findViewById<TextView>(R.id.tvLinkDetail).text = listOf("catId", "subCatId", "parentCatId", "subCat2Id").mapNotNull { key -> intent.extras?.get(key)?.let { "$key: $it" } }.joinToString("\n")
    }
}
