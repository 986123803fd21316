package com.valmerix.fragment;


import java.util.function.IntPredicate;

/**
 * Matches only the character code of '0'. The and, negate and or methods are the interface's
 * defaults.
 */
public final class ZeroDigitPredicate implements java.util.function.IntPredicate {
    @Override // java.util.function.IntPredicate
    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate.super.and(intPredicate);
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate.super.or(intPredicate);
    }

    // 48 is the character code of '0'
    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        return i == 48;
    }
}
