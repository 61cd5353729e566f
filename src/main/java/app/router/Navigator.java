/*
 * Builds explicit intents for the home screen and the web page screen, puts the caller's values in
 * as string extras, and starts them through ActivityUtils with the application context from
 * AppBootstrap.
 */
package app.router;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;

import app.core.AppBootstrap;

// 导航器 统一管理Activity跳转
public class Navigator {
    // 打开首页的方法
    public static void openHome(String element) {
        // The page name is carried under the key "page_name", so HomeActivity must read that exact
        // key.
        Intent intent = new Intent(AppBootstrap.getApp(), HomeActivity.class);
        intent.putExtra("page_name", element);
        ActivityUtils.startActivity(intent);
    }

    // 打开web的方法
    public static void openWebPage(String title, String subtitle, String url, String subUrl, String pageName) {
        Intent intent = new Intent();
        intent.setClass(AppBootstrap.getApp(), WebPageActivity.class);
        // The extra keys here are "url", "title", "subtitle", "suburl" and "pageName", which are
        // spelled differently from openHome's "page_name".
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", subUrl);
        intent.putExtra("pageName", pageName);
        ActivityUtils.startActivity(intent);
    }
}
