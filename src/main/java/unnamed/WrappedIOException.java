/*
 * Unchecked carrier for an IOException. ioException always stays the original cause, while
 * addSuppressed attaches later failures to it through ExceptionHelper and records the newest one
 * in lastException.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
	public IOException ioException;
	public IOException lastException;
	public WrappedIOException(IOException cause) {
		super(cause);
		lastException = ioException =cause;
	}
	/** @return the cause of this exception. */
	public IOException getIOException() {
		return ioException;
	}
	public void addSuppressed(IOException e) {
		ExceptionHelper.addSuppressed(ioException,e);
		lastException = e;
	}
	public IOException getLastException() {
		return lastException;
	}
}
