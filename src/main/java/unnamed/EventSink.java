package unnamed;

/** Takes an event for one subscription and delivers it later. */
public interface EventSink {
    void enqueue(EventMessage eventName, Object event);
}
