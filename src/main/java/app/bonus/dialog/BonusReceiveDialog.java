/*
 * Shows one stage of a staged cash bonus popup, with the stage number taken from info.type, which
 * setInfo stores and onCreate reads back from the arguments. When the view is created, initView
 * binds the widgets, updateContent hides or rewrites texts for that stage, and the open button
 * starts an endless pulse; onActivityCreated then attaches this class as the click listener.
 * Tapping open cancels the pulse, shows a fresh dialog for the next stage (types 1 to 3 lead to 2
 * to 4), and dismisses this one. Tapping close only dismisses. onDestroyView cancels the pulse
 * again.
 */
package app.bonus.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrorex.baselib.view.NoSpaceTextView;
import com.lanrorex.manage.biz.home.bribe.bean.BonusDialogInfo;
import com.lanrorex.uu.R;

public class BonusReceiveDialog extends DialogFragment implements View.OnClickListener {

    public Button closeButton;
    public TextView sumMostText;
    public NoSpaceTextView sumText;
    public TextView doubleAgainDesc;
    public TextView bindPhoneDesc;
    public TextView titleText;

    public ImageView openButton;
    public BonusDialogInfo info;
    public AnimatorSet pulseAnimator;

    /**
     * Each cycle scales the view 1.0 to 1.2 and back to 1.0 on both axes together, and both
     * animators repeat without end. The set is kept in pulseAnimator so stopPulse can cancel it.
     */
    public final void startPulse(ImageView view) {
        pulseAnimator = new AnimatorSet();
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator pulseY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        pulseX.setRepeatCount(ObjectAnimator.INFINITE);
        pulseY.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.play(pulseX).with(pulseY);
        // A duration set on the AnimatorSet applies to both child animators, so each cycle lasts
        // 600 ms.
        pulseAnimator.setDuration(600).start();
    }

    /**
     * Must be called before the dialog is shown. info is also kept in the arguments, so a dialog
     * recreated from saved state reads it again in onCreate.
     */
    public void setInfo(BonusDialogInfo info) {
        this.info = info;
        Bundle args = new Bundle();
        // The key "info" must match the key onCreate reads, or the recreated dialog gets null.
        args.putSerializable("info", info);
        setArguments(args);
    }

    /**
     * Needs initView to have bound every widget and info to be set. Type 1 keeps only the
     * bind-phone text, types 2 and 3 hide it and differ only in title and maximum multiplier, type
     * 4 hides all three extra texts and writes info.getBonus() into sumText, and any other type
     * leaves the layout as inflated.
     */
    public final void updateContent() {
        switch (info.type) {
            case 1:
                sumMostText.setVisibility(View.GONE);
                doubleAgainDesc.setVisibility(View.GONE);
                titleText.setText("恭喜获得现金红包");
                break;
            case 2:
                bindPhoneDesc.setVisibility(View.GONE);
                titleText.setText("恭喜获得现金红包");
                sumMostText.setText("可翻多倍哦！");
                doubleAgainDesc.setText("最高可翻5倍现金奖励");
                break;
            case 3:
                bindPhoneDesc.setVisibility(View.GONE);
                titleText.setText("红包翻了两倍");
                sumMostText.setText("可翻多倍哦！");
                doubleAgainDesc.setText("最高可翻3倍现金奖励");
                break;
            case 4:
                sumMostText.setVisibility(View.GONE);
                doubleAgainDesc.setVisibility(View.GONE);
                bindPhoneDesc.setVisibility(View.GONE);
                titleText.setText("恭喜获得红包");
                sumText.setText(info.getBonus());
                break;
            default:
                break;
        }
    }

    /**
     * pulseAnimator is only created in startPulse, so this needs initView to have run first.
     */
    public final void stopPulse() {
        pulseAnimator.cancel();
    }

    /**
     * Runs from onActivityCreated, after onViewCreated has bound both buttons, so neither field is
     * null here.
     */
    public final void initEvents() {
        closeButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    /**
     * The lookups must come first because updateContent and startPulse read these fields.
     */
    public final void initView(View v) {
        closeButton = v.findViewById(R.id.iv_close);
        openButton = v.findViewById(R.id.money_openIv);
        titleText = v.findViewById(R.id.title_red_tv);
        sumMostText = v.findViewById(R.id.sum_red_most_tv);
        sumText = v.findViewById(R.id.sum_red_tv);
        doubleAgainDesc = v.findViewById(R.id.double_again_des_tv);
        bindPhoneDesc = v.findViewById(R.id.bind_phone_des_tv);
        updateContent();
        startPulse(openButton);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Breaks rather than returns, so the close button reaches dismiss below.
                break;
            case R.id.money_openIv:
                // The pulse is cancelled here, before the next stage is shown.
                stopPulse();
                // show the dialog for the next bonus stage
                switch (info.type) {
                    // Example: a type 1 dialog opens a type 2 dialog, which opens type 3, which
                    // opens type 4. A type 4 dialog matches no case, so tapping open only
                    // dismisses it and the chain ends.
                    case 1:
                        BonusReceiveDialog dialog = new BonusReceiveDialog();
                        dialog.setInfo(new BonusDialogInfo(2));
                        // Each new stage is added to the activity's fragment manager rather than
                        // this dialog's, so it outlives the dismiss that follows.
                        dialog.show(getActivity().getSupportFragmentManager(), "gift");
                        break;
                    case 2:
                        BonusReceiveDialog dialog2 = new BonusReceiveDialog();
                        dialog2.setInfo(new BonusDialogInfo(3));
                        dialog2.show(getActivity().getSupportFragmentManager(), "gift");
                        break;
                    case 3:
                        BonusReceiveDialog dialog3 = new BonusReceiveDialog();
                        dialog3.setInfo(new BonusDialogInfo(4));
                        dialog3.show(getActivity().getSupportFragmentManager(), "gift");
                        break;
                }
                break;
            default:
                // Clicks from any other view return here and skip the dismiss.
                return;
        }
        // Runs after the next stage has been shown, so the old dialog closes once its replacement
        // is queued.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so setInfo must be called before the
        // dialog is shown.
        info = (BonusDialogInfo) requireArguments().getSerializable("info");
        // The style is set in onCreate, before the framework builds the dialog, because it is
        // applied at that point.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bonus_receive, container);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The pulse repeats forever, so it is cancelled here when the view goes away.
        stopPulse();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touches outside the dialog no longer dismiss it, so the buttons are the way to close it
        // on screen.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
