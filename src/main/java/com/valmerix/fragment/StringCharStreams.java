package com.valmerix.fragment;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

/**
 * Exposes a string's chars as the desugared j$ IntStream type.
 */
public final class StringCharStreams {
    public static IntStream toIntStream(String str) {
        return IntStream$VivifiedWrapper.convert(str.chars());
    }
}
