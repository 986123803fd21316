/*
 * Marker interface with no members; HiltApplicationBase casts its generated component to this
 * type.
 */
package com.valmerix;

public interface ApplicationComponent {
}
