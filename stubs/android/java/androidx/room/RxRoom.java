// Stand-in for androidx.room.RxRoom of room-rxjava2 (Room 2.2 line, not served here), written for
// this project: only createSingle(Callable), as the generated DAO code calls it.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /**
     * A Single that runs the callable on each subscription and emits its result; what the callable
     * throws (EmptyResultSetException for a lookup that finds nothing) ends it with that error.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
