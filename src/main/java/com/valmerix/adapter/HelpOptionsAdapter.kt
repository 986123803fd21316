package com.valmerix.adapter

import android.app.Activity
import android.widget.ArrayAdapter

/** The "need help?" options of the plans screen (PlansPurchaseFragment), one text row each. */
class HelpOptionsAdapter(activity: Activity, options: ArrayList<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options)
