package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.selects.SelectInstance;

public interface ScopedProducer<Q> {
	/**
	 * Registers {@code block} with the target {@code k}.
	 */
	@InternalCoroutinesApi
	public abstract <R> void launch(
			@NonNull2 SelectInstance<? super R> k,
			@NonNull2 Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
