package com.valmerix.payment.ui

/**
 * The answer of a fire-and-forget request (the exit-popup feedback) that nobody waits on: the same
 * as SimpleResponseResolver, which ignores both outcomes.
 */
typealias EmptyResponseCallback = com.valmerix.testModule.adapters.SimpleResponseResolver
