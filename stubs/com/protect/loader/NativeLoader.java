/*
 * Stand-in for the native loader of a code-protection shell (com.protect.loader.NativeLoader): its library can't be had, so
 * this loads nothing and registers nothing; the native methods of its callers stay unbound and throw
 * UnsatisfiedLinkError if called.
 */
package com.protect.loader;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void load(int index) {
    }
}
