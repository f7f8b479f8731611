// Host-compat stand-in: Fresco 0.9.0 calls com.android.internal.util.Predicate, which Android 35
// no longer has. This is the one-method interface it expects.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
