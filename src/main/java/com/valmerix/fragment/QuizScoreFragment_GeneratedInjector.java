package com.valmerix.fragment;

/**
 * Hilt entry point of the fragment component; nothing is injected through it.
 */
public interface QuizScoreFragment_GeneratedInjector {
}
