/*
 * Holds option values in the keyed store b, indexed by g options, and writes every entry into a
 * MessageDigest. Equality and hash code delegate to b, so two h instances with equal stored
 * entries compare equal. Reads through c fall back to the option's own a field when no value is
 * stored.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class h implements f {
	public final com.bumptech.glide.util.b<g<?>, Object> b = new com.bumptech.glide.util.b<>();

	@Override
	public final void b(MessageDigest messageDigest) {
		// Walks b by index from 0 up to its count c instead of by iterator. For each entry, the
		// option's updater b receives the option's key bytes, the stored value and the digest.
		for (int i = 0; i < this.b.c; ++i) {
			g key = (g) this.b.g(i);
			Object value = this.b.k(i);
			g.b updater = key.b;
			// Key bytes are computed lazily and cached on the option.
			if (key.d_3 == null) {
				key.d_3 = key.c.getBytes(f.a);
			}
			updater.a(key.d_3, value, messageDigest);
		}
	}

	public final <T> T c(g<T> option) {
		// The code checks containsKey rather than testing get for null. A value explicitly stored
		// as null is therefore returned as null rather than replaced by the default a.
		return (this.b.containsKey(option)) ? (T) this.b.get(option) : option.a;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof h) {
			h options = (h) o;
			return this.b.equals(options.b);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.b.hashCode();
	}

	@Override
	public final String toString() {
		return "Options{values=" + this.b + '}';
	}
}
