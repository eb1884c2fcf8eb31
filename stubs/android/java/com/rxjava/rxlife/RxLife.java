/*
 * Stand-in for RxLife (com.rxjava.rxlife, JitPack only, not to be had here), written from its
 * callers: RxLife.as(owner) handed to Observable.as / Single.as binds the stream to the owner's
 * life: what is still running when the owner is destroyed is disposed, so no answer reaches a
 * finished screen.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Single;
import io.reactivex.SingleConverter;
import io.reactivex.subjects.CompletableSubject;

public final class RxLife {

    private RxLife() {
    }

    public static <T> Converter<T> as(LifecycleOwner owner) {
        return new Converter<>(owner);
    }

    /** Converts an Observable or a Single into one that ends when the owner is destroyed. */
    public static final class Converter<T> implements ObservableConverter<T, Observable<T>>, SingleConverter<T, Single<T>> {
        private final CompletableSubject destroyed = CompletableSubject.create();

        Converter(LifecycleOwner owner) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                destroyed.onComplete();
            } else {
                owner.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            destroyed.onComplete();
                        }
                    }
                });
            }
        }

        @Override
        public Observable<T> apply(Observable<T> upstream) {
            return upstream.takeUntil(destroyed.toObservable());
        }

        @Override
        public Single<T> apply(Single<T> upstream) {
            return upstream.takeUntil(destroyed);
        }
    }
}
