package unnamed;

import kotlin.jvm.JvmField;

public final class EmptyResult {
    @NonNull2
    @JvmField
    public final Object value;

    @Override
    @NonNull2
    public String toString() {
        return "Empty[" + this.value + "]";
    }

    public EmptyResult(@NonNull2 Object value) {
        this.value = value;
    }
}
