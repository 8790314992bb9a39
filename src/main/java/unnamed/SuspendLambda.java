package unnamed;

/**
 * A suspending lambda compiled to a state machine: invokeSuspend runs it up to its next suspension, and
 * resumeWith runs it on from there; when it finishes, its completion is resumed with the result, or with the
 * failure if it threw (with no completion, the failure is thrown on).
 */
@SuppressWarnings("rawtypes")
public abstract class SuspendLambda extends Lambda implements Continuation {
    private final Continuation<Object> completion;

    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity);
        this.completion = completion;
    }

    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            if (completion == null) {
                throw e;
            }
            outcome = kotlin.ResultKt.createFailure(e);
        }
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
