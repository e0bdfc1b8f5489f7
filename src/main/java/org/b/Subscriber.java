package org.b;

import org.reactivestreams.Subscription;

/**
 * Consumer of push-based notifications.
 *
 * @param <T>
 *            the type of items this consumer expects to observe
 */
public interface Subscriber<T> {

    /**
     * Notifies this consumer that it has been attached to a source.
     *
     * @param s the handle associated with the source, never {@code null}
     */
    void onSubscribe(Subscription s);

    /**
     * Provides this consumer with a new item.
     *
     * @param t
     *          the item emitted by the source
     */
    void onNext(T t);

    /**
     * Notifies this consumer that the source has experienced an error condition.
     *
     * @param e
     *          the exception encountered by the source
     */
    void onError(Throwable e);

    /**
     * Notifies this consumer that the source has finished sending notifications.
     */
    void onComplete();
}
