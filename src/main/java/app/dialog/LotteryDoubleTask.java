/*
 * Runs on the UI thread after a successful doubling and rewrites the prizes the dialog shows. In
 * multi mode it doubles every prize value and replays the grid animation through a new adapter. In
 * single mode it rewrites one text view, chosen by the bean's sign.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import app.pelvibex.PelviBexConfig;

import com.lanrorex.manage.biz.home.bean.BaseQuickItemBean;
import com.lanrorex.uu.R;

import java.util.ArrayList;

public class LotteryDoubleTask implements Runnable {
    public final LotteryDoubleObserver observer;

    public LotteryDoubleTask(LotteryDoubleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        if (LotteryDialog.getType(this.observer.dialog) == LotteryDialog.TYPE_MUL) {
            // The new list holds the same bean objects as the old adapter, so the values are
            // doubled in place. For example, a gold item worth 25 becomes 50.
            ArrayList<BaseQuickItemBean> dataList = new ArrayList<>();
            dataList.addAll(LotteryDialog.getAdapter(this.observer.dialog).getData());
            for (BaseQuickItemBean item : dataList) {
                item.value = item.value * 2;
            }
            // The fresh adapter starts from an empty list, so showData's addData adds each doubled
            // item once. Its animation receives this task.
            LotteryDialog.setAdapter(this.observer.dialog, this.observer.dialog.new LotteryAdapter(R.layout.item_rv_lottery_draw, new ArrayList<>()));
            LotteryDialog.getAdapter(this.observer.dialog).setAdapterAnimation(new ProfileHeadAnimation(this));
            this.observer.dialog.showData(dataList);
        } else if (LotteryDialog.getType(this.observer.dialog) == LotteryDialog.TYPE_SINGLE) {
            TextView targetView = this.observer.dialog.findViewById(R.id.tv_single_gold);
            String text;
            // "chest-chip" appends "x2" to the name in the prize text. "chest-gold" writes the
            // doubled value there. "gold" and "red_pocket" write to the title view instead.
            if (LotteryDialog.getBean(this.observer.dialog).sign.equals("chest-chip")) {
                text = LotteryDialog.getBean(this.observer.dialog).name + "x2";
            } else if (LotteryDialog.getBean(this.observer.dialog).sign.equals("chest-gold")) {
                text = (LotteryDialog.getBean(this.observer.dialog).value * 2) + this.observer.dialog.getContext().getString(R.string.str_gold);
            } else if (LotteryDialog.getBean(this.observer.dialog).sign.equals("gold")) {
                targetView = LotteryDialog.getTitleView(this.observer.dialog);
                Context context = this.observer.dialog.getContext();
                text = this.observer.dialog.context.getString(R.string.str_gxhd) + (LotteryDialog.getBean(this.observer.dialog).value * 2) + context.getString(PelviBexConfig.goldTextRes);
            } else if (LotteryDialog.getBean(this.observer.dialog).sign.equals("red_pocket")) {
                targetView = LotteryDialog.getTitleView(this.observer.dialog);
                text = this.observer.dialog.getContext().getString(R.string.str_gxhddehb) + "x2";
            } else {
                // Any other sign leaves every view unchanged.
                return;
            }
            targetView.setText(text);
        }
    }
}
