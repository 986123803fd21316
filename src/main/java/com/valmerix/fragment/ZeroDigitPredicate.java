package com.valmerix.fragment;

import java.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

/**
 * Matches only the character code of '0'. The default and, negate and or methods are routed
 * through the desugared helper so they also work on platforms lacking interface default methods.
 */
public final class ZeroDigitPredicate implements java.util.function.IntPredicate {
    @Override // java.util.function.IntPredicate
    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$and(this, intPredicate);
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate negate() {
        return IntPredicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$or(this, intPredicate);
    }

    // 48 is the character code of '0'
    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        return i == 48;
    }
}
