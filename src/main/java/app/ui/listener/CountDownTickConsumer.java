/*
 * RxJava consumer run on each tick. It ignores the emitted value, lowers the view's remaining
 * count by one and redraws the text from the new count.
 */
package app.ui.listener;

import com.lanrorex.manage.view.CountDownView;

import io.reactivex.rxjava3.functions.Consumer;

public class CountDownTickConsumer implements Consumer<Long> {
    public final CountDownView countDownView;

    public CountDownTickConsumer(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void accept(Long ignored) {
        // The decrement comes before the text update, so a count of 10 shows 9 after the first
        // tick. Nothing here stops the count at zero.
        CountDownView.setRemaining(countDownView, CountDownView.getRemaining(countDownView) - 1L);
        CountDownView.updateText(countDownView, CountDownView.getRemaining(countDownView));
    }
}
