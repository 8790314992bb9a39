package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Collects a flow, suspending until it is done. */
public interface Collector {
    Object collect(Flow<?> flow, Continuation<? super Unit> cont);
}
