/*
 * Runs on each subscription to CommonDialog.toObservable, connecting the dialog's events to that
 * subscriber.
 */
package app.dialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * RxJava订阅适配器
 * 将Dialog回调转换为RxJava响应式流
 */
public class DialogOnSubscribe implements ObservableOnSubscribe<DialogResult> {
    public final CommonDialog dialog;

    public DialogOnSubscribe(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<DialogResult> emitter) {
        // The emitter callback is installed before show so no tap arrives without a route;
        // setCallback also needs initView to have run, since it wires the button views.
        this.dialog.setCallback(new DialogCallbackEmitter(this, emitter));
        this.dialog.show();
    }
}
