package com.valmerix.util

import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.UserProfile

/** The Gson type of the cached user profile. */
class UserProfileTypeToken : TypeToken<UserProfile>()
