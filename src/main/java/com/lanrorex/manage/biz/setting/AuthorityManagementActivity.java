/*
 * Lists four permission rows with an on or off status and lets the user request each missing one.
 * onResume rebuilds the rows through loadItems, so statuses are read again each time the screen
 * resumes, and the runtime-permission callbacks call loadItems as well. Each row carries a type
 * code that the adapter's click handler switches on: 0 and 1 request runtime permissions, 7 and 8
 * go through PermissionChecker, and any other type opens the app's system settings. Static helpers
 * give the inner adapter access to the activity's list and methods.
 */
package com.lanrorex.manage.biz.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.goal.bean.SettingItemBean;
import com.lanrorex.manage.biz.user.UserModel;

import app.main.manage.biz.permission.PermissionChecker;
import app.settings.AuthorityTitleListener;
import app.base.BaseActivity;
import app.account.AccountManager;
import app.core.util.AppIdentity;

import java.util.ArrayList;
import java.util.List;

public class AuthorityManagementActivity extends BaseActivity {
    public TextView logoutText;
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public UserModel userModel;
    /**
     * Icons are picked by index; loadItems uses indices 0, 5, 7 and 8.
     */
    public int[] iconResIds = new int[]{
            R.drawable.icon_usage,
            R.drawable.icon_phone_start,
            R.drawable.icon_phone_battery,
            R.drawable.icon_notice,
            R.drawable.icon_background_popup,
            R.drawable.icon_open_position,
            R.drawable.icon_read_contacts,
            R.drawable.ic_setting_red_pack,
            R.drawable.icon_app_reidual
    };

    public ArrayList<SettingItemBean> items = new ArrayList<>();
    /**
     * isPermissionGranted indexes this array, so index 0 checks READ_EXTERNAL_STORAGE and index 3
     * checks ACCESS_COARSE_LOCATION; an index above 3 throws ArrayIndexOutOfBoundsException.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.BATTERY_STATS, Manifest.permission.ACCESS_COARSE_LOCATION
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority_management);
        bindViews();
        setupTitleBar();
    }

    /**
     * type is an index into permissions, not a row's type code.
     */
    public final boolean isPermissionGranted(int type) {
        return ContextCompat.checkSelfPermission(this, permissions[type]) == PackageManager.PERMISSION_GRANTED;
    }

    public final void loadItems() {
        // Clearing first keeps repeated onResume calls from appending the same four rows again.
        items.clear();
        items.add(new SettingItemBean("使用情况访问权限",
                iconResIds[0], "读取内存使用清理", isPermissionGranted(0), 0));
        // The location row uses icon index 5 and permission index 3 but row type 1, which the
        // click handler maps to ACCESS_COARSE_LOCATION.
        items.add(new SettingItemBean("开启位置权限",
                iconResIds[5], "获取位置信息", isPermissionGranted(3), 1));
        items.add(new SettingItemBean("读取应用使用情况",
                iconResIds[7], "统计设备上其它应用的使用情况", PermissionChecker.hasUsageStatsPermission(this), 7));
        items.add(new SettingItemBean("显示悬浮窗",
                iconResIds[8], "允许显示悬浮窗", PermissionChecker.hasFloatWindowPermission(this), 8));
        // A new layout manager and adapter are set on each call, so the list is redrawn from the
        // rebuilt rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SettingItemAdapter adapter = new SettingItemAdapter(R.layout.item_setting_rv, items);
        recyclerView.setAdapter(adapter);
        AccountManager.getInstance().getPlatformInfo(2);
        // Within this activity, ViewModelProvider returns the same UserModel on every call.
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    public final void setupTitleBar() {
        titleBar.setOnTitleBarListener(new AuthorityTitleListener(this));
    }

    public final void bindViews() {
        logoutText = findViewById(R.id.logout);
        titleBar = findViewById(R.id.topbar);
        recyclerView = findViewById(R.id.recyclerview);
        titleBar.getTitleView().setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadItems();
    }

    public final void openAppSettings() {
        startActivity(AppIdentity.getAppSettingsIntent());
    }

    class SettingItemAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {

        public SettingItemAdapter(int layoutResId, @Nullable List<SettingItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, SettingItemBean item) {
            holder.setImageResource(R.id.img_icon, item.imgResc);
            holder.setText(R.id.tv_type, item.name).setText(R.id.tv_desc, item.desc);
            // The divider is hidden on the last row; with four rows that is position 3.
            holder.setGone(R.id.view_line, holder.getAdapterPosition() == getItemList(AuthorityManagementActivity.this).size() - 1);
            // isOpen is the status read when loadItems ran, so the label changes only after
            // loadItems runs again.
            if (item.isOpen) {
                holder.setText(R.id.tv_open_status, "已开启");
                holder.setBackgroundResource(R.id.tv_open_status, R.drawable.shape_ccc_radius_2);
                holder.setTextColor(R.id.tv_open_status, getResources().getColor(R.color.color_CCCCCC));
            } else {
                holder.setText(R.id.tv_open_status, "去开启");
                holder.setTextColor(R.id.tv_open_status, getResources().getColor(R.color.white));
                holder.setBackgroundResource(R.id.tv_open_status, R.drawable.shape_main_color_2);
            }
            TextView view = holder.getView(R.id.tv_open_status);
            view.setOnClickListener(v -> {
                // Taps on rows already granted do nothing.
                if (!item.isOpen) {
                    switch (item.type) {
                        // This branch has no reload callback, so the row's status changes only
                        // when loadItems next runs, for example from onResume.
                        case 7:
                            PermissionChecker.requestUsageStatsPermission(AuthorityManagementActivity.this);
                            break;
                        case 8:
                            PermissionChecker.requestOverlayPermission();
                            break;
                        case 0:
                            // The list is reloaded whatever the outcome, so the row shows the
                            // granted or denied state.
                            PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE).callback((isAllGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied) -> {
                                reloadItemList(AuthorityManagementActivity.this);
                            }).request();
                            break;
                        case 1:
                            PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION).callback((isAllGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied) -> {
                                reloadItemList(AuthorityManagementActivity.this);
                            }).request();
                            break;
                        // loadItems adds only types 0, 1, 7 and 8, so this branch is reached only
                        // for a row of some other type.
                        default:
                            openAppSettingsFromAdapter(AuthorityManagementActivity.this);
                            break;
                    }
                }
            });
        }

    }

    /**
     * Returns the activity's own list, not a copy, so the adapter sees the current rows.
     */
    public static ArrayList getItemList(AuthorityManagementActivity act) {
        return act.items;
    }

    public static void openAppSettingsFromAdapter(AuthorityManagementActivity act) {
        act.openAppSettings();
    }

    public static void reloadItemList(AuthorityManagementActivity act) {
        act.loadItems();
    }
}
