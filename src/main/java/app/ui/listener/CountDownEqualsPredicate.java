/*
 * RxJava predicate that passes an emitted value only when it equals the count-down view's
 * remaining count, read fresh at each test.
 */
package app.ui.listener;

import com.lanrorex.manage.view.CountDownView;

import io.reactivex.rxjava3.functions.Predicate;

public class CountDownEqualsPredicate implements Predicate<Long> {
    public final CountDownView countDownView;

    public CountDownEqualsPredicate(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public boolean test(Long value) {
        // For example, with remaining 5, a value of 5L passes and 4L is filtered out.
        return value.longValue() == CountDownView.getRemaining(countDownView);
    }
}
