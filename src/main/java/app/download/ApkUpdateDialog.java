/*
 * Downloads a file from a URL to the app's external cache folder on a background thread, then
 * opens the system package installer on it. Either constructor derives the file name from the URL,
 * then either shows a non-cancelable progress dialog that starts the download, or starts the
 * download directly. The download thread writes the shared progress field and sends message 1 for
 * each chunk and message 2 at end of stream to a DownloadHandler built with this object. That
 * handler updates the bar and text, and on message 2 calls installApk.
 */
package app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lanrorex.uu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkUpdateDialog {
    public Context context;// 应用上下文
    public Activity activity;
    public ProgressBar progressBar;// 下载Apk更新进度条
    /**
     * Checked after each chunk is written; once true the loop stops before the next read, so the
     * partial file stays on disk and message 2 is never sent, so no install happens.
     */
    public boolean cancelled = false; // 取消下载
    /**
     * Set only by the download thread, just before the connection opens; installApk reads it, so
     * it is meaningful only once a download has run.
     */
    public String savePath; // 下载存储位置
    public String url = ""; // 下载链接
    public String fileName = ""; // 文件名
    public TextView progressText;// 进度文本;
    /**
     * Written by the download thread and read by DownloadHandler when message 1 arrives, as a
     * whole percentage.
     */
    public int progress; // 当前进度
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread running this
     * initializer, so this object must be constructed on a thread that has one, normally the main
     * thread, for the UI updates to run there.
     */
    public Handler handler = new DownloadHandler(this);// 消息主机
    public Dialog dialog;
    public boolean showProgress = true;

    /**
     * 自动弹出等待对话框，以及进度显示
     */
    public ApkUpdateDialog(Context context, Activity activity, String url) {
        this.context = context;
        this.activity = activity;
        this.url = url;
        this.showProgress = true;

        // Keeps what follows the last slash, so "a/b/app.apk" gives "app.apk"; with no slash
        // lastIndexOf returns -1, the start index becomes 0 and the whole URL is kept.
        if (!url.equals(""))
            this.fileName = this.url.substring(this.url.lastIndexOf("/") + 1); // 得到文件名
        showDialog();
    }

    /**
     * 不弹出等待对话框没有进度显示
     */
    public ApkUpdateDialog(Context context, Activity activity, String url, boolean showProgress) {
        this.context = context;
        this.activity = activity;
        this.url = url;
        this.showProgress = showProgress;

        if (!url.equals(""))
            this.fileName = this.url.substring(this.url.lastIndexOf("/") + 1); // 得到文件名
        // Without the dialog no progress messages are sent, but message 2 is still sent at end of
        // stream, so the installer still opens.
        if (showProgress)
            showDialog();
        else
            startDownload();
    }

    // 弹出对话框
    public final void showDialog() {
        dialog = new Dialog(activity, R.style.dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = v.findViewById(R.id.update_progress);
        progressText = v.findViewById(R.id.xiazaijindu);
        builder.setView(v);
        dialog = builder.create();
        // Back presses cannot close it; only the download thread dismisses it when it finishes,
        // fails or is cancelled.
        dialog.setCancelable(false);
        dialog.show();
        // With an empty URL the dialog is shown but no download starts, so nothing here dismisses
        // it.
        if (!url.equals(""))
            startDownload();
    }

    // 开始下载
    public final void startDownload() {
        new DownloadThread().start();
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream ins = null;
            FileOutputStream fos = null;
            try {
                // When external storage is not mounted nothing is fetched and no install message
                // is sent, but the dialog is still dismissed below.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String sdpath = PathUtils.getExternalAppCachePath() + "/";
                    savePath = sdpath + "download";
                    Log.d("downloadApkThread", "downloadApkThread path = " + savePath);
                    URL url = new URL(ApkUpdateDialog.this.url);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Used as the divisor for the percentage.
                    int length = conn.getContentLength();
                    ins = conn.getInputStream();
                    File file = new File(savePath);
                    if (!file.exists())
                        file.mkdir();
                    File apkFile = new File(savePath, fileName);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numRead = ins.read(buf);
                        count += numRead;
                        // Example: 512000 of 1024000 bytes gives 0.5 times 100, so 50.
                        progress = (int) (((float) count / length) * 100);
                        if (showProgress)
                            handler.sendEmptyMessage(1);
                        // read returns -1 at end of stream; message 2 then makes the handler call
                        // installApk on its own thread.
                        if (numRead <= 0) {
                            handler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buf, 0, numRead);
                    } while (!cancelled);
                    fos.close();
                    ins.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after both normal and failed paths; on the normal path the streams were
                // already closed, and closing quietly ignores any error from a second close.
                CloseUtils.closeIOQuietly(fos, ins);
                if (conn != null)
                    conn.disconnect();
            }
            // The dialog exists only when progress is shown.
            if (showProgress)
                dialog.dismiss();
        }
    }

    /**
     * Opens the downloaded file with the system installer and then finishes the activity; it
     * returns silently when the file is not on disk.
     */
    public void installApk() {
        File apkfile = new File(savePath, fileName);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".FileProvider", apkfile);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkfile);
        }
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(i);
        // The activity is finished right after the installer is launched.
        activity.finish();
    }
}
