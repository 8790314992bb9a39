/*
 * Drops the leading run of source elements for which the predicate returns true, then yields
 * everything from the first element that fails it onward. Each iterator() call builds a
 * FilteredIterator over a fresh source iterator. That iterator skips lazily on its first hasNext
 * or next, buffers the first kept element, and after that forwards the source unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * Sequence that skips leading elements while the predicate holds and then yields the rest.
 *
 * @param <T> Sequence element type.
 */
public final class FilteredSequence<T> implements Sequence<T> {

    @NonNull
    public final Sequence<T> sequence;

    @NonNull
    public final Function1<T, Boolean> predicate;

    public FilteredSequence(@NonNull Sequence<? extends T> sequence, @NonNull Function1<? super T, Boolean> predicate) {
        Preconditions.checkParameterIsNotNull(sequence, "sequence");
        Preconditions.checkParameterIsNotNull(predicate, "predicate");
        // The wildcard types are narrowed to T by unchecked casts so the iterator can hand source
        // elements back as T.
        this.sequence = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    /**
     * Static accessors through which the inner iterator reaches the outer fields.
     */
    public static final Sequence getSequence(FilteredSequence filteredSequence) {
        return filteredSequence.sequence;
    }

    public static final Function1 getPredicate(FilteredSequence filteredSequence) {
        return filteredSequence.predicate;
    }

    @Override
    @NonNull
    public Iterator<T> iterator() {
        // A new iterator per call, so each traversal starts over from the source's own iterator.
        return new FilteredIterator();
    }

    final class FilteredIterator implements Iterator<T>,KMappedMarker {

        @NonNull
        public final Iterator<T> iterator;

        @Nullable
        public T nextItem;

        // -1: leading elements not skipped yet, 1: nextItem holds the first kept element, 0: pass through
        public int state = -1;

        {
            this.iterator = FilteredSequence.getSequence(FilteredSequence.this).iterator();
        }

        /**
         * Consumes source elements until one fails the predicate, e.g. source [1, 2, 5, 1] with x
         * < 3 skips 1 and 2, buffers 5 and sets state 1; the final 1 later passes through even
         * though it matches.
         */
        public final void computeNext() {
            while (true) {
                // Source ran out while skipping, so state 0 leaves hasNext to report the exhausted
                // source.
                if (!iterator.hasNext()) {
                    state = 0;
                    break;
                }
                T next = iterator.next();
                // An element is kept only when the predicate's result is not true.
                if (((Boolean) getPredicate(FilteredSequence.this).invoke(next)).booleanValue() != true) {
                    this.nextItem = next;
                    state = 1;
                    break;
                }
            }
        }

        public final void setNextItem(@Nullable T t) {
            this.nextItem = t;
        }

        public final void setState(int i) {
            this.state = i;
        }

        public final int getState() {
            return this.state;
        }

        @NonNull
        public final Iterator<T> getIterator() {
            return this.iterator;
        }

        @Nullable
        public final T getNextItem() {
            return this.nextItem;
        }

        @Override
        public boolean hasNext() {
            // Skipping runs at most once, on whichever of hasNext or next is called first.
            if (state == -1) {
                computeNext();
            }
            // Once state is 0 the predicate is never consulted again.
            return state == 1 || iterator.hasNext();
        }

        @Override
        public T next() {
            if (state == -1) {
                computeNext();
            }
            // The buffered element is handed out once, then cleared so the iterator does not keep
            // holding it.
            if (state == 1) {
                T t = nextItem;
                nextItem = null;
                state = 0;
                return t;
            }
            return iterator.next();
        }

        @Override
        public void remove() {
            // Iteration is read-only; removal always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
