/*
 * Shows a centered permission guide that plays one or two looping Lottie steps. showType picks a
 * set of paired animation resources and image folders, then starts at step 0. Next advances to
 * step 1 when a second step exists, and otherwise confirms through the listener and dismisses.
 * Back returns from step 1 to step 0.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieDrawable;
import com.lanrorex.uu.R;

import app.ui.binding.PermissionDialogBinding;

public class PermissionDialogBuilder {
    public Context context;
    public PermissionDialogBinding binding;
    public Dialog dialog;
    public OnConfirmListener listener;
    /**
     * Both arrays stay empty until showType assigns a set. playAnimation skips any index that is
     * not below the array length.
     */
    public int[] animRes = new int[]{};
    public String[] assetFolders = new String[]{};

    public PermissionDialogBuilder(Context ctx) {
        context = ctx;
    }

    public PermissionDialogBuilder setListener(OnConfirmListener l) {
        this.listener = l;
        return this;
    }

    public PermissionDialogBuilder showDefault() {
        // TYPE_A is the two-step set.
        return showType(TYPE_A);
    }

    public PermissionDialogBuilder showType(int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a new binding and creates a new dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.perm_read_user_dialog, null, false);
        dialog = new SafeDialog(context, R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(binding.getRoot(), params);
        applyWindowParams();

        // A type that is neither TYPE_A nor TYPE_B leaves both arrays empty. Nothing then plays,
        // and the first tap on Next goes straight to confirmation.
        if (type == TYPE_A) {
            animRes = animResFirst;
            assetFolders = assetFoldersFirst;
        } else if (type == TYPE_B) {
            animRes = animResSecond;
            assetFolders = assetFoldersSecond;
        }
        animIndex = 0;
        playAnimation();

        binding.btnBack.setOnClickListener(v -> {
            // Back only acts on step 1. On step 0 it does nothing.
            if (animIndex == 1) {
                animIndex = 0;
                playAnimation();
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            // With TYPE_A, Next moves from step 0 to step 1 and confirms on step 1. With TYPE_B
            // the only step confirms immediately. Without a listener, the confirming tap does
            // nothing and the dialog stays open.
            if (animIndex == 0 && animRes.length > 1) {
                animIndex = 1;
                playAnimation();
            } else {
                if (listener != null) {
                    listener.onConfirm();
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * The current step, 0 or 1. It indexes animRes and assetFolders together.
     */
    public int animIndex = 0;

    public final void playAnimation() {
        if (animIndex < animRes.length) {
            binding.lottieView.setAnimation(animRes[animIndex]);
            // The folder is looked up with the same index as the animation, so each pair of arrays
            // must have equal length.
            binding.lottieView.setImageAssetsFolder(assetFolders[animIndex]);
            binding.lottieView.enableMergePathsForKitKatAndAbove(true);
            // Each step loops until Back, Next or dismissal changes it.
            binding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
            binding.lottieView.playAnimation();
        }
    }

    public Dialog show() {
        if (dialog != null) dialog.show();
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public final void applyWindowParams() {
        // Reads the dialog's window, so it must run after showType has created the dialog.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    /**
     * Each animation resource pairs with the image folder at the same index.
     */
    public int[] animResFirst = {R.raw.read_user_p_ani1, R.raw.read_user_p_ani2};
    public String[] assetFoldersFirst = {"jsonanimat/read_user_p_ani1/images/", "jsonanimat/read_user_p_ani2/images/"};
    public int[] animResSecond = {R.raw.app_reidual_animat};
    public String[] assetFoldersSecond = {"jsonanimat/app_reidual_animat/images/"};

    public static int TYPE_A = 0;
    public static int TYPE_B = 1;
}
