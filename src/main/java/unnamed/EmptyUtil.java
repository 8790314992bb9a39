/*
 * Empty final class; nothing in it can be called or read.
 */
package unnamed;

public final class EmptyUtil {}
