/*
 * Copies iterables into new lists and joins elements into text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Copies and text made from collections. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The elements joined with the separator. */
    public static String joinToString(Iterable<?> elements, CharSequence separator) {
        StringBuilder text = new StringBuilder();
        // The separator goes before every element but the first, so no elements give an empty
        // string.
        String next = "";
        for (Object element : elements) {
            // StringBuilder.append prints a null element as "null".
            text.append(next).append(element);
            next = separator.toString();
        }
        return text.toString();
    }

    public static <T> List<T> toMutableList(Collection<? extends T> elements) {
        // This is a new list, so changes to it leave the source collection untouched.
        return new ArrayList<>(elements);
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }

    /** The first count elements (all of them when there are fewer). */
    public static <T> List<T> take(Iterable<? extends T> elements, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            // The check comes before adding, so a count of 0 stops at the first element and no
            // more are read past the limit.
            if (list.size() == count) {
                break;
            }
            list.add(element);
        }
        return list;
    }
}
