/*
 * Float-specific subclass of GrowableArray that supplies the array length to the base class and
 * keeps a float array sized by the constructor argument.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FloatArrayBuffer extends GrowableArray<float[]> {
    @Override
    public int arrayLength(@NonNull float[] floats) {
        return floats.length;
    }

    public FloatArrayBuffer(int max) {
        super(max);
        this.data = new float[max];
    }

    @NonNull
    public final float[] data;

    @NonNull
    public final float[] toArray() {
        // Copies data into a fresh array of capacity() length through the base class's copyInto.
        return this.copyInto(this.data, new float[this.capacity()]);
    }

    public final void add(float value) {
        float[] data = this.data;
        int size = this.size();
        this.ensureCapacity(size + 1);
        data[size] = value;
    }
}
