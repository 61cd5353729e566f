/*
 * An update prompt built from the dialog_update layout, showing the app name with a version, a
 * scrollable description, an update button and a close button. The constructor only stores the
 * text and forceUpdate; onCreate inflates the layout, fills the views, sets cancelability and
 * binds the listeners, in that order. setConfirmButton and setCancelButton write to the views, so
 * they must run after onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.uu.R;

public class UpdateDialog extends Dialog {
    public String cancelText;
    public UpdateCancelCallback cancelCallback;
    public String confirmText;
    public UpdateConfirmCallback confirmCallback;
    public TextView descView;
    public Button closeButton;
    public String desc;
    /**
     * When false, the close button is hidden and the dialog is not cancelable; when true, both are
     * enabled.
     */
    public boolean forceUpdate;
    public TextView updateButton;
    public String versionName;
    public TextView titleView;

    public interface UpdateCancelCallback {
        void onCancel();
    }

    public interface UpdateConfirmCallback {
        void onConfirm();
    }

    public UpdateDialog(Context context, int themeId, String desc, String versonName, boolean forceUpdate) {
        super(context, themeId);
        this.desc = desc;
        this.versionName = versonName;
        this.forceUpdate = forceUpdate;
    }

    public final void bindClickListeners() {
        this.updateButton.setOnClickListener(new UpdateConfirmListener(this));
        this.closeButton.setOnClickListener(new UpdateCancelListener(this));
    }

    public void setCancelButton(String str, UpdateCancelCallback cancelCallback) {
        // A null label clears the button text but keeps the previous cancelText.
        this.closeButton.setText(str);
        if (str != null) {
            this.cancelText = str;
        }
        this.cancelCallback = cancelCallback;
    }

    public void setConfirmButton(String str, UpdateConfirmCallback confirmCallback) {
        this.updateButton.setText(str);
        if (str != null) {
            this.confirmText = str;
        }
        this.confirmCallback = confirmCallback;
    }

    public final void initViews() {
        this.titleView = (TextView) findViewById(R.id.new_version_name_tv);
        this.descView = (TextView) findViewById(R.id.update_des_tv);
        this.updateButton = (TextView) findViewById(R.id.update_bt);
        this.closeButton = (Button) findViewById(R.id.iv_close);
        // App name and version joined by a space; versionName 2.1 gives the app name followed by "
        // 2.1".
        this.titleView.setText(getContext().getString(R.string.app_name) + " " + this.versionName);
        // Lets a long description scroll inside its TextView.
        this.descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.descView.setText(this.desc);
        if (!this.forceUpdate) {
            this.closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_update);
        initViews();
        // Follows forceUpdate: the back key closes the dialog only when forceUpdate is true.
        setCancelable(this.forceUpdate);
        bindClickListeners();
    }
}
