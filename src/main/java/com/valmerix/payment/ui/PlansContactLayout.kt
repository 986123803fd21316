package com.valmerix.payment.ui

import com.valmerix.R
import com.valmerix.databinding.PlansContactBinding
import com.valmerix.databinding.PlanspurchasefragmentBinding

/**
 * The plans screen's contact row (an include of layout plans_contact): its button opens the
 * contact-us dialog, and the payment-failed sheet's "contact us" passes its click on to it.
 */
val PlanspurchasefragmentBinding.contactLayout: PlansContactBinding
    get() = PlansContactBinding.bind(root.findViewById(R.id.contactLayout))
