package app.callback2;

/**
 * The shared call holder under the name the follow dialog reads; its call factory hands out the
 * Retrofit services of ZZCallHolder.
 */
public final class CallHolder {

    public static final CallHolder shared = new CallHolder();

    public final CallFactory callFactory = new CallFactory();

    private CallHolder() {
    }

    public static final class CallFactory {

        /**
         * The service for the given API interface, made by ZZCallHolder's factory.
         */
        public <T> T getCaller(Class<T> apiClass) {
            return ZZCallHolder.create(apiClass);
        }
    }
}
