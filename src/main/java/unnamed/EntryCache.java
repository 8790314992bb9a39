/*
 * Caches ExpiringEntry objects by integer key in a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public final class EntryCache {
    public final SparseArray<ExpiringEntry> entries = new SparseArray<>();

    public void clear() {
        entries.clear();
    }

    public ExpiringEntry get(int index) {
        ExpiringEntry entry = entries.get(index);
        // get never returns null: a missing key gets a new entry built with Long.MAX_VALUE and
        // stored, so later calls return that same object.
        if (entry == null) {
            entry = new ExpiringEntry(Long.MAX_VALUE);
            entries.put(index, entry);
        }
        return entry;
    }
}
