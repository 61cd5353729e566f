/*
 * Tests the coin and prize features after a real sign-in: login asks the backend for an SMS code,
 * waits for it, signs in through UserModel and waits until AccountManager reports that phone. One
 * test sends prize payloads over the H5 bridge and checks the lottery dialogs they open; one earns
 * coins by taking a gold bubble through GoalModel and checks the coin detail screen's totals and
 * entry; one checks the empty message list. await and text are small polling and lookup helpers
 * that these tests share.
 */
package com.lanrorex.manage;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.manage.biz.home.goal.vm.GoalModel;
import com.lanrorex.manage.biz.home.my.CoinDetailActivity;
import com.lanrorex.manage.biz.home.my.MessageActivity;
import com.lanrorex.manage.biz.setting.AboutUsActivity;
import com.lanrorex.manage.biz.setting.CheckCodeModel;
import com.lanrorex.manage.biz.user.UserModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.account.AccountManager;
import app.dialog.LotteryDialog;

import static com.lanrorex.manage.SettingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CoinsTest extends AppTestBase {

    /** The signed-in account lives in a static; the next test starts signed out, as its cleared storage says. */
    @After
    public void forgetAccount() {
        app.account.AccountManager.instance = null;
    }

    /** Signs in with the phone and the SMS code the server sent, through the app's own models. */
    static void login(String phone) throws Exception {
        // The order matters: a code must exist at the backend before phoneLogin can send it, hence
        // the wait between the two calls.
        new CheckCodeModel().sendCheckCode(phone, "login");
        waitFor(() -> backend.smsCode(phone) != null);
        new UserModel().phoneLogin(phone, backend.smsCode(phone), 0);
        // The wait also compares the mobile, so a leftover account for another phone cannot
        // satisfy it.
        waitFor(() -> AccountManager.getInstance().isLoggedIn() && phone.equals(AccountManager.getInstance().getMobile()));
    }

    /**
     * Polls until a value is present, so LiveData still holding an old value returns at once;
     * callers clear it first where they need a new one.
     */
    static <T> T await(LiveData<T> data) throws Exception {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    static String text(RecyclerView list, int row, int id) {
        // getChildAt counts the rows laid out, not adapter positions, so the row must be on
        // screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tenDrawAndSinglePrizeFromH5() throws Exception {
        HomeActivity home = startHome().get();
        login("13800000028");
        SettingsTest.meTab(home).binding.layoutFirst.performClick();
        AboutUsActivity about = follow(home, AboutUsActivity.class).get();
        about.aboutUsContainer.performClick();
        H5WebView web = follow(about, WebPageActivity.class).get().binding.dWebView;

        // prizeType 2 with a three-item prizeLog array opens the ten-draw dialog; the rows below
        // follow that array's order.
        H5Test.jsCall(web, "zz.showPrizeDialog", "{\"prizeType\":2,\"manyCount\":2,\"prizeLog\":["
                + "{\"name\":\"金币\",\"value\":50,\"sign\":\"gold\",\"icon\":\"\"},"
                + "{\"name\":\"红包\",\"value\":1,\"sign\":\"red_pocket\",\"icon\":\"\"},"
                + "{\"name\":\"宝箱碎片\",\"value\":1,\"sign\":\"chest-chip\",\"icon\":\"\"}]}");
        LotteryDialog ten = (LotteryDialog) ShadowDialog.getLatestDialog();
        assertTrue(ten.isShowing());
        assertEquals("恭喜获得十连抽奖励", ten.tvTitle.getText().toString());
        // The gold text is filled in later, so the check waits for it before reading its exact
        // value.
        waitFor(() -> ten.tvGold.getText().toString().endsWith("金币"));
        assertEquals("0金币", ten.tvGold.getText().toString());
        assertEquals("≈0.00元", ten.tvPrice.getText().toString());
        // The draw list fills in after a delay, so three seconds of idle clock come before its
        // rows are read.
        idle(3000);
        assertEquals(3, ten.rvDraw.getAdapter().getItemCount());
        assertEquals("50金币", text(ten.rvDraw, 0, R.id.tv_number));
        assertEquals("1元", text(ten.rvDraw, 1, R.id.tv_number));
        assertEquals("宝箱碎片", text(ten.rvDraw, 2, R.id.tv_number));
        // Doubling needs a rewarded video; the dialog names no ad position, so it closes and says so.
        ten.rlReceive.performClick();
        assertTrue(!ten.isShowing());
        assertEquals("广告未就绪", SettingsTest.toastText());

        // Here prizeLog is a single object rather than an array, and prizeType 1 gives the
        // single-prize title with the 30 coins.
        H5Test.jsCall(web, "zz.showPrizeDialog", "{\"prizeType\":1,\"manyCount\":1,\"prizeLog\":"
                + "{\"name\":\"金币\",\"value\":30,\"sign\":\"gold\",\"icon\":\"\"}}");
        LotteryDialog single = (LotteryDialog) ShadowDialog.getLatestDialog();
        // A new dialog instance must be showing, not the closed ten-draw one.
        assertTrue(single != ten && single.isShowing());
        assertEquals("恭喜获得30金币", single.tvTitle.getText().toString());
    }

    @Test
    public void coinDetailShowsWalletAndEntries() throws Exception {
        startHome();
        login("13800000029");
        // Coins earned by taking two gold bubbles through the goal model.
        GoalModel goals = new GoalModel();
        List<BubbleInfo> bubbles = await(goals.getBubbleInfo());
        // Clearing bubbleData first makes the await below wait for the answer to this receive
        // call.
        goals.bubbleData.setValue(null);
        goals.receiveGoldBubble(bubbles.get(0), 1);
        await(goals.bubbleData);

        CoinDetailActivity detail = Robolectric.buildActivity(CoinDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoinDetailActivity.class)).setup().get();
        waitFor(() -> !detail.sumCoinText.getText().toString().isEmpty());
        // The first bubble's bonus is the only coin income, so the sum and both income figures all
        // equal it.
        String earned = String.valueOf(bubbles.get(0).getBonus());
        assertEquals(earned, detail.sumCoinText.getText().toString());
        assertEquals(earned, detail.yesterdayInText.getText().toString());
        assertEquals(earned, detail.sumInText.getText().toString());
        waitFor(() -> detail.adapter.getItemCount() == 1);
        // The short idle lets the list lay out its row so getChildAt(0) exists.
        idle(100);
        RecyclerView list = detail.binding.recyclerView;
        assertEquals("金气泡", text(list, 0, R.id.tv_title));
        assertTrue(text(list, 0, R.id.tv_bonus).contains(earned));
    }

    @Test
    public void messagesScreenShowsEmptyList() {
        startHome();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        idle(100);
        assertEquals("消息中心", messages.binding.titleBar.getTitleView().getText().toString());
        RecyclerView list = messages.binding.recyclerView;
        // A single child holding tv_empty is the placeholder row shown when there are no messages.
        assertEquals(1, list.getChildCount());
        assertEquals(messages.getString(R.string.ui_no_message),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());
    }
}
