package unnamed;

public final class EmptyResult {
    @NonNull
    @Injected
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
