/*
 * Declares a final class that carries no state or behavior.
 */
package unnamed;

public final class EmptyHolderB {
}
