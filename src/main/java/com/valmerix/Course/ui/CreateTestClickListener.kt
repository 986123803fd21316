/*
 * Sends a Create_Test action for position, with sub-tab -1, to the view model's click callback on
 * each click.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln

class CreateTestClickListener(
    private val viewModel: CourseViewModeln,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) = viewModel.clickCallback.onActionItemClick(position, -1, "Create_Test")
}
