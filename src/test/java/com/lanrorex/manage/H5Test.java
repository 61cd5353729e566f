/*
 * Covers the About screen and the web page screen. jsCall feeds page calls straight into the
 * JavaScript bridge object the H5WebView registers, using the same argument shape a page sends.
 * Answers are read either as the call's return string or as the last JavaScript the shadow web
 * view evaluated. The first test checks the agreement and privacy pages, the group row's launch
 * and permission rows before and after granting. The second test calls bridge methods one by one
 * on the same page: title bar, logging, navigation, requests, toast, lifecycle notices, binding,
 * an unknown method, an SSL error and closing.
 */
package com.lanrorex.manage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.setting.AboutUsActivity;
import com.lanrorex.manage.biz.setting.AuthorityManagementActivity;
import com.lanrorex.manage.biz.setting.SettingActivity;
import com.lanrorex.manage.biz.user.BindPhoneActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ad.domains.UrlConfig;
import app.my.ui.MeFragment;

import static com.lanrorex.manage.SettingsTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5Test extends AppTestBase {

    /** The signed-in account lives in a static; the next test starts signed out, as its cleared storage says. */
    @After
    public void forgetAccount() {
        app.account.AccountManager.instance = null;
    }

    /** A page's call as it reaches the bridge object the web view exposes to JavaScript. */
    static String jsCall(H5WebView web, String method, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(H5WebView.BRIDGE_NAME);
        // The data is wrapped with a _dscbstub of cb1, so asynchronous answers come back as
        // evaluated JavaScript starting with cb1(.
        String args = "{\"data\":" + data + ",\"_dscbstub\":\"cb1\"}";
        // The bridge's type is only known at run time, so its call method is invoked by
        // reflection; it returns the synchronous answer as a string.
        String ret = (String) bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, method, args);
        // Idling afterwards runs main-thread work the call posted, such as title changes or
        // activity starts.
        idle(500);
        return ret;
    }

    static String rowStatus(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_open_status)).getText().toString();
    }

    @Test
    public void aboutUsPolicyPagesAndPermissions() throws Exception {
        // Installs a package under this name, so the group row below finds the app it opens.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new android.content.pm.ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The version set here is the one the About screen shows.
        SettingsTest.installedVersion("1.0.0");
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = meTab(home.get());

        me.binding.layoutFirst.performClick();
        AboutUsActivity about = follow(home.get(), AboutUsActivity.class).get();
        assertEquals("用户协议", about.userAgreementText.getText().toString());
        assertEquals("版本 1.0.0", about.versionText.getText().toString());
        // aboutUsContainer opens the user agreement and clearMemoryContainer the privacy policy,
        // each in its own WebPageActivity.
        about.aboutUsContainer.performClick();
        WebPageActivity agreement = follow(about, WebPageActivity.class).get();
        assertEquals("用户协议", agreement.binding.nbBar.getTitleView().getText().toString());
        assertEquals(UrlConfig.policyPageUrl, shadowOf(agreement.binding.dWebView).getLastLoadedUrl());
        about.clearMemoryContainer.performClick();
        WebPageActivity privacy = follow(about, WebPageActivity.class).get();
        assertEquals("隐私政策", privacy.binding.nbBar.getTitleView().getText().toString());
        assertEquals(UrlConfig.privacyPageUrl, shadowOf(privacy.binding.dWebView).getLastLoadedUrl());

        // The QQ group row asks the server for the group key and opens QQ with it.
        about.wechatQqLayout.performClick();
        // The group key comes from the server asynchronously, so the test waits until an activity
        // start is queued.
        SettingsTest.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent qqScan = shadowOf(about).getNextStartedActivity();
        assertTrue(qqScan.getDataString(), qqScan.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));

        // Permission management from settings: location off, then granted on return.
        tap(me.binding.imageLeft);
        SettingActivity setting = follow(home.get(), SettingActivity.class).get();
        // In settings, logoutButton is the control that opens permission management.
        setting.binding.logoutButton.performClick();
        ActivityController<AuthorityManagementActivity> auth = follow(setting, AuthorityManagementActivity.class);
        RecyclerView list = auth.get().recyclerView;
        // Four permission rows; row 1 is location and row 2 usage access, as the checks below use
        // them.
        assertEquals(4, list.getAdapter().getItemCount());
        idle(100);
        assertEquals("去开启", rowStatus(list, 1));
        android.app.AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        // Usage-stats access is set to ignored, so its row stays off after the resume below.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pausing and resuming makes the screen check its permissions again.
        auth.pause().resume();
        idle(100);
        list = auth.get().recyclerView;
        assertEquals("已开启", rowStatus(list, 1));
        // The usage access row, off on this device, opens its system screen.
        assertEquals("去开启", rowStatus(list, 2));
        list.getChildAt(2).findViewById(R.id.tv_open_status).performClick();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void h5PageBridgeCalls() throws Exception {
        ActivityController<HomeActivity> home = startHome();
        MeFragment me = meTab(home.get());
        me.binding.layoutFirst.performClick();
        AboutUsActivity about = follow(home.get(), AboutUsActivity.class).get();
        about.aboutUsContainer.performClick();
        ActivityController<WebPageActivity> pageController = follow(about, WebPageActivity.class);
        WebPageActivity page = pageController.get();
        H5WebView web = page.binding.dWebView;

        // Sets a title and a sub-title with its own URL; webApi keeps that URL for the sub-title
        // tap.
        jsCall(web, "webpage.setTitleBar", "{\"title\":{\"text\":\"活动中心\"},\"subTitle\":{\"text\":\"规则\",\"url\":\"http://127.0.0.1:18080/h5/rules.html\"}}");
        assertEquals("活动中心", page.binding.nbBar.getTitleView().getText().toString());
        assertEquals("http://127.0.0.1:18080/h5/rules.html", page.webApi.getSubUrl());
        // Tapping the sub-title opens its page in the same view.
        for (int i = 0; i < page.binding.nbBar.getChildCount(); i++) {
            android.view.View child = page.binding.nbBar.getChildAt(i);
            if (child instanceof TextView && "规则".contentEquals(((TextView) child).getText())) child.performClick();
        }
        assertEquals("http://127.0.0.1:18080/h5/rules.html", shadowOf(web).getLastLoadedUrl());
        // A colour in a form Android can't read is passed over; the rest of the style applies.
        jsCall(web, "webpage.setTitleBar", "{\"title\":{\"text\":\"活动\",\"color\":\"#12\"},\"subTitle\":{\"text\":\"帮助\",\"url\":\"http://127.0.0.1:18080/h5/help.html\"}}");
        assertEquals("http://127.0.0.1:18080/h5/help.html", page.webApi.getSubUrl());

        // zz.log answers synchronously with code 0.
        assertTrue(jsCall(web, "zz.log", "{\"actentryid\":\"30000001\",\"actid\":\"7\",\"materialid\":\"m1\",\"type\":\"click\"}").contains("\"code\":0"));

        jsCall(web, "zz.redirectTo", "{\"page\":\"webpage\",\"params\":{\"url\":\"http://127.0.0.1:18080/h5/details.html\",\"title\":\"详情\"}}");
        // The redirect may start from the application context or from the page, so both queues are
        // checked.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/details.html", next.getStringExtra("url"));

        jsCall(web, "zz.bindPhone", "{}");
        next = shadowOf(page).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        // A server call through the page's request API answers the page's callback.
        jsCall(web, "zz.request", "{\"url\":\"http://127.0.0.1:18080/user/customer_service/index\",\"method\":\"post\",\"data\":{}}");
        SettingsTest.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("100000001"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("cb1("));
        jsCall(web, "zz.toast", "{\"title\":\"签到成功\"}");
        assertEquals("签到成功", SettingsTest.toastText());
        // The page hears when it is hidden and shown again, once its bridge is ready.
        jsCall(web, "_dsb.dsinit", "{}");
        pageController.pause();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"method\":\"onHide\""));
        pageController.resume();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"method\":\"onShow\""));

        // WeChat binding for the signed-in user answers the page once the server has bound it.
        CoinsTest.login("13800000027");
        jsCall(web, "zz.bindWechat", "{}");
        // Waits until the account holds platform info for type 2 and the page's callback has been
        // answered.
        SettingsTest.waitFor(() -> app.account.AccountManager.getInstance().getPlatformInfo(2) != null
                && String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("cb1("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("code"));

        // A method the bridge doesn't know is answered synchronously with code -1.
        assertEquals("{\"code\":-1}", jsCall(web, "zz.noSuchMethod", "{}"));

        // A bad certificate shows the error panel; refresh loads the page again.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, null, null);
        assertEquals(android.view.View.VISIBLE, page.binding.error.getVisibility());
        // Loading about:blank first shows that it is the refresh that brings back the policy URL.
        web.loadUrl("about:blank");
        page.binding.btnRefresh.performClick();
        assertEquals(android.view.View.GONE, page.binding.error.getVisibility());
        assertEquals(UrlConfig.policyPageUrl, shadowOf(web).getLastLoadedUrl());
        jsCall(web, "webpage.closePage", "{}");
        assertTrue(page.isFinishing());
    }
}
