/*
 * Gives App Startup a WorkManager set up with a default Configuration and returns its singleton;
 * it needs no other initializer, so it can run first.
 */
package com.valmerix

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl

class WorkManagerInitializer : Initializer<WorkManagerImpl> {
    override fun create(context: Context) : WorkManagerImpl{
        Configuration.Builder().build().also {
            WorkManagerImpl.initialize(context, it)
            return WorkManagerImpl.getInstance(context)
        }
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()
}
