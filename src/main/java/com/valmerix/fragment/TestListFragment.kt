package com.valmerix.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.valmerix.callback.ItemClickListener

/**
 * Base of the test-list screens. Their adapters report a tapped test through [TestItemCallback],
 * whose single method makes it usable as a lambda `{ position, view -> ... }`.
 */
open class TestListFragment : Fragment() {

    /** A tap on the test at position; view is the row tapped (null when the call is programmatic). */
    fun interface TestItemCallback : ItemClickListener {
        override fun onItemClick(position: Int, view: View?)
    }
}
