package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/** Changes to lists. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Removes and returns the last element. */
    public static <T> T removeLast(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    /** A new list of the elements in random order. */
    public static <T> List<T> shuffled(Iterable<? extends T> elements) {
        List<T> list = CollectionUtils.toList(elements);
        Collections.shuffle(list);
        return list;
    }
}
