/*
 * Deletes the files of every selected row in the WeChat clean list on a worker thread. After that,
 * it refreshes the list and summary on the main thread.
 */
package app.pellania.task;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.pellania.WechatCleanActivity;
import com.lanrorex.manage.biz.home.activity.pellania.bean.FunctionBean;

import java.util.List;

public class PellaNiaDeleteTask extends ThreadUtils.SimpleTask<Object> {
    public final WechatCleanActivity weakRef;
    public final List datas;

    public PellaNiaDeleteTask(WechatCleanActivity weakRef, List datas) {
        this.weakRef = weakRef;
        this.datas = datas;
    }

    @Override
    public Object doInBackground() {
        try {
            for (Object data : datas) {
                FunctionBean item = (FunctionBean) data;
                // Only rows with isSelector equal to 2 are deleted. Each is then reset to 0 with
                // size 0, so refreshSummary counts it as empty.
                if (item.isSelector == 2) {
                    for (String file : item.paths) {
                        FileUtils.delete(file);
                    }
                    item.size = 0;
                    item.isSelector = 0;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        // Runs on the main thread with the same list the loop changed, so the cleared rows show at
        // once.
        weakRef.adapter.setList(datas);
        weakRef.refreshSummary();
        ToastUtils.showLong("清理完成");
        weakRef.dismissLoading();
    }
}
