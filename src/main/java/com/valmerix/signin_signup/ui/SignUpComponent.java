package com.valmerix.signin_signup.ui;

/**
 * Hilt entry point of the activity component; nothing is injected through it.
 */
public interface SignUpComponent {
}
