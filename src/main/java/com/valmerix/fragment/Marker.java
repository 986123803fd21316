/*
 * An empty interface that declares no methods.
 */
package com.valmerix.fragment;

public interface Marker {

}
