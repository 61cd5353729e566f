/*
 * Gates the splash chain on the privacy answer: true starts the splash timeout and passes true on,
 * while false ends the chain with an error.
 */
package app.splash;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class AgreementFunction implements Function<Boolean, ObservableSource<Boolean>> {
    public final SplashFragment fragment;

    public AgreementFunction(SplashFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public ObservableSource<Boolean> apply(Boolean aBoolean) {
        if (aBoolean) {
            SplashFragment.callStartDelay(fragment);
            return Observable.just(true);
        }
        // Thrown inside flatMap, this becomes onError with message "disagree", which
        // SplashSubscriber matches to finish the activity.
        throw new RuntimeException("disagree");
    }
}
