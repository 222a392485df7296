/*
 * Holds a reference-counting subscription whose inner subscriptions each keep their unsubscribed
 * state in an atomic integer, 0 meaning active and nonzero meaning unsubscribed.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

public final class RefCountSubscription implements Subscription {

    public static final class InnerSubscription extends AtomicInteger implements Subscription {

        private static final long serialVersionUID = 7005765588239987643L;

        public RefCountSubscription parent;

        public InnerSubscription(RefCountSubscription refCountSubscription) {
        }

        @Override
        public boolean isUnsubscribed() {
            return get() != 0;
        }

        @Override
        public void unsubscribe() {
            // The compare-and-set from 0 to 1 lets only the first of repeated or concurrent calls
            // clear parent.
            if (compareAndSet(0, 1)) {
                parent = null;
            }
        }
    }
}
