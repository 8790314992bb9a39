/*
 * Wraps one non-null value in an immutable holder whose toString renders it as Empty[value].
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.JvmField;

public final class EmptyResult {
    @NonNull
    @JvmField
    public final Object value;

    @Override
    @NonNull
    public String toString() {
        return "Empty[" + this.value + "]";
    }

    public EmptyResult(@NonNull Object value) {
        this.value = value;
    }
}
