/*
 * Opens JoinNewCourseActivity2 for one category, passing its id as a string, its name, an empty
 * main category name and ISSWITCH set to true.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valmerix.activity.JoinNewCourseActivity2

class CategoryClickListener(private val catId: Int, private val catName: String, private val fragment: LearnFragmentNew) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        val args = Bundle()
        args.putString("catId", catId.toString())
        args.putString("catName", catName)
        args.putString("mainCatName", "")
        args.putBoolean("ISSWITCH", true)
        val intent = Intent(fragment.activity, JoinNewCourseActivity2::class.java)
        intent.putExtras(args)
        fragment.startActivity(intent)
    }

}
