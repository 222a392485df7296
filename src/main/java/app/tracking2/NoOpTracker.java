/*
 * Implements Tracker with no effect: close and flush do nothing, and each setter ignores its
 * argument and returns the same instance, so chained calls still work.
 */
package app.tracking2;

import com.meituan.robust.ChangeQuickRedirect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpTracker implements Tracker {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void close() {
	}

	@Override
	public void flush() {
	}

	@Override
	@NotNull
	public Tracker message(@Nullable String message) {
		return this;
	}

	@Override
	@NotNull
	public Tracker tag(@Nullable String tag) {
		return this;
	}

	@Override
	@NotNull
	public Tracker throwable(@Nullable Throwable throwable) {
		return this;
	}
}
