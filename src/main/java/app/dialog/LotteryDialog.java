/*
 * A bottom-anchored, full-screen dialog that reveals lottery prizes in one of two modes. In the
 * multi mode, prizes are shown in a five-column grid whose items fade in one after another. In the
 * single mode, one prize is shown over an animated APNG background. show() decides whether the
 * receive button appears, then refreshes the wallet and posts an EXTRACT_PRICE event. Tapping
 * receive dismisses the dialog and plays a video ad. A doubling request goes through
 * LotteryDoubleObserver, and on success LotteryDoubleTask rewrites the shown values. The static
 * accessors let those helper classes reach the dialog's fields. dismiss() disposes all tracked
 * subscriptions and destroys a held native ad.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvibex.PelviBexConfig;
import app.device.SoundPlayer;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.home.bean.BaseQuickItemBean;
import com.lanrorex.uu.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LotteryDialog extends SafeDialog {
    public RecyclerView rvDraw;
    public TextView tvTitle;
    public TextView tvGold;
    public TextView tvCsj;
    public TextView tvGdt;
    public TextView tvPrice;
    public TextView tvReceive;
    public LinearLayout llGold;
    public RelativeLayout rlReceive;
    public LotteryAdapter adapter;
    public BaseQuickItemBean bean;
    public LotteryListener listener = null;
    /**
     * The mode picks the window style in the first constructor, the branch in bindViews, and the
     * branch LotteryDoubleTask takes after a successful doubling.
     */
    public int type = TYPE_MUL;
    public String title = "";
    /**
     * A value of -1 means there is no reward slot. In that case show() hides the receive button
     * and requestDouble sends nothing. showAt sets a real value before showing.
     */
    public int position = -1;
    /**
     * dismiss() destroys this object only when it is one of the two native ad types checked there;
     * any other object is left as it is.
     */
    public Object adObject = null;
    /**
     * The value "-1" means no ad is ready, so showAd shows a toast instead of a video.
     */
    public String adId = "-1";
    public int delayMillis = 500;
    /**
     * This list backs the first adapter built by setupAdapter. After a doubling, LotteryDoubleTask
     * swaps in an adapter backed by a fresh empty list.
     */
    public ArrayList<BaseQuickItemBean> dataList = new ArrayList<>();
    /**
     * LotteryDoubleObserver adds its subscription here. dismiss() disposes the whole set, which
     * cancels any request still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public static final int TYPE_MUL = 1001;
    public static final int TYPE_SINGLE = 1002;

    /**
     * The window style depends on the type, and no bean is set here. Because the single-mode
     * branch of bindViews reads bean.icon and bean.sign, this constructor fits TYPE_MUL only.
     */
    public LotteryDialog(@NonNull Context context, LotteryListener listener, int type) {
        super(context, type == TYPE_MUL ? R.style.TenCustomDialog : R.style.CustomDialog);
        this.type = type;
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_lottery_draw);
        applyWindowLayout();
        init();
    }

    /**
     * The style is always CustomDialog, whatever the type. title and bean are assigned before
     * init() because bindViews reads both of them.
     */
    public LotteryDialog(@NonNull Context context, LotteryListener listener, int type, String title, BaseQuickItemBean bean) {
        super(context, R.style.CustomDialog);
        this.type = type;
        this.title = title;
        this.bean = bean;
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_lottery_draw);
        applyWindowLayout();
        init();
    }

    /**
     * The static accessors below expose fields and private steps to the package's observers and
     * tasks. setAdapter returns the adapter it stored, so the caller can use it inline.
     */
    public static RelativeLayout getReceiveLayout(LotteryDialog dialog) {
        return dialog.rlReceive;
    }

    public static LotteryAdapter setAdapter(LotteryDialog dialog, LotteryAdapter adapter) {
        dialog.adapter = adapter;
        return adapter;
    }

    public static void startDouble(LotteryDialog dialog) {
        dialog.requestDouble();
    }

    public static BaseQuickItemBean getBean(LotteryDialog dialog) {
        return dialog.bean;
    }

    public static TextView getTitleView(LotteryDialog dialog) {
        return dialog.tvTitle;
    }

    public static void refreshWallet(LotteryDialog dialog) {
        dialog.refreshWalletData();
    }

    public static String getTitleText(LotteryDialog dialog) {
        return dialog.title;
    }

    public static CompositeDisposable getDisposables(LotteryDialog dialog) {
        return dialog.disposables;
    }

    public static TextView getGoldView(LotteryDialog dialog) {
        return dialog.tvGold;
    }

    public static LinearLayout getGoldLayout(LotteryDialog dialog) {
        return dialog.llGold;
    }

    public static TextView getPriceView(LotteryDialog dialog) {
        return dialog.tvPrice;
    }

    public static int getType(LotteryDialog dialog) {
        return dialog.type;
    }

    public static LotteryAdapter getAdapter(LotteryDialog dialog) {
        return dialog.adapter;
    }

    public static ArrayList getDataList(LotteryDialog dialog) {
        return dialog.dataList;
    }

    @Override
    public void show() {
        // Example: after showAt(3) with a "gold" bean, the receive button is visible. With a
        // "chest-chip" bean it is hidden. With position still -1 it is always hidden.
        if (position != -1) {
            rlReceive.setVisibility(View.VISIBLE);
            if (bean != null && bean.sign.equals("chest-chip")) {
                rlReceive.setVisibility(View.GONE);
            }
        } else {
            rlReceive.setVisibility(View.GONE);
        }
        // The window is shown first. The wallet refresh and the event post, whose payload is null,
        // follow after it.
        super.show();
        refreshWalletData();
        LiveEventBus.get("EXTRACT_PRICE").post(null);
    }

    @Override
    public void dismiss() {
        // The dialog is closed before cleanup. Disposing the composite stops pending getDouble and
        // getWallet subscriptions from reaching a closed dialog.
        super.dismiss();
        disposables.dispose();
        if (adObject != null) {
            if (adObject instanceof NativeUnifiedADData) {
                ((NativeUnifiedADData) adObject).destroy();
            } else if (adObject instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) adObject).destroy();
            }
        }
    }

    /**
     * Called from both constructors after setContentView. It makes the window fill the screen in
     * both dimensions and anchors it to the bottom.
     */
    public final void applyWindowLayout() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }

    public final void init() {
        bindViews();
        // Taps outside the window do not close the dialog. The back icon and the receive button
        // call dismiss().
        setCanceledOnTouchOutside(false);
    }

    public final void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        tvTitle = findViewById(R.id.tv_title);
        tvGold = findViewById(R.id.tv_gold);
        tvCsj = findViewById(R.id.tv_csj);
        tvGdt = findViewById(R.id.tv_gdt);
        tvPrice = findViewById(R.id.tv_price);
        tvReceive = findViewById(R.id.tv_receive);
        llGold = findViewById(R.id.ll_gold);
        rlReceive = findViewById(R.id.rl_receive);
        rvDraw = findViewById(R.id.rv_10lc);
        // In multi mode the grid is made visible and its adapter is built here, but the adapter is
        // attached to the RecyclerView only later, by showData.
        if (type == TYPE_MUL) {
            rvDraw.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.str_lottery_draw_dialog_text_countinuity);
            tvReceive.setText("金币翻倍");
            setupAdapter();
        } else if (type == TYPE_SINGLE) {
            tvTitle.setText(title);
            rvDraw.setVisibility(View.GONE);
            RelativeLayout rlSingle = findViewById(R.id.rl_single);
            ImageView ivBg = findViewById(R.id.iv_bg);
            ImageView ivHead = findViewById(R.id.iv_head);
            TextView tvSingleGold = findViewById(R.id.tv_single_gold);
            rlSingle.setVisibility(View.VISIBLE);
            ResourceStreamLoader loader = new ResourceStreamLoader(getContext(), R.drawable.ic_lottery_draw_bg);
            APNGDrawable drawable = new APNGDrawable(loader);
            SoundPlayer.playSound(2);
            ivBg.setImageDrawable(drawable);
            String url = bean.icon;
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getContext()).load(url).into(ivHead);
            }
            // The title and prize text follow bean.sign. For a "chest-gold" bean with value 50,
            // the text reads 50 followed by the gold string. A sign matching none of the four
            // keeps the layout's default texts.
            if (bean.sign.equals("chest-chip")) {
                tvTitle.setText(R.string.str_gxhdbx);
                tvSingleGold.setText(bean.name);
                rlReceive.setVisibility(View.GONE);
            } else if (bean.sign.equals("chest-gold")) {
                tvTitle.setText(R.string.str_gxhdbx);
                tvSingleGold.setText(bean.value + getContext().getString(R.string.str_gold));
            } else if (bean.sign.equals("gold")) {
                tvTitle.setText(context.getString(R.string.str_gxhd) + bean.value + getContext().getString(PelviBexConfig.goldTextRes));
            } else if (bean.sign.equals("red_pocket")) {
                tvTitle.setText(R.string.str_gxhddehb);
            }
        }
        // Dismissing first runs the cleanup in dismiss(). The ad is then requested with the adId
        // field.
        rlReceive.setOnClickListener(v -> {
            dismiss();
            showAd(adId);
        });
    }

    public final void setupAdapter() {
        // With five columns, a draw of 10 prizes fills two rows.
        rvDraw.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new LotteryAdapter(R.layout.item_rv_lottery_draw, dataList);
        // The entrance animation receives this dialog. After a doubling, LotteryDoubleTask
        // replaces the adapter and gives it a different animation.
        adapter.setAdapterAnimation(new HeadEntranceAnimation(this));
    }

    public final void showAd(String adId) {
        // The readiness check reads the field, while AdvManager receives the argument. The receive
        // button passes the field, so in that path the two are equal.
        if (!this.adId.equals("-1")) {
            AdvManager.showVideo(adId, new BannerAdShowListener(this));
        } else {
            ToastUtils.showLong("广告未就绪");
        }
    }

    /**
     * position is set before show(), so show's visibility check and any later requestDouble see
     * the new slot.
     */
    public void showAt(int i) {
        this.position = i;
        show();
    }

    public LotteryDialog showData(List<BaseQuickItemBean> coins) {
        // The sound plays immediately. Attaching the adapter and adding the prizes wait 350 ms on
        // the UI thread. The dialog itself is returned.
        SoundPlayer.playSound(1);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            rvDraw.setAdapter(adapter);
            adapter.addData(coins);
        }, 350L);
        return this;
    }

    public final void requestDouble() {
        // The observer's onSubscribe adds its disposable to this dialog's composite, so dismissing
        // cancels the request.
        if (position != -1) {
            HabityApi.getDouble(position).subscribe(new LotteryDoubleObserver(LotteryDialog.this, null));
        }
    }

    public final void refreshWalletData() {
        // Called from show() and again by LotteryDoubleObserver after a successful doubling.
        HabityApi.getWallet().subscribe(new WalletBalanceCallback(LotteryDialog.this, null));
    }

    public interface LotteryListener {}

    /**
     * Binds one prize per cell with its image and number both transparent, then staggers their
     * fade-in through startAnim.
     */
    class LotteryAdapter extends BaseQuickAdapter<BaseQuickItemBean, BaseViewHolder> {
        /**
         * Holders are appended in binding order. startAnim looks them up by the animation index,
         * so the two orders have to match.
         */
        public ArrayList<BaseViewHolder> holders = new ArrayList<>();
        public boolean played = false;

        public LotteryAdapter(int layoutResId, @Nullable List<BaseQuickItemBean> data) {
            super(layoutResId, data);
            holders.clear();
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseQuickItemBean item) {
            holders.add(holder);
            ImageView ivHead = holder.findView(R.id.iv_head);
            // Both views start transparent, so the entrance animation and the delayed fade in
            // startAnim are what make them appear.
            ivHead.setAlpha(0f);
            TextView tvNumber = (TextView) holder.findView(R.id.tv_number);
            Glide.with(getContext()).load(item.icon).into(ivHead);
            String str = getContext().getString(R.string.str_gold);
            // "chest-chip" shows the item name, the two gold signs show the value with the gold
            // unit, and "red_pocket" shows the value with the yuan unit. Any other sign leaves the
            // number text as bound.
            if (item.sign.equals("chest-chip")) {
                tvNumber.setText(item.name);
            } else if (item.sign.equals("chest-gold")) {
                tvNumber.setText(item.value + str);
            } else if (item.sign.equals("gold")) {
                tvNumber.setText(item.value + str);
            } else if (item.sign.equals("red_pocket")) {
                str = getContext().getString(R.string.str_yuan);
                tvNumber.setText(item.value + str);
            }
            tvNumber.setAlpha(0f);
        }

        @Override
        public void startAnim(@NotNull Animator animator, int index) {
            // Example: the cell at index 3 starts its entrance after 750 ms, and its number fades
            // in from 1000 ms to 1300 ms.
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(holders.get(index).findView(R.id.tv_number), "alpha", 0.0f, 1.0f);
            ThreadUtils.runOnUiThreadDelayed(() -> {
                super.startAnim(animator, index);
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    anim2.setDuration(300);
                    anim2.start();
                }, 250);
            }, index * 250);
        }
    }
}
