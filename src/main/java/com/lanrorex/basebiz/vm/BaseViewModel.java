package com.lanrorex.basebiz.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A view model with one main LiveData and a load state (idle, loading, error). The state is set
 * before mainData is published, so observers read it with isIdle()/isError() in onChanged.
 * Requests made through it are disposed when the model is cleared.
 */
public class BaseViewModel<T> extends ViewModel {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;

    public MutableLiveData<T> mainData = new MutableLiveData<>();
    public volatile int state = STATE_IDLE;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void doLoadData() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isError() {
        return state == STATE_ERROR;
    }

    public void setLoading() {
        state = STATE_LOADING;
    }

    public void setIdle(T data) {
        publish(STATE_IDLE, data);
    }

    public void setError(T data) {
        publish(STATE_ERROR, data);
    }

    private void publish(final int newState, final T data) {
        // On the main thread this runs at once; from another thread it is posted there.
        ThreadUtils.runOnUiThread(() -> {
            state = newState;
            mainData.setValue(data);
        });
    }

    public void dispose() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispose();
    }
}
