/*
 * Submits a raise-demand request from the course screen's bottom sheet. Each click logs analytics,
 * then requires a selected type radio and a non-blank topic. It maps the selected radio to a
 * numeric demand type and opens SearchResultActivity with the query and the course id. The sheet
 * is dismissed first unless the host is finishing.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast

import com.valmerix.R
import com.valmerix.activity.SearchResultActivity
import com.valmerix.util.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog

class RaiseDemandSubmitListener(
    @JvmField val activity: CourseActivity,
    @JvmField val bundle: Bundle,
    @JvmField val radioGroup: RadioGroup,
    @JvmField val editText: EditText,
    @JvmField val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Raise_Demand_Submit is logged with the constructor bundle on every tap, including taps
        // that fail validation.
        activity.viewModel.firebaseAnalytics.logEvent("Raise_Demand_Submit", bundle)

        // This toast is separate from the check below, so a tap with no type still runs the topic
        // validation.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(activity.hostActivity, "Please select a type", Toast.LENGTH_SHORT).show()
        }
        // requireNotBlank is evaluated first in the condition, so the topic field is validated
        // even when no type is selected.
        if (FormValidator(activity.hostActivity).requireNotBlank(
                editText,
                "Please enter a related topic"
            ) && radioGroup.getCheckedRadioButtonId() != -1
        ) {
            val query = editText.text.toString().trim { it <= ' ' }

            // Demand type mapping: rbDocument gives 1, rbVideo 2 and rbTest 3; any other checked
            // id leaves 0.
            var demandType = if (radioGroup.getCheckedRadioButtonId() == R.id.rbDocument) 1 else 0
            if (radioGroup.getCheckedRadioButtonId() == R.id.rbVideo) demandType = 2
            if (radioGroup.getCheckedRadioButtonId() == R.id.rbTest) demandType = 3

            val intent = Intent(activity, SearchResultActivity::class.java)
            activity.viewModel.firebaseAnalytics.logEvent("CourseScr_improve_raise_demand_click", null)
            val bundle2 = Bundle()
            bundle2.putString("query", query)
            bundle2.putInt("caseAskQ", 3)
            bundle2.putInt("DemandType", demandType)
            bundle2.putString("courseId", activity.viewModel.courseId)
            bundle2.putBoolean(
                "isFromQuestion",
                true
            )
            intent.putExtras(bundle2)
            if (!activity.hostActivity.isFinishing) dialog.dismiss()
            activity.startActivity(intent)
        }
    }
}
