/*
 * Holds one flag read from the JSON key isPasswordSet, and the no-arg constructor starts it at
 * false, so when Gson parses a response without that key the flag reads as false. Equality, hash
 * and toString depend only on that flag.
 */
package com.valmerix.model;

import com.google.gson.annotations.SerializedName;

public final class PasswordSetResponseModel {
    @SerializedName("isPasswordSet")
    private final boolean isPasswordSet;

    public PasswordSetResponseModel() {
        this.isPasswordSet = false;
    }

    public final boolean isPasswordSet() {
        return this.isPasswordSet;
    }

    @Override
    public final String toString() {
        return "PasswordSetResponseModel(isPasswordSet=" + this.isPasswordSet + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordSetResponseModel)) {
            return false;
        }
        return this.isPasswordSet == ((PasswordSetResponseModel) other).isPasswordSet;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, matching equals, which compares only the flag.
        return this.isPasswordSet ? 1 : 0;
    }
}
