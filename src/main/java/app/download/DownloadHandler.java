/*
 * Runs the download screen's UI updates on the Handler's thread, taking messages from the download
 * thread of the ApkUpdateDialog it was built with.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

public class DownloadHandler extends Handler {
    public final ApkUpdateDialog downloader;

    public DownloadHandler(ApkUpdateDialog downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 shows the current percentage in the bar and text; message 2 starts the
        // install; any other code is ignored.
        switch (msg.what) {
            case 1:
                downloader.progressBar.setProgress(downloader.progress);
                downloader.progressText.setText("已完成 ： " + downloader.progress + "%");
                break;
            case 2:
                downloader.installApk();
                break;
            default:
                break;
        }
    }
}
