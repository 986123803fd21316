package com.valmerix.util

import com.google.gson.reflect.TypeToken

/** The Gson type of a stored list of ids (List<String?>). */
class PracticeInCorrectUtilGetUniqueListTypeClosure : TypeToken<List<String?>>()
