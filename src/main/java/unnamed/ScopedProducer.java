package unnamed;

public interface ScopedProducer<Q> {
	/**
	 * Registers {@code block} with the target {@code k}.
	 */
	@InternalApi
	public abstract <R> void launch(
			@NonNull2 SelectTarget<? super R> k,
			@NonNull2 BinaryFunction<? super Q, ? super Resumable<? super R>, ? extends Object> block);
}
