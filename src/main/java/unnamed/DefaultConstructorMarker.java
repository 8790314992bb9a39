package unnamed;

/** Marker parameter of the synthetic constructors that Kotlin-compiled code calls with null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
