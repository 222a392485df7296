/*
 * Supplies fixed one-element iterators of coroutine service implementations in place of
 * service-loader discovery. Each method builds a single-element array, wraps it as a list
 * iterator, and rethrows any construction failure as a ServiceConfigurationError carrying the
 * original cause and message.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Provides fixed service iterators in place of service loader lookups.
 */
public final class ServiceLoaderHelper {

    /**
     * Returns the Android specific exception pre-handler.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Yields exactly one main-dispatcher factory, the Android one, wrapping failures the same way
     * as the exception-handler lookup.
     */
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
