/*
 * Interface with no members, so implementing it needs no code.
 */
package com.valmerix.ui.activities;

public interface NewCompProfileActivityComponent {
}
