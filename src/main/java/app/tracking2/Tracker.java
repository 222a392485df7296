package app.tracking2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chainable tracker; message, tag and throwable each return a tracker for further calls.
 */
public interface Tracker {
	void close();

	void flush();

	@NotNull
	Tracker message(@Nullable String message);

	@NotNull
	Tracker tag(@Nullable String tag);

	@NotNull
	Tracker throwable(@Nullable Throwable throwable);
}
