// Stand-in for the JVerification (Jiguang one-key login) SDK's cn.jiguang.verifysdk.api.PreLoginListener.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
