package com.valmerix.adapter

/** The profile analysis's insight lists (ProfileAnalysisFragment) are UserInfoListAdapter's bulleted lines. */
typealias InsightsAdapter = UserInfoListAdapter
