/*
 * Device and QQ helpers: they read the model and brand from Build, map an English brand string to
 * a Chinese display name, check whether the QQ package is installed, and launch QQ's QR link
 * handler. openQqScan calls isQqInstalled first. When QQ is missing, it shows a toast and returns
 * false without building any intent.
 */
package app.device;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class DeviceUtils2 {

    /** 设备型号 */
    public static String getModel() {
        return Build.MODEL;
    }

    /** 品牌 */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Matching is exact and case-sensitive, so "HUAWEI" maps but "huawei" falls through. An
     * unmatched brand is returned unchanged, and a null argument throws NullPointerException at
     * the first equals call.
     */
    public static String toChineseBrandName(String brandEn) {
        if (brandEn.equals("HUAWEI")) {
            return "华为";
        } else if (brandEn.equals("SAMSUNG")) {
            return "三星";
        } else if (brandEn.equals("ONEPLUS")) {
            return "一加";
        } else if (brandEn.equals("MEIZU")) {
            return "魅族";
        } else if (brandEn.equals("HUAWEI")) {
            return "魅族";
        } else if (brandEn.equals("blackshark")) {
            return "黑鲨";
        } else if (brandEn.equals("Hisense")) {
            return "海信";
        } else if (brandEn.equals("GIONEE")) {
            return "金立";
        } else if (brandEn.equals("Smartisan")) {
            return "锤子";
        } else if (brandEn.equals("Coolpad")) {
            return "酷派";
        } else if (brandEn.equals("ioutdoor")) {
            return "爱户外";
        } else if (brandEn.equals("lephone")) {
            return "乐丰";
        } else if (brandEn.equals("K-Touch")) {
            return "天语";
        } else if (brandEn.equals("Philips")) {
            return "飞利浦";
        } else if (brandEn.equals("realme")) {
            return "真我";
        } else if (brandEn.equals("nubia")) {
            return "努比亚";
        } else if (brandEn.equals("DOOV")) {
            return "朵唯";
        } else if (brandEn.equals("Lenovo")) {
            return "联想";
        } else if (brandEn.equals("royole")) {
            return "柔宇";
        } else if (brandEn.equals("ZTE")) {
            return "中兴";
        } else if (brandEn.equals("yepen")) {
            return "誉品";
        } else if (brandEn.equals("soyes")) {
            return "索野";
        } else if (brandEn.equals("koobee")) {
            return "酷比";
        } else if (brandEn.equals("QIN")) {
            return "多亲";
        } else if (brandEn.equals("Redmi")) {
            return "红米";
        }  else if (brandEn.equals("BlackBerry")) {
            return "黑莓";
        }

        return brandEn;
    }

    /**
     * Asks PackageManager for the QQ package's ApplicationInfo; a NameNotFoundException means the
     * package is not installed, and the method returns false.
     */
    public static boolean isQqInstalled(Context context) {
        final String pkg = "com.tencent.mobileqq";
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 拉起手机QQ，打开 k 对应的 qm.qq.com 二维码链接
     */
    public static boolean openQqScan(Context context, String k) {
        boolean qqInstalled = isQqInstalled(context);
        if (!qqInstalled) {
            ToastUtils.showLong("请先安装QQ");
            return false;
        }

        try {
            // k is concatenated as-is after the percent-encoded inner qm.qq.com address, so the
            // caller must supply it already in a form that is valid inside the URI.
            String uriStr = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + k;
            // The intent carries only data and no action, so it resolves only if an installed app
            // handles this URI scheme; when none does, ActivityNotFoundException makes the method
            // return false.
            Intent intent = new Intent();
            intent.setData(Uri.parse(uriStr));
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
