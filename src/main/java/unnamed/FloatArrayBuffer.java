package unnamed;

public final class FloatArrayBuffer extends GrowableArray<float[]> {
    @Override
    public int arrayLength(@NonNull2 float[] floats) {
        return floats.length;
    }

    public FloatArrayBuffer(int max) {
        super(max);
        this.data = new float[max];
    }

    @NonNull2
    public final float[] data;

    @NonNull2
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
