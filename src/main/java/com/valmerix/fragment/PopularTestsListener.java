package com.valmerix.fragment;

/**
 * The source of a popular-test row click: it names the recommended-tests screen whose list was
 * tapped, which then opens the test.
 */
public interface PopularTestsListener {
    RecommendedTestFragment getFragment();
}
