/*
 * A non-cancelable dialog that shows a fixed agreement message with two clickable links and a yes
 * and a no button. The constructor builds the styled message and stores the title; onCreate
 * inflates dialog_privacy_agreement, fills the views through initViews, turns off cancel and binds
 * the button listeners. The views exist only after onCreate, so setYesButton and setNoButton must
 * be called after the dialog has been created.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.uu.R;

import app.ui.timer.span.SpannableBuilder;

@Deprecated
public class PrivacyAgreementDialog extends Dialog {

    public String titleText;
    public CharSequence messageContent;

    public String cancelText;
    public String confirmText;

    public ConfirmCallback confirmCallback;
    public CancelCallback cancelCallback;

    public TextView yesView;
    public TextView noView;
    public TextView messageView;
    public TextView titleView;

    public long dismissTime = 0L;

    public CharSequence agreementSpan;

    public PrivacyAgreementDialog(Activity context, int theme, String title) {
        super(context, theme);
        // Each link text is appended and then given its colors and click span; keep that order
        // when adding another link.
        SpannableBuilder builder = SpannableBuilder.of("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各项条款，您点击“同意”，即表示您已阅读并同意《用户协议》及《隐私政策》。\n查看完整版");
        builder.appendText(StringUtils.getString(R.string.login_hint_uesr_agreement));
        builder.setForegroundColor(getContext().getResources().getColor(R.color.main_text_color));
        builder.setBackgroundColor(Color.WHITE);
        builder.addSpan(new UserAgreementSpan(this));
        builder.appendText("及");
        builder.appendText("《隐私政策》");
        builder.setForegroundColor(getContext().getResources().getColor(R.color.main_text_color));
        builder.setBackgroundColor(Color.WHITE);
        builder.addSpan(new PrivacyPolicySpan(this));
        // Built once here; initViews later sets it on the message view.
        agreementSpan = builder.build();

        this.titleText = title;
        this.messageContent = agreementSpan;
    }

    public final void bindClickListeners() {
        // Both listeners receive the dialog itself, through which they can reach the stored
        // callbacks.
        yesView.setOnClickListener(new DefaultThemeClickListener(this));
        noView.setOnClickListener(new NightThemeClickListener(this));
    }

    /**
     * Writes to noView, so it needs onCreate to have run; a null label clears the button text but
     * leaves cancelText unchanged.
     */
    public void setNoButton(String noHttp, CancelCallback cancelCallback) {
        noView.setText(noHttp);
        if (noHttp != null) {
            this.cancelText = noHttp;
        }
        this.cancelCallback = cancelCallback;
    }

    /**
     * Same rules as setNoButton, for yesView and confirmText.
     */
    public void setYesButton(String yesHttp, ConfirmCallback confirmCallback) {
        yesView.setText(yesHttp);
        if (yesHttp != null) {
            this.confirmText = yesHttp;
        }
        this.confirmCallback = confirmCallback;
    }

    public final void initViews() {
        messageView = (TextView) findViewById(R.id.selfdg_mesg);
        titleView = (TextView) findViewById(R.id.selfdg_title);
        yesView = (TextView) findViewById(R.id.selfdg_yes);
        noView = (TextView) findViewById(R.id.selfdg_no);
        // LinkMovementMethod is needed for the clickable spans in the message to receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(messageContent);
        titleView.setText(titleText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        initViews();
        // setCancelable(false) keeps the back key from closing the dialog.
        setCancelable(false);
        bindClickListeners();
    }

    public interface ConfirmCallback {

        /**
         * 确定时的事件
         */
        void onConfirm();
    }

    public interface CancelCallback {

        /**
         * 取消时的事件
         */
        void onCancel();
    }

}
