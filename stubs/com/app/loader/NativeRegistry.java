/*
 * Stand-in for the native loader of a code-protection shell (com.app.loader.NativeRegistry): its library can't be had, so
 * this loads nothing and registers nothing; the native methods of its callers stay unbound and throw
 * UnsatisfiedLinkError if called.
 */
package com.app.loader;

public final class NativeRegistry {
    private NativeRegistry() {
    }

    public static void registerNatives(int index) {
    }
}
