package com.valmerix.sharedpref

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.facebook.FacebookSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Encrypted preferences are created lazily and asynchronously. Until init finishes, reads return
 * null and writes are dropped, so getInt and putInt wait for it.
 */
object ValmerixSharePref {
        private var masterKeyAlias: String? = null
        private lateinit var masterKey:MasterKey
        @Volatile
        private var prefs:SharedPreferences? = null
        private val initInProgress = AtomicBoolean(false)
        private var initJob: Job? = null

        fun init(context: Context){
                // The keystore and file setup run off the caller thread on Dispatchers.Default, so
                // init returns before prefs is set. A call made while setup is still running
                // returns without starting another.
                if (!initInProgress.compareAndSet(false, true)) return
                initJob = CoroutineScope(Dispatchers.Default).launch {
                        try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        masterKey = MasterKey.Builder(context)
                                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                                .build()
                                        // masterKeyAlias serves only as a marker that the master
                                        // key was built. Below API 23 it stays null and prefs is
                                        // never created.
                                        masterKeyAlias = masterKey.toString()
                                }
                                if (masterKeyAlias != null) {
                                        try {
                                                // A NoSuchFieldError is swallowed, which leaves
                                                // prefs null. Every later call then retries init.
                                                prefs = EncryptedSharedPreferences.create(
                                                        context,
                                                        "ValmerixSharedPref",
                                                        masterKey,
                                                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                                                )
                                        }catch (e:NoSuchFieldError){

                                        }
                                }
                        } catch (ex: Exception) {
                                ex.printStackTrace()
                        } finally {
                                initInProgress.set(false)
                        }
                }
        }

        fun getInt(key:String):Int? {
                if (prefs == null ){
                    try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // This starts initialization and waits for it, so the first
                                    // call reads the stored value, and a key that was never stored
                                    // reads back as 0 once prefs is ready.
                                    init(FacebookSdk.getApplicationContext())
                            }
                    }catch (ex: Exception) {
                            ex.printStackTrace()
                    }
                    runBlocking { initJob?.join() }
                }
                return prefs?.getInt(key , 0)
        }

        fun putInt(value: Int, key:String){
                if (prefs == null ){
                    try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    init(FacebookSdk.getApplicationContext())
                            }
                    }catch (ex: Exception) {
                            ex.printStackTrace()
                    }
                    runBlocking { initJob?.join() }
                }
                // The write is asynchronous through apply(). With prefs null, the value is lost
                // rather than queued.
                prefs?.edit()?.apply{
                        putInt(key,value)
                        apply()
                }
        }
}
