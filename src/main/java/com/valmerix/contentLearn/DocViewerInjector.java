/*
 * Marker interface with no members; Hilt_DocViewerActivity casts the result of
 * generatedComponent() to this type.
 */
package com.valmerix.contentLearn;

public interface DocViewerInjector {
}
