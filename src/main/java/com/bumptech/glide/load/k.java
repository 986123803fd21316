/*
 * Narrows d to data of type t<T> and adds g, which maps an h options set to a c.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.t;

public interface k<T> extends d<t<T>> {
    c g(h options);
}
