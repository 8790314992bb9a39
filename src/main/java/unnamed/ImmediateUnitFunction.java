package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class ImmediateUnitFunction implements Collector {
    public static final ImmediateUnitFunction INSTANCE = new ImmediateUnitFunction();

    @Override
    @Nullable2
    public Object collect(@NonNull2 Flow<?> flow, @NonNull2 Continuation<? super Unit> cont) {
        return Unit.INSTANCE;
    }
}
