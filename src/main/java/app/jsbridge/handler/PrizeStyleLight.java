/*
 * Stateless LotteryListener singleton that TenDrawPrizeHandler passes to the single-prize dialog.
 */
package app.jsbridge.handler;

import app.dialog.LotteryDialog;

public final class PrizeStyleLight implements LotteryDialog.LotteryListener {
    public static final PrizeStyleLight INSTANCE = new PrizeStyleLight();

    private PrizeStyleLight() { }
}
