/*
 * Base RxJava 3 Observer for API calls that turns each emission and failure into two abstract
 * callbacks. onSubscribe hands the Disposable to the given BaseViewModel. onNext shows the server
 * message for a failed ApiResponse, logs out on code -10001, and then forwards the value to
 * onResult. onError maps the throwable to an ApiException with a numeric code and a localized
 * message, optionally shows it as a toast, and then calls onError(ApiException).
 */
package app.net;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.account.AccountManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bizlib.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络访问Observer
 */
public abstract class ApiObserver<T> implements Observer<T> {
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;
    public final String networkMsg, parseMsg, connectMsg, certMsg, unknownMsg;

    {
        networkMsg = StringUtils.getString(R.string.network_http_error);
        parseMsg = StringUtils.getString(R.string.network_parse_error);
        connectMsg = StringUtils.getString(R.string.network_connect_error);
        certMsg = StringUtils.getString(R.string.network_cert_verify_error);
        unknownMsg = StringUtils.getString(R.string.network_unknown);
    }

    /**
     * 错误时显示Toast
     */
    public boolean showErrorToast = true;

    public BaseViewModel viewModel;

    public ApiObserver(BaseViewModel viewModel) {
        this(viewModel, true);
    }

    /**
     * @param viewModel        维护生命周期
     * @param showErrorToast   错误时是否进行toast
     */
    public ApiObserver(BaseViewModel viewModel, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The reference is cleared after the first hand-over. If the same observer were subscribed
        // again, the later Disposable would not be registered with the view model.
        if (viewModel != null) {
            viewModel.addDisposable(d);
            viewModel = null;
        }
    }

    @Override
    public final void onNext(@NonNull T t) {
        // A failed response is not turned into an error. After the toast and possible logout it
        // still reaches onResult, so subclasses must check isSucceed themselves.
        if (t instanceof ApiResponse) {
            ApiResponse res = (ApiResponse) t;
            if (!res.isSucceed()) {
                if (showErrorToast && ObjectUtils.isNotEmpty(res.getMessage()))
                    ToastUtils.showLong(res.getMessage());

                // -10001 时登出当前账号
                if (res.getCode() == -10001)
                    AccountManager.getInstance().logout();
            }
        }
        onResult(t);
    }

    @Override
    public void onError(@NonNull Throwable t) {
        LogUtils.eTag(ApiDomainHolder.TAG, t);

        Throwable throwable = t;
        Throwable current = t;
        //取异常链中最后一个带有cause的异常
        while (current.getCause() != null) {
            throwable = current;
            current = current.getCause();
        }

        ApiException exception;
        String exceptionMessage;
        // For HttpException the HTTP status becomes the code, for example 404, while the other
        // branches use fixed codes 1000 to 1003. The branches are tested in order, and the first
        // matching type decides.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            exception = new ApiException(throwable, httpException.code());
            exceptionMessage = networkMsg;
        } else if (throwable instanceof ConnectException
                || throwable instanceof ConnectionShutdownException
        ) {   //请求出错的异常
            exception = new ApiException(throwable, 1002);
            exceptionMessage = connectMsg;
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) { //解析错误
            exception = new ApiException(throwable, 1001);
            exceptionMessage = parseMsg;
        } else if (throwable instanceof SSLHandshakeException) { //证书验证失败
            exception = new ApiException(throwable, 1003);
            exceptionMessage = certMsg;
        } else {
            exception = new ApiException(throwable, 1000);
            exceptionMessage = unknownMsg;
        }

        exception.setDisplayMessage(exceptionMessage);

        doOnError(exception);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Subclasses can override this to change or drop the toast, which shows the display message
     * set in onError.
     */
    public void doOnError(@NonNull ApiException e) {
        if (showErrorToast)
            ToastUtils.showLong(e.getDisplayMessage());
        // The static type ApiException selects the abstract onError(ApiException) overload rather
        // than re-entering onError(Throwable).
        onError(e);
    }

    public void showSeverMessage(String message) {

    }

    public abstract void onResult(@NonNull T response);

    public abstract void onError(@NonNull ApiException e);
}
