/*
 * Builds Retrofit service proxies, each with its own OkHttpClient using caller-supplied connect
 * and read timeouts, a String converter and an RxJava 3 call adapter. In debug builds the client
 * also logs full bodies and exposes traffic to Stetho, which the static initializer sets up once
 * when the class loads.
 */
package app.net;

import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import app.core.AppBootstrap;
import app.net.converter.StringConverterFactory;
import app.net.interceptor.ResponseDecryptInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RetrofitClient {
    /**
     * In milliseconds, so 15 seconds, matching the TimeUnit.MILLISECONDS passed to the builder.
     */
    private static final long DEFAULT_TIMEOUT = 15 * 1000L;
    private static final String DEFAULT_BASE_URL = "https://api.example/";

    static {
        if (AppBootstrap.isDebug()) {
            Stetho.initializeWithDefaults(Utils.getApp());
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        }
    }


    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, DEFAULT_BASE_URL, DEFAULT_TIMEOUT);
    }

    /**
     * 构建retrofit
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, long timeoutMillis) {
        // Every call creates a new client and Retrofit instance, so services share no connection
        // pool or configuration.
        OkHttpClient okHttpClient;


        if (AppBootstrap.isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Application interceptors run in the order they are added, so the logger wraps
            // ResponseDecryptInterceptor and logs the response as that interceptor returns it. The
            // Stetho network interceptor sees the traffic as sent on the wire.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new ResponseDecryptInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        } else {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ResponseDecryptInterceptor())
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new StringConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
