package com.valmerix.activity

import androidx.lifecycle.MutableLiveData

/**
 * The app's main navigation: screens that cover it ask for its bottom bar to be shown or hidden
 * through [onAddRemoveBottomBarEvent] (false hides it).
 */
class MainNavActivity {
    companion object {
        @JvmField
        val onAddRemoveBottomBarEvent = MutableLiveData<Boolean>()
    }
}
