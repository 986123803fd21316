package com.valmerix.fragment

/**
 * The profile screen's test-chart source: DualObserver of kind 0 draws the test results it is
 * handed into [owner]'s accuracy and percentage charts.
 */
class TestChartsLoader(@JvmField val owner: ProfileAnalysisFragment)
