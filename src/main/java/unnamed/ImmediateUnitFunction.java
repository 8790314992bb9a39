package unnamed;

public final class ImmediateUnitFunction implements Collector {
    public static final ImmediateUnitFunction INSTANCE = new ImmediateUnitFunction();

    @Override
    @Nullable
    public Object collect(@NonNull Flow<?> flow, @NonNull Continuation<? super Unit> cont) {
        return Unit.INSTANCE;
    }
}
