/*
 * Defines a chainable tracking record: the message, tag and throwable setters each return a
 * Tracker, while flush and close return nothing.
 */
package app.tracking2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Tracker {
	void close();

	void flush();

	@NotNull
	Tracker message(@Nullable String message);

	@NotNull
	Tracker tag(@Nullable String tag);

	@NotNull
	Tracker throwable(@Nullable Throwable throwable);

	/**
	 * The names the web container's bridge reaches the methods above by.
	 */
	@NotNull
	default Tracker setTitle(@Nullable String title) {
		// Each bridge name only forwards, so an implementation changes both names at once by
		// overriding the base method.
		return message(title);
	}

	@NotNull
	default Tracker setContent(@Nullable String content) {
		return tag(content);
	}

	@NotNull
	default Tracker setThrowable(@Nullable Throwable throwable) {
		return throwable(throwable);
	}

	/**
	 * report is an alias for flush, so overriding flush changes both.
	 */
	default void report() {
		flush();
	}
}
