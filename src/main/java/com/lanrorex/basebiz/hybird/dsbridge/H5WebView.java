/*
 * Hosts H5 pages in a WebView and runs a two-way bridge with them. Calls from the page enter
 * through InnerJavascriptInterface.call, which uses findMethod to split the name into namespace
 * and method, finds the annotated method on the object registered for that namespace, and invokes
 * it by reflection. Native calls go through callHandler: each gets a rising id, its
 * CompletionCallback is kept in completionCallbacks, and it is queued in pendingCalls until the
 * page calls _dsb.dsinit, after which calls go out at once. Loading, reloading and script runs are
 * moved to the main thread, and public static accessors give the runnables and listeners outside
 * this class access to its private state.
 */
package com.lanrorex.basebiz.hybird.dsbridge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.Destroyable;
import app.hybrid.webview.BackPressRunnable;
import app.hybrid.webview.CallJsRunnable;
import app.hybrid.webview.CallJsWithArgsRunnable;
import app.hybrid.webview.CallbackResponseRunnable;
import app.hybrid.webview.CompletionCallback;
import app.hybrid.webview.ExecuteScriptRunnable;
import app.hybrid.webview.H5WebViewClient;
import app.hybrid.webview.JsAlertClickListener;
import app.hybrid.webview.JsCallback;
import app.hybrid.webview.JsConfirmClickListener;
import app.hybrid.webview.JsPromptClickListener;
import app.hybrid.webview.ResetWebViewRunnable;
import app.hybrid.webview.ResultCallback;

/**
 * A WebView with a two-way JS bridge (dsbridge protocol).
 * <p>
 * Page to native: the page calls {@code _dsbridge.call("ns.method", "{\"data\":...,\"_dscbstub\":\"cb\"}")}.
 * Objects added with {@link #addJavascriptObject} under a namespace answer it with their
 * {@link JavascriptInterface} methods: {@code m(Object)} answers at once, {@code m(Object, ResultCallback)}
 * answers later through the global function named by _dscbstub.
 * <p>
 * Native to page: {@link #callHandler} runs {@code window._handleMessageFromNative(...)}; the page
 * answers through {@code _dsb.returnValue}. Calls made before the page's bridge is ready (dsinit) wait.
 */
public class H5WebView extends WebView {

    /**
     * Name under which the page sees the bridge entry object, as window._dsbridge.
     */
    public static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Called when a page finishes loading.
     */
    public interface WebViewListener {
        void onPageFinished(WebView webView);
    }

    public interface OnReceivedErrorListener {
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
    }

    public interface OnReceivedSslErrorListener {
        void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
    }

    /**
     * Asked when the page closes itself; true lets the activity go back.
     */
    public interface OnCloseWindowListener {
        boolean onClose();
    }

    /**
     * A native-to-page call waiting for the page's bridge.
     */
    public static class CallInfo {
        public final int callbackId;
        public final String method;
        public final String data;

        /**
         * The args become one JSON array stored as text, and null args give "[]"; for method
         * "add", id 3 and args {1, "a"}, data is the text [1,"a"].
         */
        public CallInfo(String method, int callbackId, Object[] args) {
            this.method = method;
            this.callbackId = callbackId;
            this.data = args == null ? "[]" : new JSONArray(java.util.Arrays.asList(args)).toString();
        }

        /**
         * Builds the object handed to window._handleMessageFromNative, with data nested as a
         * string rather than an array, so the page has to parse it a second time; a failed put is
         * only printed, leaving a partial object.
         */
        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("method", method);
                json.put("callbackId", callbackId);
                json.put("data", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json.toString();
        }
    }

    /**
     * Callbacks for native-to-page calls, keyed by callbackId; callHandler adds one only when a
     * handler is given, and destroy clears them all.
     */
    public final Map<Integer, CompletionCallback> completionCallbacks = new HashMap<>();
    /**
     * Registered objects by namespace; the empty string is the namespace used for method names
     * that have no dot.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Calls waiting for dsinit; null once they have been flushed, which is how callHandler knows
     * the page's bridge is ready.
     */
    private ArrayList<CallInfo> pendingCalls = new ArrayList<>();
    /**
     * Last id handed out; callHandler pre-increments it, so the first call gets 1.
     */
    private int callID = 0;
    /**
     * Whether JS dialogs make the page wait; it starts true and only
     * _dsb.disableJavascriptDialogBlock changes it.
     */
    private boolean alertBoxBlock = true;
    private WebViewListener pageFinishedListener;
    private OnReceivedErrorListener receivedErrorListener;
    private OnReceivedSslErrorListener receivedSslErrorListener;
    private OnCloseWindowListener closeWindowListener;

    public H5WebView(Context context) {
        this(context, null);
    }

    /**
     * Turns on JavaScript and DOM storage, exposes the bridge entry under BRIDGE_NAME and the
     * built-in methods under the _dsb namespace, then installs the view client and the chrome
     * client.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        super.addJavascriptInterface(new InnerJavascriptInterface(this), BRIDGE_NAME);
        addJavascriptObject(new InternalApi(this), "_dsb");
        setWebViewClient(new H5WebViewClient(this));
        setWebChromeClient(new H5ChromeClient(this));
    }

    // ---- JS objects ----

    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is stored as "", so an object added without one serves names with no
        // dot; a null object is ignored, and an object already under the same namespace is
        // replaced.
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        // Uses the same null-to-empty mapping, so it removes what addJavascriptObject stored under
        // that name.
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    // ---- native to page ----

    public synchronized <T> void callHandler(String method, Object[] args, CompletionCallback<T> handler) {
        // The id is taken first so the callback map and the queued call share the same number.
        CallInfo callInfo = new CallInfo(method, ++callID, args);
        if (handler != null) {
            completionCallbacks.put(callInfo.callbackId, handler);
        }
        // callHandler and dispatchPendingCalls are both synchronized, so a call cannot be added to
        // the queue after the flush has started and then be lost.
        if (pendingCalls != null) {
            pendingCalls.add(callInfo);
        } else {
            dispatchJavascriptCall(callInfo);
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    private void dispatchJavascriptCall(CallInfo info) {
        // The CallInfo JSON is spliced into the script text as an object literal.
        runJavascript(String.format("window._handleMessageFromNative(%s)", info.toString()));
    }

    /**
     * Runs on the main thread after dsinit and sends queued calls in the order they were made,
     * then sets the queue to null so later calls go straight out; a second dsinit finds null and
     * does nothing.
     */
    private synchronized void dispatchPendingCalls() {
        if (pendingCalls != null) {
            for (CallInfo info : pendingCalls) {
                dispatchJavascriptCall(info);
            }
            pendingCalls = null;
        }
    }

    /**
     * Runs a script in the current page, from any thread.
     */
    public void runJavascript(String script) {
        // WebView scripts must run on the main thread: on that thread the script runs at once, and
        // from any other thread it is posted to mainHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executeScript(this, script);
        } else {
            mainHandler.post(new ExecuteScriptRunnable(this, script));
        }
    }

    // ---- loading ----

    @Override
    public void loadUrl(String url) {
        // Routed through runOnMainThread so callers on any thread can load a URL; the actual load
        // happens inside the runnable, not here.
        runOnMainThread(new CallJsRunnable(this, url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        runOnMainThread(new CallJsWithArgsRunnable(this, url, additionalHttpHeaders));
    }

    @Override
    public void reload() {
        runOnMainThread(new ResetWebViewRunnable(this));
    }

    @Override
    public void destroy() {
        // Objects that implement Destroyable are destroyed before the map is emptied; pending
        // completion callbacks are dropped without being called.
        for (Object object : javaScriptNamespaceInterfaces.values()) {
            if (object instanceof Destroyable) {
                ((Destroyable) object).destroy();
            }
        }
        javaScriptNamespaceInterfaces.clear();
        completionCallbacks.clear();
        super.destroy();
    }

    private void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this method returns; from any other thread
        // it runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * These reach WebView's own loadUrl, because calling this.loadUrl would go back through
     * runOnMainThread and the runnables again.
     */
    private void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    private void superLoadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
    }

    /**
     * Public static forwarders let classes outside this one use private members; each one only
     * passes the call on.
     */
    public static void loadJavascriptUrl(H5WebView webView, String script) {
        webView.superLoadUrl(script);
    }

    public static void loadPageUrl(H5WebView webView, String url) {
        webView.superLoadUrl(url);
    }

    @SuppressWarnings("unchecked")
    public static void loadJavascriptUrlWithArgs(H5WebView webView, String script, Map args) {
        webView.superLoadUrl(script, args);
    }

    @SuppressWarnings("unchecked")
    public static void loadPageUrlWithArgs(H5WebView webView, String url, Map args) {
        webView.superLoadUrl(url, args);
    }

    @SuppressWarnings("unchecked")
    public static void setPendingCalls(H5WebView webView, ArrayList calls) {
        webView.pendingCalls = calls;
    }

    public static void reloadPage(H5WebView webView) {
        webView.superReload();
    }

    private void superReload() {
        super.reload();
    }

    public static void executeScript(H5WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    // ---- listeners ----

    public LifecycleOwner getLifeCycleOwner() {
        // Unwraps ContextWrapper layers until one of them is a LifecycleOwner, so a
        // ContextThemeWrapper around a LifecycleOwner activity yields that activity; if the chain
        // ends at a context that is not a LifecycleOwner, the cast throws ClassCastException.
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (LifecycleOwner) context;
    }

    public void setWebViewListener(WebViewListener listener) {
        this.pageFinishedListener = listener;
    }

    public void setOnReceivedError(OnReceivedErrorListener listener) {
        this.receivedErrorListener = listener;
    }

    public void setOnReceivedSslError(OnReceivedSslErrorListener listener) {
        this.receivedSslErrorListener = listener;
    }

    public void setOnCloseWindowListener(OnCloseWindowListener listener) {
        this.closeWindowListener = listener;
    }

    public static WebViewListener getPageFinishedListener(H5WebView webView) {
        return webView.pageFinishedListener;
    }

    public static OnReceivedErrorListener getReceivedErrorListener(H5WebView webView) {
        return webView.receivedErrorListener;
    }

    public static OnReceivedSslErrorListener getReceivedSslErrorListener(H5WebView webView) {
        return webView.receivedSslErrorListener;
    }

    public static OnCloseWindowListener getCloseWindowListener(H5WebView webView) {
        return webView.closeWindowListener;
    }

    /**
     * True while JS dialogs block the page until the user answers them.
     */
    public static boolean shouldNotifyDialogResult(H5WebView webView) {
        return webView.alertBoxBlock;
    }

    // ---- page to native ----

    private Object[] findMethod(String fullName) {
        // Splits at the last dot: "app.user.get" looks up namespace "app.user" and method "get",
        // while "get" alone looks in namespace "".
        String namespace = "";
        String method = fullName;
        int pos = fullName.lastIndexOf('.');
        if (pos != -1) {
            namespace = fullName.substring(0, pos);
            method = fullName.substring(pos + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            return null;
        }
        // Only public methods marked @JavascriptInterface count; among overloads, the first match
        // in getMethods order wins, and that order is not fixed.
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            // Returns {target, method, isAsync}; a second parameter of type ResultCallback marks a
            // method that answers later.
            if (types.length == 2 && types[1] == ResultCallback.class) {
                return new Object[]{target, m, true};
            }
            if (types.length == 1) {
                return new Object[]{target, m, false};
            }
        }
        // Null when the namespace or a matching method is missing, which call reports to the page
        // as code -1.
        return null;
    }

    /**
     * The object the page reaches as window._dsbridge.
     */
    public class InnerJavascriptInterface {

        public final H5WebView webView;

        public InnerJavascriptInterface(H5WebView webView) {
            this.webView = webView;
        }

        @Keep
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            // The reply starts at code -1, which is what the page sees when no method is found or
            // the invoke throws.
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                Object[] found = findMethod(methodName);
                if (found == null) {
                    return ret.toString();
                }
                // A missing or empty argument string is treated as {}, so data is null and there
                // is no callback stub.
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object arg = args.opt("data");
                // The null fallback keeps a missing stub as null instead of an empty string.
                String callbackId = args.optString("_dscbstub", null);
                Method method = (Method) found[1];
                method.setAccessible(true);
                // An async method gets a JsCallback that carries the stub name; this reply only
                // tells the page that the call was accepted, with code 0.
                if ((Boolean) found[2]) {
                    method.invoke(found[0], arg, new JsCallback(this, callbackId));
                    ret.put("code", 0);
                } else {
                    Object result = method.invoke(found[0], arg);
                    ret.put("code", 0);
                    // A sync result goes into data; a null result leaves the key out, because
                    // JSONObject.put removes a key whose value is null.
                    ret.put("data", result);
                }
            } catch (Exception e) {
                // Any failure, including one thrown by the invoked method, is only printed; the
                // code stays -1 if the invoke itself threw.
                e.printStackTrace();
            }
            return ret.toString();
        }
    }

    /**
     * The bridge's own methods, registered under "_dsb".
     */
    public static class InternalApi {

        public final H5WebView webView;

        public InternalApi(H5WebView webView) {
            this.webView = webView;
        }

        @Keep
        @JavascriptInterface
        public boolean hasNativeMethod(Object args) {
            // Returns false for anything that is not a JSON object; otherwise it checks the
            // trimmed name, as in {"name": "app.get"}, through the same lookup that call uses.
            if (!(args instanceof JSONObject)) {
                return false;
            }
            String name = ((JSONObject) args).optString("name").trim();
            return webView.findMethod(name) != null;
        }

        @Keep
        @JavascriptInterface
        public String closePage(Object object) {
            // Bridge methods run on a WebView background thread, so the back action is posted to
            // the main thread; the null return gives the page code 0 with no data.
            webView.mainHandler.post(new BackPressRunnable(this));
            return null;
        }

        @Keep
        @JavascriptInterface
        public void disableJavascriptDialogBlock(Object object) {
            // Blocking is turned off only by {"disable": true}; any other argument, null included,
            // turns it back on.
            webView.alertBoxBlock = !(object instanceof JSONObject) || !((JSONObject) object).optBoolean("disable");
        }

        @Keep
        @JavascriptInterface
        public void dsinit(Object jsonObject) {
            // Flushes the queued native calls on the main thread, where WebView scripts must run.
            webView.mainHandler.post(webView::dispatchPendingCalls);
        }

        @Keep
        @JavascriptInterface
        public void returnValue(final Object obj) {
            // The page's answer to a native call is handed to the main thread for handling.
            webView.mainHandler.post(new CallbackResponseRunnable(this, obj));
        }
    }

    /**
     * Shows the page's alert, confirm and prompt as native dialogs.
     */
    public static class H5ChromeClient extends WebChromeClient {

        public final H5WebView webView;

        public H5ChromeClient(H5WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // When blocking is off, the result is confirmed at once so the page goes on; the
            // dialog is shown either way.
            if (!webView.alertBoxBlock) {
                result.confirm();
            }
            // The dialog can't be cancelled, so it closes only through its button; returning true
            // tells WebView that this client handles the dialog.
            new AlertDialog.Builder(webView.getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new JsAlertClickListener(this, result))
                    .show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // The same early confirm as for alerts applies when blocking is off.
            if (!webView.alertBoxBlock) {
                result.confirm();
            }
            // One listener serves both the OK and the Cancel button.
            JsConfirmClickListener listener = new JsConfirmClickListener(this, result);
            new AlertDialog.Builder(webView.getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The same early confirm as for alerts applies when blocking is off.
            if (!webView.alertBoxBlock) {
                result.confirm();
            }
            EditText editText = new EditText(webView.getContext());
            editText.setText(defaultValue);
            // The cursor goes after the default text; this is skipped when there is none, because
            // length() would fail on null.
            if (defaultValue != null) {
                editText.setSelection(defaultValue.length());
            }
            JsPromptClickListener listener = new JsPromptClickListener(this, result, editText);
            new AlertDialog.Builder(webView.getContext())
                    .setTitle(message)
                    .setView(editText)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .show();
            return true;
        }
    }
}
