package unnamed;

import org.greenrobot.eventbus.Logger;

import java.util.concurrent.Executor;

/** What a dispatcher needs from its event bus: a thread pool, a logger and the delivery. */
public interface EventHost {
    Executor getExecutor();

    Logger getLogger();

    void dispatch(EventEnvelope envelope);
}
