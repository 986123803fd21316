package com.valmerix

/** The application class (manifest: .MyApplication) under the name the NPS card reads its flags by. */
typealias ValmeRixApplication = MyApplication
