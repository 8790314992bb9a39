package unnamed;

/** The subscription an event is delivered to. */
public final class EventMessage {
    public final String name;

    public EventMessage(String name) {
        this.name = name;
    }
}
