/*
 * Lists long video files found by JunkScanner, grouped into five age sections in a three-column
 * grid, and lets the user delete the selected ones. loadVideos builds a fresh VideoNodeAdapter
 * from getLongVideoFiles each time it runs. The delete button checks hasSelectData, asks for
 * confirmation, then runs deleteSelect off the UI thread. The "long_video" event is the reload
 * signal: its observer clears the loading indicator and calls loadVideos again, so the list shows
 * a removal only after that event arrives.
 */
package com.lanrorex.manage.biz.home.activity.environment.video;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.environment.bean.EMIFirstNode;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;

import app.env.node.adapter.VideoNodeAdapter;
import app.base.BaseActivity;
import app.ui.binding.EmptyListBinding;
import app.dialog.MessageDialogBuilder;
import app.storage.JunkScanner;
import app.stats.util.BackgroundHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EMVideoManagerActivity extends BaseActivity {
    public EmptyListBinding binding;
    public VideoNodeAdapter videoAdapter;
    /**
     * Number of files placed into sections by the last loadVideos run; it decides between showing
     * the grid and the empty view.
     */
    public int fileCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(EMVideoManagerActivity.this, R.layout.activity_e_m_image_manager);
        // Registered with this activity as lifecycle owner, before the first loadVideos, so any
        // later "long_video" event reloads the list.
        LiveEventBus.get("long_video").observe(this, (object) -> {
            dismissLoading();
            loadVideos();
        });
        loadVideos();
        showTitle();
        bindClicks();
    }
    /**
     * Paths handed to JunkScanner.removeFiles. This class only reads and clears the list, so it
     * has to be filled before deleteSelect runs.
     */
    public ArrayList<String> selectPath = new ArrayList<>();
    /**
     * Runs on a background thread (posted via BackgroundHandler), so toasts go back to the UI
     * thread. On success the loading stays up until the "long_video" observer dismisses it. On
     * failure selectPath is kept, the loading is cleared and a failure toast is shown.
     */
    public final void deleteSelect(){
        try {
            JunkScanner.getInstance().removeFiles("long_video",selectPath);
            selectPath.clear();
            ThreadUtils.runOnUiThread(() -> {ToastUtils.showLong("清除成功");});
        } catch (Exception e) {
          ThreadUtils.runOnUiThread(() ->{dismissLoading();ToastUtils.showLong("删除失败");});
        }
    }

    public final void bindClicks() {
        binding.ivBack.setOnClickListener((v)->{
            finish();
        });
        binding.tvDel.setOnClickListener((v)->{
            // When videoAdapter is null the selection check is skipped and the dialog still opens,
            // but its delete button then does nothing.
            if(videoAdapter!=null&&!hasSelectData()){
                ToastUtils.showLong("请选择文件");
                return;
            }
            MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder(EMVideoManagerActivity.this);
            messageDialogBuilder.create();
            messageDialogBuilder.setTitle("删除全部所选文件，当前操作不可逆，文件无法找回，是否继续？");
            // The positive button is the cancel action and has no listener. The negative button,
            // drawn in main_text_color, performs the delete.
            messageDialogBuilder.setPositiveButton("取消", null);
            messageDialogBuilder.setNegativeButtonWithColor("删除", (v1) -> {
                if(videoAdapter != null){
                    // This loading indicator is dismissed either by the failure path in
                    // deleteSelect or by the "long_video" observer.
                    showLoadingDefault();
                    BackgroundHandler.post(() -> {
                        deleteSelect();
                    });
                }
            },R.color.main_text_color);
            messageDialogBuilder.show();

        });
    }



    /**
     * Rebuilds the list with a new layout manager and adapter on every call. Each file goes into a
     * section by comparing creatTime with cutoffs taken from the current time. For example, a file
     * created 10 days ago is older than the 7-day cutoff but newer than the 30-day one, so it goes
     * to 一周内's neighbour 一个月内. A file 200 days old falls between 175 and 365 days and lands in
     * 一年内.
     */
    public final void loadVideos()  {
        fileCount = 0;
        binding.rvList.setLayoutManager(new GridLayoutManager(EMVideoManagerActivity.this,3));
        List<BaseNode> nodes = new ArrayList<>();
        videoAdapter = new VideoNodeAdapter(EMVideoManagerActivity.this);
        List<EnvFileBean>videoList = JunkScanner.getInstance().getLongVideoFiles();
        // A null list leaves nodes empty and fileCount at 0, which leads to the empty-view branch.
        // A non-null list always yields all five sections, including empty ones.
        if(videoList!=null){
            EMIFirstNode weekNode = new EMIFirstNode(new ArrayList<>(),"一周内");
            EMIFirstNode mounthNode = new EMIFirstNode(new ArrayList<>(),"一个月内");
            EMIFirstNode td = new EMIFirstNode(new ArrayList<>(),"半年内");
            EMIFirstNode yearNode = new EMIFirstNode(new ArrayList<>(),"一年内");
            EMIFirstNode moreNode = new EMIFirstNode(new ArrayList<>(),"更早");
            for (EnvFileBean fileBean:videoList){
                fileCount+=1;
                long time = fileBean.creatTime;
                Date dateNow = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateNow);
                // The offsets stack, so the cutoffs are now minus 7, 30 (7+23), 175 (30+145) and
                // 365 (175+190) days. They are recomputed for every file.
                calendar.add(Calendar.DATE,-7);
                long times = calendar.getTimeInMillis();
                calendar.add(Calendar.DATE,-23);
                long times1 = calendar.getTimeInMillis();
                calendar.add(Calendar.DATE,-145);
                long times2 = calendar.getTimeInMillis();
                calendar.add(Calendar.DATE,-190);
                long times3 = calendar.getTimeInMillis();
                if(time>=times){
                    weekNode.childNode.add(fileBean);
                }else if(time<times&&time>=times1){
                    mounthNode.childNode.add(fileBean);
                }else if(time<times1&&time>=times2){
                    td.childNode.add(fileBean);
                }else if(time<times2&&time>=times3){
                    yearNode.childNode.add(fileBean);
                }else {
                    moreNode.childNode.add(fileBean);
                }
            }
            nodes.add(weekNode);
            nodes.add(mounthNode);
            nodes.add(td);
            nodes.add(yearNode);
            nodes.add(moreNode);
        }
        // An empty or null video list hides both the grid and the delete button and shows the
        // included empty layout.
        if(fileCount>0){
            binding.tvDel.setVisibility(View.VISIBLE);
            videoAdapter.setList(nodes);
            binding.rvList.setAdapter(videoAdapter);
        }else {
            binding.rvList.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.incEmty.setVisibility(View.VISIBLE);
        }
    }

    public final void showTitle(){
        binding.tvTitle.setText("视频清理");
    }
    /**
     * Walks every top-level section and its children, from last to first, and returns true at the
     * first EnvFileBean whose isSelect is set. Children of other types are ignored, and an adapter
     * with no data returns false. videoAdapter must be non-null.
     */
    public final boolean hasSelectData() {
        List<BaseNode> list = videoAdapter.getData();
        for (BaseNode node : list) {
            List<BaseNode> childList = node.getChildNode();
            if (childList != null&&childList.size()>0) {
                for (int i = childList.size()-1; i >= 0; i--) {
                    BaseNode b = childList.get(i);
                    if (b instanceof EnvFileBean) {
                        EnvFileBean bean = (EnvFileBean) b;
                        if (bean.isSelect) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


}
