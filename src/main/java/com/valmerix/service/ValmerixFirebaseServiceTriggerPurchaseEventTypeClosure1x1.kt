package com.valmerix.service

import android.os.Bundle
import com.google.gson.reflect.TypeToken

/** The Gson type of the stored purchase transactions (transaction id -> event bundle). */
class ValmerixFirebaseServiceTriggerPurchaseEventTypeClosure1x1 : TypeToken<LinkedHashMap<String, Bundle?>>()
