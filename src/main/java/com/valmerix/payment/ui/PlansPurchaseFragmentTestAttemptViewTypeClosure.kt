package com.valmerix.payment.ui

import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.Course

/** Gson type of the cached list of courses with unattempted tests. */
class PlansPurchaseFragmentTestAttemptViewTypeClosure : TypeToken<ArrayList<Course>>()
