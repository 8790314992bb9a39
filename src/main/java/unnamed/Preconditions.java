/*
 * Throws the exceptions that generated Kotlin code expects when a non-null parameter or expression
 * is null, or when a lateinit property is read before it is set. The second name of each pair and
 * the three extra throwUninitialized names only delegate, so the messages are built in one place;
 * areEqual is the null-aware equality test.
 */
package unnamed;

/** Null and initialisation checks that Kotlin-compiled code calls (the Intrinsics of the Kotlin runtime). */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        if (value == null) {
            // The message names the parameter, so a stack trace shows which argument was null.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterIsNotNull(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null; otherwise first's equals
        // decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        // Always throws; the method never returns normally.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitializedPropertyAccess(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
