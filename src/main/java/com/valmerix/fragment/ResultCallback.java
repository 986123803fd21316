/*
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
package com.valmerix.fragment;

public interface ResultCallback {
}
