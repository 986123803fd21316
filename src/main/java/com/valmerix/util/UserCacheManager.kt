/*
 * Keeps the signed-in user's profile as Gson JSON in a private preferences file and serves it
 * under many alias names, each of which rereads and reparses the stored string. A save writes the
 * profile to two keys, the current user and a previous-login copy. Clearing removes only the
 * current user, so the previous login survives it. A save may also fetch the Firebase messaging
 * token, throttled by a timestamp in the default preferences. The companion's getInstance provides
 * one shared instance built from the application context.
 */
package com.valmerix.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.preference.PreferenceManager
import com.valmerix.datamodels.UserProfile
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * The lint suppression covers the commit in clearUserData, which writes synchronously while every
 * other write here uses apply.
 */
@SuppressLint("ApplySharedPref")
class UserCacheManager(val context: Context?) {

    @JvmField
    val preferences =
        context!!.getSharedPreferences("com.valmerix.rpscuser_data", Context.MODE_PRIVATE)
    private val gson = GsonBuilder()
        .setLenient()
        .create()

    fun clearUserData() {
        preferences.edit()?.remove("prefs_user_data")?.commit()
    }

    /**
     * Rereads the stored user, drops its items and rewrites both keys. With no user stored, Gson
     * writes the text "null", which getUserData reads back as null.
     */
    fun persistCurrentUser() {
        val userData = this.getUserData()
        userData?.items = null
        preferences.edit()?.putString("prefs_user_data", gson.toJson(userData))?.apply()
        preferences.edit()
            ?.putString("prefs_previous_login",gson.toJson(userData))
            ?.apply()
    }

    fun getUserId(): String {
        return try {
            // A stored user whose id is null throws on the !!, and the catch then returns "", so
            // isLoggedIn reports false for that user.
            if (this.getUserData() != null) {
                this.getUserData()!!.id!!
            } else {
                val cachedData = preferences.getString("prefs_user_data", "")
                val cachedUserData: UserProfile? = if (!TextUtils.isEmpty(cachedData)) gson.fromJson(
                    cachedData,
                    object : TypeToken<UserProfile>() {}.type
                ) else null
                cachedUserData?.id ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getPreviousLogin(): UserProfile? {
        val previousLoginData = preferences.getString("prefs_previous_login", "")
        if (!TextUtils.isEmpty(previousLoginData)) {
            return gson.fromJson(previousLoginData, object : TypeToken<UserProfile>() {}.type)
        }
        return null
    }

    fun getUserData(): UserProfile? {
        val userData = preferences.getString("prefs_user_data", "")
        return if (!TextUtils.isEmpty(userData)) gson.fromJson<Any>(
            userData,
            object : TypeToken<UserProfile>() {}.type
        ) as UserProfile? else null
    }

    /** The session token of the cached profile ("" without one). */
    fun getToken(): String = getUserData()?.getToken() ?: ""

    /**
     * These aliases only forward, so each call reparses the stored JSON.
     */
    fun getUserToken(): String = getToken()

    fun getAuthToken(): String = getToken()

    fun getUserProfile(): UserProfile? = getUserData()

    fun getUser(): UserProfile? = getUserData()

    fun getProfileDetail(): UserProfile? = getUserData()

    /**
     * All three save aliases go through saveUserData, so they share its item carry-over, email
     * check and token fetch.
     */
    fun saveUser(user: UserProfile?) = saveUserData(user)

    fun setUser(user: UserProfile?) = saveUserData(user)

    fun setUserData(user: UserProfile?) = saveUserData(user)

    fun clearUser() = clearUserData()

    fun isSubscribed(): Boolean = getUserData()?.isSubscribed() ?: false

    fun isPaidUser(): Boolean = isSubscribed()

    fun isLoggedIn(): Boolean = getUserId().isNotEmpty()

    fun getUserLongId(): Long {
        // longId is parsed as text: "42" gives 42, while "abc", an absent longId or no stored user
        // gives 0.
        return this.getUserData()?.longId?.toLongOrNull() ?: 0L
    }

    fun getUserName(): String {
        return try {
            this.getUserData()?.name ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hasUserList(): Boolean {
        val userData = this.getUserData()
        return userData != null && userData.users != null && userData.users.size != 0
    }

    fun saveUserData(newUserData: UserProfile?) {
        try {
            val previousUserData = this.getUserData()
            // When the new profile has null or empty items, it takes the stored profile's items: a
            // stored profile with 3 items and a new one with 0 leaves the new one holding those 3.
            if ((newUserData?.items == null || newUserData.items.size == 0) && previousUserData != null && newUserData != null) {
                newUserData.items = previousUserData.items
            }

            // A profile with this one fixed address, compared ignoring case, is stored with its
            // email blanked and enabled set to false.
            if (newUserData != null && "demo.user+22@example.com".equals(newUserData.getEmail(),true)) {
                newUserData.setEmail("")
                newUserData.setEnabled(false)
            }
        } catch (e: NullPointerException) {
            // A NullPointerException in these adjustments ends the save before anything is
            // written.
            Log.e("pp", "error")
            return
        }
        try {
            preferences.edit()?.putString("prefs_user_data", gson.toJson(newUserData))?.apply()
            preferences.edit()
                ?.putString("prefs_previous_login",gson.toJson(newUserData))
                ?.apply()
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
            // The token fetch runs only if more than 86,400,000 ms (24 hours) have passed since
            // update_device_token_hit. A save 3 hours after that time returns here, and a save 25
            // hours after it goes on. With the key absent the default is 0, so the fetch goes on.
            if (System.currentTimeMillis() - defaultSharedPreferences.getLong(
                    "update_device_token_hit",
                    0L
                ) <= 86400000L
            ) return
        } catch (e: NullPointerException) {
            Log.e("pp", "error")
            return
        }

        try {
            // Token fetch errors are ignored; DeviceTokenListener sends a fetched token to the backend.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(DeviceTokenListener(this, newUserData))
        } catch (ignored: Exception) {
        }
    }

    // The same values as Kotlin properties, the form the Kotlin screens read them in.
    val userData: UserProfile?
        @JvmName("readUserData") get() = getUserData()
    val userId: String
        @JvmName("readUserId") get() = getUserId()
    val token: String
        @JvmName("readToken") get() = getToken()
    val authToken: String
        @JvmName("readAuthToken") get() = getAuthToken()
    val userToken: String
        @JvmName("readUserToken") get() = getUserToken()
    val userName: String
        @JvmName("readUserName") get() = getUserName()
    val userLongId: Long
        @JvmName("readUserLongId") get() = getUserLongId()
    val user: UserProfile?
        @JvmName("readUser") get() = getUser()
        // Other names the screens use for the stored user and its subscription state.
    fun getCachedUser(): UserProfile? = getUserData()

    fun token(): String = getToken()

    fun hasActiveSubscription(): Boolean = isSubscribed()

    fun hasSubscription(): Boolean = isSubscribed()

    val isPremiumUser: Boolean
        get() = isSubscribed()

    val isVip: Boolean
        get() = isSubscribed()

    /** The ids of the categories the stored user has enrolled in. */
    fun getEnrolledCategoryIds(): List<String> =
        getUserData()?.getCategories()?.mapNotNull { it.categoryId ?: it.id } ?: emptyList()

    companion object {
        // Together with the null check repeated inside synchronized, @Volatile makes concurrent
        // first calls build only one instance.
        @Volatile
        private var instance: UserCacheManager? = null

        @JvmStatic
        fun get(context: Context?): UserCacheManager = getInstance(context)

        /** The instance already made, if any (for code that holds no context). */
        @JvmStatic
        fun current(): UserCacheManager? = instance

        @JvmStatic
        fun getInstance(context: Context?): UserCacheManager {
            // fails on a null context even when an instance already exists
            context!!
            return instance ?: synchronized(this) {
                // The shared instance keeps the application context and never the passed-in one,
                // so it holds no activity.
                instance ?: UserCacheManager(context.applicationContext).also { instance = it }
            }
        }
    }


    /** The stored user, whose categories are the subscribed ones the documents tab checks. */
    val subscriptionData: UserProfile?
        get() = getUserData()

    /** The user's name, under the form the quiz result asks for it. */
    fun getName(): String = getUserName()

    /** Stores the profile the profile screen received, as saveUserData does. */
    fun saveUserInfo(user: UserProfile?) = saveUserData(user)
    /** Drops the stored user, as on logout. */
    fun clear() = clearUserData()
}
