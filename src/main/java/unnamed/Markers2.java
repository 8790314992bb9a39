/*
 * Groups fifteen empty nested annotation types with no members; none declares a retention policy,
 * so the default class-file retention applies to each of them.
 */
package unnamed;

public class Markers2 {

    public @interface BodyConverter {}

    public @interface Marker2 {}

    public @interface Marker3 {}

    public @interface Marker4 {}

    public @interface Marker5 {}

    public @interface Marker6 {}

    public @interface Marker7 {}

    public @interface Marker8 {}

    public @interface Marker9 {}

    public @interface Marker10 {}

    public @interface Marker11 {}

    public @interface Marker12 {}

    public @interface Marker13 {}

    public @interface Marker14 {}

    public @interface Marker15 {}

}
