/*
 * Adapts CommonDialogCallback to an RxJava emitter by sending one DialogResult per event: 2 for
 * confirm, 3 for cancel and 4 for close. It only calls onNext, never onComplete or onError, so the
 * stream stays open after the dialog goes away.
 */
package app.dialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 回调适配器
 * 将CommonDialogCallback转换为RxJava的onNext事件
 */
public class DialogCallbackEmitter implements CommonDialog.CommonDialogCallback {
    public final ObservableEmitter emitter;
    public final DialogOnSubscribe onSubscribe;

    public DialogCallbackEmitter(DialogOnSubscribe dialogOnSubscribe, ObservableEmitter observableEmitter) {
        this.onSubscribe = dialogOnSubscribe;
        this.emitter = observableEmitter;
    }

    @Override
    public void onConfirm() {
        this.emitter.onNext(new DialogResult(this.onSubscribe.dialog, 2));
    }

    @Override
    public void onCancel() {
        this.emitter.onNext(new DialogResult(this.onSubscribe.dialog, 3));
    }

    @Override
    public void onClose() {
        this.emitter.onNext(new DialogResult(this.onSubscribe.dialog, 4));
    }
}
