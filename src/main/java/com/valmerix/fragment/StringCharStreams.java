package com.valmerix.fragment;

import java.util.stream.IntStream;

/**
 * Exposes a string's chars as an IntStream.
 */
public final class StringCharStreams {
    public static IntStream toIntStream(String str) {
        return str.chars();
    }
}
