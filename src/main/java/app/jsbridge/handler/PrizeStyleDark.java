/*
 * Stateless LotteryListener singleton that TenDrawPrizeHandler passes to the multi-prize dialog.
 */
package app.jsbridge.handler;

import app.dialog.LotteryDialog;

public final class PrizeStyleDark implements LotteryDialog.LotteryListener {
    public static final PrizeStyleDark INSTANCE = new PrizeStyleDark();

    private PrizeStyleDark() { }
}
