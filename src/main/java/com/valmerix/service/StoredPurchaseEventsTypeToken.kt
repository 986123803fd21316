package com.valmerix.service

import android.os.Bundle
import com.google.gson.reflect.TypeToken

/** The Gson type of the stored purchase transactions (transaction id -> event bundle). */
class StoredPurchaseEventsTypeToken : TypeToken<LinkedHashMap<String, Bundle?>>()
