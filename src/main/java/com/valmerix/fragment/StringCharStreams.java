package com.valmerix.fragment;

import java.util.stream.IntStream;
import java.util.stream.IntStream$VivifiedWrapper;

/**
 * Exposes a string's chars as the desugared j$ IntStream type.
 */
public final class StringCharStreams {
    public static IntStream toIntStream(String str) {
        return IntStream$VivifiedWrapper.convert(str.chars());
    }
}
