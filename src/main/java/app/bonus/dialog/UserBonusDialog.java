/*
 * Shows a popup for opening a user's bonus, built with view binding. newInstance puts the
 * AccountInfo into the arguments, and onCreateView reads it into userInfo. onViewCreated starts a
 * pulse on the open button, and onActivityCreated wires the close button to onClick, which
 * dismisses the dialog. The open button gets whatever listener the caller passed to
 * setClickListener, so that listener has to be set before onActivityCreated runs.
 */
package app.bonus.dialog;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ui.ViewAnimUtils;
import app.ui.binding.BonusUserDialogBinding;

import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.uu.R;

/**
 * 拆红包界面
 */
public class UserBonusDialog extends DialogFragment implements View.OnClickListener {

    public BonusUserDialogBinding binding;

    public View.OnClickListener clickListener;

    public AccountInfo userInfo;

    public AnimatorSet pulseAnimator;

    public static UserBonusDialog newInstance(AccountInfo user) {
        UserBonusDialog dialog = new UserBonusDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bonus_user", user);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 开红包按钮的监听函数
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void startPulse(ImageView view) {
        // The returned set is kept so stopPulse and onDestroyView can cancel it.
        pulseAnimator = ViewAnimUtils.animatePulse(view, 600,1.2f);
    }

    public final void startOpenPulse() {
        startPulse(binding.openButton);
    }

    public final void stopPulse() {
        pulseAnimator.cancel();
    }

    public final void initEvents() {
        binding.closeButton.setOnClickListener(this);
        // The open button uses the caller's listener, not this class, so what happens on open,
        // including any dismiss, is up to that listener.
        binding.openButton.setOnClickListener(clickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvents();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either id dismisses the dialog.
        if (id == R.id.iv_close || id == R.id.money_openIv) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments returns the bundle set by newInstance, so a dialog built any other way has
        // no arguments here.
        userInfo = (AccountInfo) getArguments().getSerializable("bonus_user");
        // attachToParent is false, so the root is returned unattached.
        binding = BonusUserDialogBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the endless pulse that onViewCreated started.
        stopPulse();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startOpenPulse();
    }
}
