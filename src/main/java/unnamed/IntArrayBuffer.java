package unnamed;

public final class IntArrayBuffer extends i111iiiii1i<int[]> {
    public final int[] toArray() {
        return llLlLllLlL1llL1lL1(this.data, new int[this.i1iI1iIiIii1i1i()]);
    }

    public final void add(int element) {
        int[] values = this.data;
        int position = this.mmMmMnnmmMmMmmMmmM();
        this.oOOooOoOOoOooOooOO(position + 1);
        values[position] = element;
    }

    public final int[] data;

    @Override
    public int oOoOOooOoOOOoOooOO(int[] array) {
        return array.length;
    }

    public IntArrayBuffer(int initialCapacity) {
        super(initialCapacity);
        this.data = new int[initialCapacity];
    }
}
