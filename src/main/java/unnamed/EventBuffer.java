/*
 * Keeps events in a singly linked list through EventEnvelope.next, with every method synchronized
 * on the buffer.
 */
package unnamed;

/** First-in first-out queue of events; poll waits for one up to a time limit. */
public final class EventBuffer {
    private EventEnvelope head;
    private EventEnvelope tail;

    public synchronized void add(EventEnvelope envelope) {
        if (tail != null) {
            tail.next = envelope;
            tail = envelope;
        } else {
            head = tail = envelope;
        }
        // Wakes every thread waiting in poll.
        notifyAll();
    }

    public synchronized EventEnvelope pollNow() {
        EventEnvelope envelope = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
            // Unlinks the taken envelope so that it holds no reference into the queue.
            envelope.next = null;
        }
        return envelope;
    }

    public synchronized EventEnvelope poll(int maxMillisToWait) throws InterruptedException {
        // Waits at most once: if no event arrived by the time it wakes, pollNow returns null.
        if (head == null) {
            wait(maxMillisToWait);
        }
        return pollNow();
    }
}
