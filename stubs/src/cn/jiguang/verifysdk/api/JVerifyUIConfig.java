// Stand-in for the JVerification (Jiguang one-key login) SDK's cn.jiguang.verifysdk.api.JVerifyUIConfig: the look
// of the operator auth page. The stand-in shows no auth page, so the builder only records what it is given.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    /** A view the app adds to the page, with its click callback. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final JVerifyUIClickCallback callback;
        public final boolean inNavBar;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback, boolean inNavBar) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
            this.inNavBar = inNavBar;
        }
    }

    private final Map<String, Object> settings = new HashMap<>();
    private final List<CustomView> customViews = new ArrayList<>();

    public Object get(String name) {
        return settings.get(name);
    }

    public List<CustomView> getCustomViews() {
        return Collections.unmodifiableList(customViews);
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        private Builder set(String name, Object value) {
            config.settings.put(name, value);
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return set("statusBarHidden", hidden);
        }

        public Builder setNavTransparent(boolean transparent) {
            return set("navTransparent", transparent);
        }

        public Builder setNavText(String text) {
            return set("navText", text);
        }

        public Builder setNavReturnImgPath(String path) {
            return set("navReturnImgPath", path);
        }

        public Builder setNavReturnBtnWidth(int width) {
            return set("navReturnBtnWidth", width);
        }

        public Builder setNavReturnBtnHeight(int height) {
            return set("navReturnBtnHeight", height);
        }

        public Builder setLogoImgPath(String path) {
            return set("logoImgPath", path);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return set("logoOffsetY", offsetY);
        }

        public Builder setSloganTextColor(int color) {
            return set("sloganTextColor", color);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return set("sloganOffsetY", offsetY);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return set("numFieldOffsetY", offsetY);
        }

        public Builder setLogBtnText(String text) {
            return set("logBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return set("logBtnTextColor", color);
        }

        public Builder setLogBtnImgPath(String path) {
            return set("logBtnImgPath", path);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return set("logBtnOffsetY", offsetY);
        }

        public Builder setLogBtnWidth(int width) {
            return set("logBtnWidth", width);
        }

        public Builder setLogBtnHeight(int height) {
            return set("logBtnHeight", height);
        }

        public Builder setCheckedImgPath(String path) {
            return set("checkedImgPath", path);
        }

        public Builder setUncheckedImgPath(String path) {
            return set("uncheckedImgPath", path);
        }

        public Builder setPrivacyState(boolean checked) {
            return set("privacyState", checked);
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            return set("privacyCheckboxHidden", hidden);
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return set("privacyTextCenterGravity", center);
        }

        public Builder setPrivacyTextSize(int size) {
            return set("privacyTextSize", size);
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return set("privacyOffsetY", offsetY);
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            set("appPrivacyBaseColor", baseColor);
            return set("appPrivacyClauseColor", clauseColor);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            set("appPrivacyOneName", name);
            return set("appPrivacyOneUrl", url);
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, false, callback, true));
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finishOnClick, callback, false));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
