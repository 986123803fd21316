package com.valmerix.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of the edit-profile screen; the screen keeps its state itself, so this holds none.
 */
class EditProfileViewModel : ViewModel()
