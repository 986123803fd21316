/*
 * Declares one operation that takes data of type T, a target File and an h options set, and
 * returns a boolean.
 */
package com.bumptech.glide.load;

import java.io.File;

public interface d<T> {
    boolean f(T data, File file, h options);
}
