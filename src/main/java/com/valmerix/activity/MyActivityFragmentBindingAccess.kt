package com.valmerix.activity

import com.valmerix.databinding.FragmentDiscussTabBinding
import com.valmerix.fragment.MyActivityFragment

/**
 * The activity tab's binding under the getter name its scroll listener (DispatchingListener)
 * calls; Kotlin offers the inherited binding only as a property.
 */
fun MyActivityFragment.getBinding(): FragmentDiscussTabBinding = binding
