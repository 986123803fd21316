package com.valmerix.Course.fragments;

/**
 * Hilt entry point of the fragment component.
 */
public interface BaseFragment_Motherr_GeneratedInjector {
    void injectBaseFragment_Motherr(BaseFragment_Motherr baseFragment_Motherr);
}
