package com.valmerix.base

import androidx.lifecycle.ViewModel

/**
 * The view model that BaseFragment binds to its layout.
 */
abstract class BaseViewModel : ViewModel()
