/*
 * Lists the apps held in AppCache and lets the user open each one's system details page to
 * uninstall it. setupAppList builds two parallel lists from the cached map: package names feed the
 * adapter, and the AppBean values are read by position in convert. Each row asks PackageManager
 * whether its package is still present and shows either an active or a greyed-out button. onResume
 * refreshes the rows, so they change after the user returns from system settings. Show and close
 * events are reported to StatsReporter.
 */
package com.lanrorex.manage.biz.home.activity.battery;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.R;
import com.lanrorex.manage.stats.applog.bean.AppBean;

import app.base.BaseActivity;
import app.ui.binding.SoftwareAssociationBinding;
import app.battery.chargingmode.BackClickListener;
import app.battery.chargingmode.UninstallClickListener;
import app.stats.StatsReporter;
import app.storage.AppCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoftwareAssociationActivity extends BaseActivity {
  public SoftwareAssociationBinding binding;

  public AppAdapter adapter;
  /**
   * Adapter data; the entry at index i must describe the same app as apps at index i.
   */
  public List<String> packageNames;
  /**
   * Read by adapter position in convert, so it must hold the same apps in the same order as
   * packageNames.
   */
  public List<AppBean> apps;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_software_association);

    StatsReporter.reportEntry("20000014", "", "show", false);

    setupAppList();
    binding.backView.setOnClickListener(new BackClickListener(this));

  }

  @Override
  public void onResume() {
    super.onResume();
    // notifyDataSetChanged re-runs convert, so each row checks isAppInstalled again after the user
    // comes back from the details page.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Returns false for a null or empty name and when the lookup throws NameNotFoundException.
   * GET_UNINSTALLED_PACKAGES also matches packages that were removed but still have data kept.
   */
  public boolean isAppInstalled(String packageName) {
    if (packageName != null && !"".equals(packageName)) {
      try {
        ApplicationInfo info = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        if (info != null) {
          return true;
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }

    return false;
  }

  /**
   * Opens the system app details page for the package; the user uninstalls from there.
   */
  public void openAppDetails(String packageName) {
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.parse("package:" + packageName));
    startActivity(intent);
  }

  public final void setupAppList() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new AppAdapter(R.layout.item_app_uninstall_rv, new ArrayList<>());
    binding.recyclerView.setAdapter(adapter);

    Map<String, AppBean> appBeans = AppCache.getInstance().getApps();

    // The app's own package is removed so it never offers to uninstall itself; this removes it
    // from the map AppCache returned.
    String selfPackName = getApplicationContext().getPackageName();
    if (appBeans != null && appBeans.size() > 0) {
      if (appBeans.containsKey(selfPackName)) {
        appBeans.remove(selfPackName);
      }
    }

    // Both lists come from the same map one right after the other; convert relies on them lining
    // up by index.
    packageNames = new ArrayList<>(appBeans.keySet());
    apps = new ArrayList<>(appBeans.values());

    adapter.setNewData(packageNames);
  }

  public class AppAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final SoftwareAssociationActivity activity = SoftwareAssociationActivity.this;

    public AppAdapter(int layoutResId, List<String> data) {
      super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
      // The bean is looked up by row position, not by item, so this depends on the two lists
      // lining up.
      AppBean bean = apps.get(helper.getAdapterPosition());
      helper.setText(R.id.tv_appname, bean.name);
      helper.setImageDrawable(R.id.img_icon, bean.icon);
      //调用系统API，判断应用程序是否存在
      TextView tv = (TextView) helper.findView(R.id.tv_uninstall);
      if (isAppInstalled(item)) {
        tv.setText("卸载");
        tv.setTextColor(ColorUtils.getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.shape_update_main_color_2);
        tv.setOnClickListener(new UninstallClickListener(this, item));
      } else {
        tv.setText("已卸载");
        tv.setTextColor(ColorUtils.getColor(R.color.main_text_no));
        tv.setBackgroundResource(R.drawable.shape_ccc_radius_2);
        // Views are recycled, so the listener is cleared; otherwise a row reused from an installed
        // app would keep that app's click handler.
        tv.setOnClickListener(null);
      }
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    StatsReporter.reportEntry("20000014", "", "close", false);
  }
}
