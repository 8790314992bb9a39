package unnamed;

/** One queued event with the subscription it goes to. */
public final class EventEnvelope {
    public final EventMessage message;
    public final Object event;
    EventEnvelope next;

    private EventEnvelope(EventMessage message, Object event) {
        this.message = message;
        this.event = event;
    }

    public static EventEnvelope of(EventMessage message, Object event) {
        return new EventEnvelope(message, event);
    }
}
