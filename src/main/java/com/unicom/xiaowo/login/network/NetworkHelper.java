/*
 * Brings up a cellular route for reaching an authentication host, and tears it down again, through
 * one shared instance. On Lollipop and above, requestNetwork asks ConnectivityManager for a
 * cellular internet network, with a NetworkRequestCallback reporting to the RouteCallback and a
 * NetworkTimeoutThread running alongside it. Below Lollipop it runs a RouteRequestTask on a
 * single-thread executor instead. The fields hold the live manager, callback, timer and executor
 * so that release can undo whichever path ran. The static helpers let other objects reach the
 * timer and the private enableMobileRoute.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile NetworkHelper uniqueInstance;

    public ConnectivityManager connectivityManager = null;
    public ConnectivityManager.NetworkCallback networkCallback = null;

    public volatile NetworkTimeoutThread routeTimeoutThread = null; //< 超时检测线程
    public ExecutorService routeAddExecutor = null;                 //< 开启静默连接服务

    public static NetworkHelper getInstance(){
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (uniqueInstance == null) {
            // 同步块，线程安全的创建实例
            synchronized (NetworkHelper.class) {
                // 再次检查实例是否存在，如果不存在才真正的创建实例
                if (uniqueInstance == null) {
                    uniqueInstance = new NetworkHelper();
                }
            }
        }

        return uniqueInstance;
    }

    public static NetworkTimeoutThread getTimeoutThread(NetworkHelper helper) {
        return helper.routeTimeoutThread;
    }

    public static boolean enableMobileRoute(NetworkHelper helper, Context context, String authHost) {
        return helper.enableMobileRoute(context, authHost);
    }

    /**
     * Only drops the reference, without cancelling the thread, and always returns null.
     */
    public static NetworkTimeoutThread clearTimeoutThread(NetworkHelper helper) {
        helper.routeTimeoutThread = null;
        return null;
    }

    /*
     * 请求蜂窝网络；低于 Lollipop 时在单独线程中开启路由
     */
    public final void requestNetwork(final Context ctx, final String authHost, final RouteCallback routeCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            try
            {
                connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                NetworkRequest request = builder.build();

                networkCallback = new NetworkRequestCallback(this, routeCallback);

                //设置超时寄宿线程
                if(routeTimeoutThread != null)
                {
                    // One timer is kept per helper, so an earlier request's timer is cancelled
                    // before this request's timer starts.
                    routeTimeoutThread.cancel();
                    routeTimeoutThread = null;
                }
                routeTimeoutThread = new NetworkTimeoutThread(this, routeCallback);
                // The timer is started before the network request is filed, so it is already
                // running however long the system takes to answer.
                routeTimeoutThread.start();

                connectivityManager.requestNetwork(request, networkCallback);
            }
            catch (Exception e)
            {
                // Any exception during setup, including a missing connectivity service, reports
                // failure with a null network.
                if (routeCallback != null)
                {
                    routeCallback.onRouteResult(false, null);
                }
            }
        }
        else
        {
            //先释放下重建
            if (routeAddExecutor != null)
            {
                // shutdownNow interrupts a task still running on the previous executor before a
                // new task is queued on a fresh one.
                routeAddExecutor.shutdownNow();
            }
            routeAddExecutor = Executors.newSingleThreadExecutor();
            //开启静默登录线程
            routeAddExecutor.submit(new RouteRequestTask(this,ctx,authHost,routeCallback));
        }
    }

    public final void release()
    {
        // Exceptions from any step are swallowed, and one thrown early skips the steps after it.
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                if (connectivityManager != null)
                {
                    if (networkCallback != null)
                    {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                        networkCallback = null;
                    }
                    connectivityManager = null;
                }
            }
            else
            {
                if (connectivityManager != null)
                {
                    connectivityManager = null;
                }
            }

            //release超时回调
            if(routeTimeoutThread != null){
                routeTimeoutThread.cancel();
                routeTimeoutThread = null;
            }
            //释放静默登录服务
            if(routeAddExecutor != null){
                routeAddExecutor.shutdownNow();
                routeAddExecutor = null;
            }
        }
        catch (Exception ignored)
        {
        }
    }

    private boolean enableMobileRoute(Context context,String authHost) {
        try {
            // Stores the manager in the field, so a later release clears it too; "connectivity" is
            // the value of Context.CONNECTIVITY_SERVICE.
            connectivityManager =  (ConnectivityManager) context.getSystemService("connectivity");
            if (null == connectivityManager) {
                return false;
            }

            NetworkInfo.State mobileState = connectivityManager.getNetworkInfo(5).getState();
            // Returns true at once when the network is already connected or connecting; otherwise
            // startUsingNetworkFeature decides: -1 gives false, 0 gives true, and any other result
            // goes on to route the host.
            if (mobileState.compareTo(NetworkInfo.State.CONNECTED) != 0 && mobileState.compareTo(NetworkInfo.State.CONNECTING) != 0) {
                int result = connectivityManager.startUsingNetworkFeature(0, "enableHIPRI");
                if (-1 == result) {
                    return false;
                }

                if (0 == result) {
                    return true;
                }
            } else {
                return true;
            }

            String authIp = HostUtils.resolveIp(authHost);
            if (TextUtils.isEmpty(authIp)) {
                // When resolution yields nothing, the host string is passed to ipToInt as is; an
                // ipToInt result of -1 ends in false.
                authIp = authHost;
            }

            int hostAddress = HostUtils.ipToInt(authIp);
            if (-1 != hostAddress) {
                try {
                    // Polls the state up to three times, one second apart (about three seconds at
                    // most), and stops early once it is connected; an interrupt ends the wait and
                    // goes straight to the route request.
                    for (int i = 0; i < 3; ++i) {
                        mobileState = connectivityManager.getNetworkInfo(5).getState();
                        if (mobileState.compareTo(NetworkInfo.State.CONNECTED) == 0) {
                            break;
                        }

                        Thread.sleep(1000L);
                    }
                } catch (InterruptedException ignored) {}

                //Route IP 请求
                return connectivityManager.requestRouteToHost(5, hostAddress);
            }
        } catch (Exception ignored) {
        }

        // Reached when the host address is -1 or when any step threw.
        return false;
    }
}
