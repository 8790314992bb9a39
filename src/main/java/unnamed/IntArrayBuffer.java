/*
 * Int-specialised GrowableArray whose storage is a final array allocated at the requested initial
 * capacity; toArray copies into a fresh array sized to capacity().
 */
package unnamed;

public final class IntArrayBuffer extends GrowableArray<int[]> {
    public final int[] toArray() {
        return copyInto(this.data, new int[this.capacity()]);
    }

    public final void add(int element) {
        int[] values = this.data;
        int position = this.size();
        this.ensureCapacity(position + 1);
        values[position] = element;
    }

    public final int[] data;

    @Override
    public int arrayLength(int[] array) {
        return array.length;
    }

    public IntArrayBuffer(int initialCapacity) {
        super(initialCapacity);
        this.data = new int[initialCapacity];
    }
}
