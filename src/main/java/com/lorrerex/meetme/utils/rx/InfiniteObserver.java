package com.lorrerex.meetme.utils.rx;

import rx.Observer;

/**
 * An observer that needs no completion callback; subclasses handle only values and errors.
 */
public abstract class InfiniteObserver<T> implements Observer<T> {
    /**
     * Completion does nothing; values and errors are left to subclasses.
     */
    @Override public void onCompleted() {
    }
}
