package com.valmerix.ui;

/**
 * Hilt entry point of the fragment component; nothing is injected through it.
 */
public interface AnalysisFragNewKotComponent {
}
