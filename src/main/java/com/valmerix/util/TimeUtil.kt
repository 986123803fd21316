package com.valmerix.util

/** The app's date and time helper under the name the course search screen imports it by. */
typealias TimeUtil = DateUtils
