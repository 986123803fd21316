package com.valmerix.fragment

import com.valmerix.datamodels.PracticeItem
import com.google.gson.reflect.TypeToken

/** The Gson type of the cached recent practice items. */
class MyActivityFragmentGetPracticeDataPracticeArrayListClosure1x1x1 : TypeToken<java.util.ArrayList<PracticeItem>>()
