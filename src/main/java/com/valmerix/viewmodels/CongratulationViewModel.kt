package com.valmerix.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of the congratulation screen; the screen keeps its state itself, so this holds none.
 */
class CongratulationViewModel : ViewModel()
