/*
 * Copies a string to the system clipboard through ClipboardManager, trimmed of leading and
 * trailing whitespace; a null text throws at trim().
 */
package app.ui;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyToClipboard(String text, Context context){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.trim());
    }
}
