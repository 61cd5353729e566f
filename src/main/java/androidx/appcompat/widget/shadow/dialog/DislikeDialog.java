/*
 * Builds all of its content in the constructor: a vertical list with one padded, full-width
 * TextView for each FilterWord. A tap on any row reports that word to the registered listener, if
 * there is one, and then dismisses the dialog.
 */
package androidx.appcompat.widget.shadow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * 自定义的"不感兴趣"弹窗：每个屏蔽理由一行，点选后关闭
 */
public class DislikeDialog extends Dialog {

    public List<FilterWord> mList;
    public OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> list) {
        super(context);
        mList = list;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = SizeUtils.dp2px(12);
        // list must not be null; an empty list gives an empty dialog.
        for (FilterWord filterWord : list) {
            TextView item = new TextView(context);
            item.setText(filterWord.getName());
            item.setPadding(padding, padding, padding, padding);
            // Each lambda captures its own filterWord, so a row always reports the word it shows.
            // A listener set after construction still applies, because the field is read at click
            // time.
            item.setOnClickListener(v -> {
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(filterWord);
                }
                dismiss();
            });
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
