/*
 * Final class with no members; it declares nothing beyond its name.
 */
package unnamed;

public final class MarkerHelper {
}
