/*
 * Wraps a Kotlin (Any?) -> Boolean function as a java.util.function.Predicate. test hands the
 * value to that function, and negate, and and or use the interface defaults, which call back into
 * test.
 */
package com.valmerix.activity

import java.util.function.Predicate

/**
 * Exposes a Kotlin function as a [java.util.function.Predicate].
 */
class FunctionPredicate(
  val function: (Any?) -> Boolean,
  val kind: Int
) : Predicate<Any?> {

  override fun negate(): Predicate<Any?> {
    return if (kind != 0) super.negate() else super.negate()
  }

  override fun or(predicate: Predicate<in Any?>): Predicate<Any?> {
    return super.or(predicate)
  }

  override fun test(value: Any?): Boolean {
    return if (kind != 0) function(value) else function(value)
  }

  override fun and(predicate: Predicate<in Any?>): Predicate<Any?> {
    return super.and(predicate)
  }
}
