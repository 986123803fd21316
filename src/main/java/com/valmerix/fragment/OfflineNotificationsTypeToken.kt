package com.valmerix.fragment

import com.valmerix.util.OfflineNotification
import com.google.gson.reflect.TypeToken

/** The Gson type of the cached offline notifications (read back as a list). */
class OfflineNotificationsTypeToken : TypeToken<ArrayList<OfflineNotification>>()
