package com.valmerix.adapter

import android.app.Activity
import android.widget.ArrayAdapter

/** The reasons offered in the plans screen's exit popup (PlansPurchaseFragment), one text row each. */
class ExitOptionsAdapter(activity: Activity, options: ArrayList<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options)
