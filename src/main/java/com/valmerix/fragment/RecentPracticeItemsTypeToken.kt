package com.valmerix.fragment

import com.valmerix.datamodels.PracticeItem
import com.google.gson.reflect.TypeToken

/** The Gson type of the cached recent practice items. */
class RecentPracticeItemsTypeToken : TypeToken<java.util.ArrayList<PracticeItem>>()
