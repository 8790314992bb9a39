package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.selects.SelectInstance;

public interface ScopedProducer<Q> {
	/**
	 * Registers {@code block} with the target {@code k}.
	 */
	@InternalCoroutinesApi
	public abstract <R> void launch(
			@NonNull SelectInstance<? super R> k,
			@NonNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
