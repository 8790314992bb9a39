package unnamed;

public final class FloatArrayBuffer extends GrowableArray<float[]> {
    @Override
    public int arrayLength(@NotNull float[] floats) {
        return floats.length;
    }

    public FloatArrayBuffer(int max) {
        super(max);
        this.data = new float[max];
    }

    @NotNull
    public final float[] data;

    @NotNull
    public final float[] toArray() {
        return this.copyInto(this.data, new float[this.capacity()]);
    }

    public final void add(float value) {
        float[] data = this.data;
        int size = this.size();
        this.ensureCapacity(size + 1);
        data[size] = value;
    }
}
