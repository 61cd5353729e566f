package app.pellania.task;

import app.core.util.FileSizeUtils;

import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.manage.biz.home.activity.pellania.WechatCleanActivity;
import com.lanrorex.manage.biz.home.activity.pellania.bean.FunctionBean;
import com.lanrorex.uu.R;

import java.io.File;
import java.util.ArrayList;

public class WxCacheScanTask extends ThreadUtils.SimpleTask<Object> {
    public final WechatCleanActivity weakRef;
    public final ArrayList datas;

    public WxCacheScanTask(WechatCleanActivity weakRef, ArrayList datas) {
        this.weakRef = weakRef;
        this.datas = datas;
    }

    /**
     * Adds exactly three entries in a fixed order: the cache folder, the two mini-program folders,
     * and then what scanFolder returns for MicroMsg. The list shows them in that order.
     */
    @Override
    public Object doInBackground() {
        // Paths are built by joining strings, so each suffix after parent must not start with a
        // separator.
        String parent = Environment.getExternalStorageDirectory().toString()
                + File.separator;
        String WxImage = parent + "Pictures/WeiXin";
        String cache = parent + "Android/data/com.tencent.mm/cache/";
        String WxFile = parent + "Android/data/com.tencent.mm/MicroMsg/";
        String small = WxFile + "wxafiles/";
        String newFile = WxFile + "wxanewfiles/";
        ArrayList<String> paths = new ArrayList<>();
        long size = 0;
        try {
            File file2 = new File(cache);
            paths.add(file2.getPath());
            // A folder that does not exist has size 0, and a size of 0 picks the none state instead
            // of the selected state.
            size = FileSizeUtils.getFolderSize(file2);
        } catch (Exception e) {
        }
        FunctionBean entity = new FunctionBean(
                "微信无用文件",
                R.drawable.ic_wechat_item_file,
                size > 0 ? weakRef.stateSelected : weakRef.stateNone,
                paths,
                size);
        datas.add(entity);

        //小程序缓存
        ArrayList<String> paths1 = new ArrayList<>();
        File file2 = new File(small);
        File file3 = new File(newFile);
        long folderSize = 0;
        try {
            paths1.add(file2.getPath());
            paths1.add(file3.getPath());
            // Both folders count toward one entry. paths1 keeps both, so deleting this entry
            // deletes both paths.
            folderSize = FileSizeUtils.getFolderSize(file2) + FileSizeUtils.getFolderSize(file3);
        } catch (Exception e) {
        }
        entity = new FunctionBean(
                "小程序缓存",
                R.drawable.ic_wechat_item_program,
                folderSize > 0 ? weakRef.stateSelected : weakRef.stateNone,
                paths1,
                folderSize
        );
        datas.add(entity);

        FunctionBean bigFile = weakRef.scanFolder(WxFile);
        datas.add(bigFile);
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        // Runs on the main thread. The adapter is created here, before setList and
        // refreshSummary read it.
        weakRef.dismissLoading();
        weakRef.adapter = weakRef.new WechatCleanAdapter(R.layout.item_rv_wechat_clean);
        weakRef.binding.recyclerView.setLayoutManager(new LinearLayoutManager(weakRef));
        weakRef.binding.recyclerView.setAdapter(weakRef.adapter);
        weakRef.adapter.setList(datas);
        weakRef.refreshSummary();
    }
}
