/*
 * Base observer whose completion and error do nothing; subclasses supply onSubscribe and onNext.
 */
package app.rx;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;

public abstract class NoOpObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

}
