/*
 * Gives out requests round-robin, one bitmap at a time, and lowers their counts in the caller's
 * own map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** How many bitmaps of each request are still to make; hands them out in turn. */
public final class BitmapFillQueue {
    public final Map<BitmapRequest, Integer> counts;
    private final List<BitmapRequest> keys;
    private int keyIndex;

    public BitmapFillQueue(Map<BitmapRequest, Integer> counts) {
        this.counts = counts;
        this.keys = new ArrayList<>(counts.keySet());
    }

    public BitmapRequest remove() {
        // With {A:2, B:1} the calls return A, B and A, and each key leaves the list once its count
        // reaches zero.
        BitmapRequest request = keys.get(keyIndex);
        int left = counts.get(request) - 1;
        if (left <= 0) {
            counts.remove(request);
            // The index stays put after a removal because the next key shifts into that slot.
            keys.remove(keyIndex);
        } else {
            counts.put(request, left);
            keyIndex++;
        }
        if (!keys.isEmpty()) {
            // Wrapping the index keeps it inside the shrunken or finished list.
            keyIndex %= keys.size();
        } else {
            keyIndex = 0;
        }
        return request;
    }

    public boolean isEmpty() {
        keys.removeIf(key -> counts.get(key) <= 0);
        return keys.isEmpty();
    }
}
