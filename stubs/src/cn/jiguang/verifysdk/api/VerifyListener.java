// Stand-in for the JVerification (Jiguang one-key login) SDK's cn.jiguang.verifysdk.api.VerifyListener.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
