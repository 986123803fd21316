package com.valmerix.activity;

/**
 * Hilt entry point of the activity component; nothing is injected through it.
 */
public interface TestResultInjector {
}
