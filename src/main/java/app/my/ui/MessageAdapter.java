/*
 * List adapter for MessageActivity, built on a raw BaseQuickAdapter with a row layout and item
 * list supplied by the caller. Both binding hooks are empty, and onBindViewHolder is overridden
 * without calling super, so no item data is written into the rows.
 */
package app.my.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.home.my.MessageActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageAdapter extends BaseQuickAdapter {
    public final MessageActivity activity;

    public MessageAdapter(MessageActivity activity, int layoutResId,
                   List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Object item) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int positions) {
    }
}
