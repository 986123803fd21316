package com.valmerix.adapter

/** The plans screen's FAQ list (PlansPurchaseFragment) is FaqExpandableAdapter. */
typealias FaqListAdapter = FaqExpandableAdapter
