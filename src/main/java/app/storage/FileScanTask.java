/*
 * Runs JunkScanner.runScan on a ThreadUtils worker thread; the result is null and onSuccess is
 * empty, so the scanner's file_all event is what reports completion.
 */
package app.storage;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

public class FileScanTask extends ThreadUtils.SimpleTask<Object> {

    public final JunkScanner scanner;
    public final Context context;

    public FileScanTask(JunkScanner scanner, Context context) {
        this.scanner = scanner;
        this.context = context;

    }

    @Override
    public Object doInBackground() {
        JunkScanner.runScan(this.scanner, this.context);
        return null;
    }

    @Override
    public void onSuccess(Object result) {

    }
}
