/*
 * Robolectric tests of the wallet screens, run against the seeded driver the class comment
 * describes. Each test checks what the screen shows, the request the app sent, and the server's
 * stored state, where money is kept in cents. A tap leaves an intent in the shadow activity's
 * queue, and startedScreen drains that queue to find the expected screen. The test then opens that
 * screen itself with the intent's extras, and results go back by receiveResult. Server work is
 * waited for with idleUntil, and the state is read while locked on it. Every tap idles the main
 * looper past the app's double-tap guard, and settle does the same after each test.
 */
package com.zalbetro.ntocc.driver.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalbetro.ntocc.driver.AppTest;
import com.zalbetro.ntocc.driver.MainActivity;
import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.ui.activity.AddBankCardActivity;
import com.zalbetro.ntocc.driver.ui.activity.AuthDriverActivity;
import com.zalbetro.ntocc.driver.ui.activity.CashActivity;
import com.zalbetro.ntocc.driver.ui.activity.CashToActivity;
import com.zalbetro.ntocc.driver.ui.activity.CashToChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.ChooseBankActivity;
import com.zalbetro.ntocc.driver.ui.activity.FlowDetailActivity;
import com.zalbetro.ntocc.driver.ui.activity.FlowListActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyBankCardActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyBankCardChooseActivity;
import com.zalbetro.ntocc.driver.ui.activity.MyWalletActivity;
import com.zalbetro.ntocc.driver.ui.activity.UploadCameraSActivity;
import com.zalbetro.ntocc.driver.ui.fragment.UserFragment;
import com.zalbetro.ntocc.driver.ui.widget.PayCodeDialog;
import com.zalbetro.ntocc.driver.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet from the "me" page: balance and flows, withdrawals, transfers, bank cards.
 * Seeded driver: balance 12345.00, flows 运单成交 +15000.00 and 账号提现 -2655.00, cards 工商 (3445,
 * default) and 建设 (0300); agent A10001 杭州货运代理.
 */
public class WalletTest extends AppTest {

    @Test
    public void mePageOpensWalletWithBalanceAndRecentFlows() {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        tap(meTab(main));
        View me = userPage(main);
        // The me page loads the balance over the network, so it is waited for before the wallet
        // row is tapped.
        idleUntil("the balance on the me page", () -> "12345.00".equals(text(me, R.id.myMoney)));
        tap(me.findViewById(R.id.llMyWallet));
        assertNotNull(startedScreen(main, MyWalletActivity.class));

        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        // The two seeded flows are listed in reverse of their seed order, with the withdrawal on
        // top.
        idleUntil("balance and flows", () -> "12345.00".equals(text(wallet, R.id.Money)) && rows(wallet).size() == 2);
        assertEquals("账号提现", text(rows(wallet).get(0), R.id.detailTitle));
        assertEquals("-2655.00", text(rows(wallet).get(0), R.id.detailFee));
        assertEquals("+15000.00", text(rows(wallet).get(1), R.id.detailFee));

        // The eye swaps the balance for its hidden form; a second tap brings it back.
        tap(wallet, R.id.eyes);
        assertEquals(View.GONE, wallet.findViewById(R.id.Money).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.myMoneyHide).getVisibility());
        tap(wallet, R.id.eyes);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.Money).getVisibility());
    }

    @Test
    public void flowListFiltersWithdrawalsAndOpensTheDetail() {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        tap(wallet, R.id.llDetail);
        assertNotNull(startedScreen(wallet, FlowListActivity.class));

        FlowListActivity list = open(FlowListActivity.class, null);
        idleUntil("all flows", () -> rows(list).size() == 2);
        tap(list, R.id.screen);
        // The filter popup is the latest dialog, and chargeOut selects withdrawals.
        Dialog popup = ShadowDialog.getLatestDialog();
        tap(popup.findViewById(R.id.chargeOut));
        // no dates chosen: no time limit
        tap(popup.findViewById(R.id.popupScreen));
        idleUntil("the withdrawals", () -> rows(list).size() == 1);
        // With no dates chosen, the request carries no startTime at all.
        assertNull(server.lastRequest("GET", "/cash/flow/list/driver/total").p("startTime"));
        tap(list, R.id.screen);
        // Choosing month sets a time limit, so the next request carries a startTime.
        tap(popup.findViewById(R.id.month));
        tap(popup.findViewById(R.id.popupScreen));
        idleUntil("the withdrawals of the last 30 days", () -> server.lastRequest("GET", "/cash/flow/list/driver/total").p("startTime") != null);
        idleUntil("their list", () -> rows(list).size() == 1);
        Req q = server.lastRequest("GET", "/cash/flow/list/driver/total");
        // The withdrawal filter is sent as chargeTypes 1 and direction 2.
        assertEquals("1", q.p("chargeTypes"));
        assertEquals("2", q.p("direction"));

        tap(rows(list).get(0));
        Intent detail = startedScreen(list, FlowDetailActivity.class);
        // A row passes its flow number on to the detail screen.
        assertEquals("F202401020001", detail.getStringExtra("Bundle_Flow_Number"));
        FlowDetailActivity d = open(FlowDetailActivity.class, detail.getExtras());
        idleUntil("the flow detail", () -> "账号提现".equals(text(d, R.id.orderType)));
        assertEquals("-2655.00", text(d, R.id.orderMoney));
        assertEquals("提现到中国工商银行(3445)", text(d, R.id.orderDesc));
    }

    @Test
    public void withdrawToAChosenCardLowersTheBalanceAndLeavesAFlow() {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        tap(wallet, R.id.chargeOut);
        assertNotNull(startedScreen(wallet, CashActivity.class));

        CashActivity cash = open(CashActivity.class, null);
        // Both the balance and the default card come from the server, so the test waits for both
        // together.
        idleUntil("balance and default card", () -> "¥12345.00".equals(text(cash, R.id.tvAllMoney))
                && "中国工商银行(3445)".equals(text(cash, R.id.tvChooseBank)));
        tap(cash, R.id.llChooseBank);
        // The card chooser is started for a result.
        ShadowActivity.IntentForResult request = shadowOf(cash).getNextStartedActivityForResult();
        assertEquals(MyBankCardChooseActivity.class.getName(), request.intent.getComponent().getClassName());

        MyBankCardChooseActivity chooser = open(MyBankCardChooseActivity.class, null);
        idleUntil("the cards", () -> rows(chooser).size() == 2);
        tap(row(chooser, "中国建设银行"));
        assertTrue(chooser.isFinishing());
        // Robolectric does not carry results between activities, so the chooser's result code and
        // intent are handed to the withdrawal screen here.
        shadowOf(cash).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("中国建设银行(0300)", text(cash, R.id.tvChooseBank));

        ((EditText) cash.findViewById(R.id.moneyEdt)).setText("100.555");
        // The field keeps two decimals, so 100.555 shows as 100.55.
        assertEquals("100.55", text(cash, R.id.moneyEdt));
        tap(cash, R.id.submit);
        idleUntil("the withdrawal", () -> "提现成功".equals(toast()) && cash.isFinishing());
        Req q = server.lastRequest("PUT", "/cash/withdraw");
        // The amount is sent in cents, 100.55 × 100 = 10055, with the number of the card chosen
        // above.
        assertEquals("10055", q.p("amount"));
        assertEquals("6217000010002000300", q.p("bankCardNumber"));

        MyWalletActivity after = open(MyWalletActivity.class, null);
        // 12345.00 - 100.55 = 12244.45, and the new withdrawal is a third flow at the top.
        idleUntil("the lower balance", () -> "12244.45".equals(text(after, R.id.Money)) && rows(after).size() == 3);
        assertEquals("账号提现", text(rows(after).get(0), R.id.detailTitle));
        assertEquals("-100.55", text(rows(after).get(0), R.id.detailFee));
    }

    @Test
    public void withdrawRefusesAnEmptyAmountAndOneOverTheBalance() {
        signIn();
        CashActivity cash = open(CashActivity.class, null);
        idleUntil("the default card", () -> "中国工商银行(3445)".equals(text(cash, R.id.tvChooseBank)));
        // An empty amount is refused locally, with no request sent.
        tap(cash, R.id.submit);
        assertEquals("请填写提现金额", toast());
        assertNull(server.lastRequest("PUT", "/cash/withdraw"));

        ((EditText) cash.findViewById(R.id.moneyEdt)).setText("12345.01");
        // 12345.01 is one cent over the balance; the app still sends 1234501, the server refuses,
        // and the balance stays at 1234500 cents.
        tap(cash, R.id.submit);
        idleUntil("the refusal", () -> "余额不足".equals(toast()));
        assertEquals(1234501 + "", server.lastRequest("PUT", "/cash/withdraw").p("amount"));
        assertFalse(cash.isFinishing());
        assertEquals(1234500, balance());
    }

    @Test
    public void withdrawRefusesALoneDecimalPoint() {
        signIn();
        CashActivity cash = open(CashActivity.class, null);
        idleUntil("the default card", () -> "中国工商银行(3445)".equals(text(cash, R.id.tvChooseBank)));
        ((EditText) cash.findViewById(R.id.moneyEdt)).setText(".");
        tap(cash, R.id.submit);
        assertEquals("请填写提现金额", toast());
        assertNull(server.lastRequest("PUT", "/cash/withdraw"));
        assertFalse(cash.isFinishing());
    }

    /** A pasted SMS code replaces the digits typed before it and is cut at six. */
    @Test
    public void pastedPayCodeReplacesTheTypedDigits() {
        signIn();
        Bundle money = new Bundle();
        // The dialog takes the amount as a serializable extra.
        money.putSerializable("Bundle_Money", 10000);
        PayCodeDialog dialog = open(PayCodeDialog.class, money);
        EditText field = dialog.findViewById(R.id.et_code);
        // Each setText replaces the whole text; the last one, seven digits, stands for a paste,
        // and only its first six are returned.
        field.setText("1");
        field.setText("2");
        field.setText("6543210");
        tap(dialog, R.id.submit);
        assertEquals("654321", shadowOf(dialog).getResultIntent().getStringExtra("Bundle_Money_Code"));
    }

    @Test
    public void transferToATypedAgentIsRememberedForNextTime() {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        tap(wallet, R.id.chargeIn);
        assertNotNull(startedScreen(wallet, CashToChooseActivity.class));

        CashToChooseActivity choose = open(CashToChooseActivity.class, null);
        // No payee has been remembered yet, so the quick list is hidden.
        assertEquals(View.GONE, choose.findViewById(R.id.llQuickCash).getVisibility());
        ((EditText) choose.findViewById(R.id.edtAgentCode)).setText("A10001");
        ((EditText) choose.findViewById(R.id.edtAgentName)).setText("杭州货运代理");
        tap(choose, R.id.submit);
        Intent next = startedScreen(choose, CashToActivity.class);

        CashToActivity to = open(CashToActivity.class, next.getExtras());
        idleUntil("the balance", () -> "¥12345.00".equals(text(to, R.id.tvAllMoney)));
        // The chosen payee is shown as code followed by name in brackets.
        assertEquals("A10001(杭州货运代理)", text(to, R.id.tvChoose));
        ((EditText) to.findViewById(R.id.moneyEdt)).setText("50");
        ((TextView) to.findViewById(R.id.edtDescription)).setText("油费");
        tap(to, R.id.submit);
        idleUntil("the transfer", () -> "转账成功".equals(toast()) && to.isFinishing());
        // 50 is 5000 cents off the balance.
        assertEquals(1234500 - 5000, balance());
        synchronized (server.state()) {
            // The transfer is the newest flow in the server's list: chargeType 7, direction 2,
            // with the typed note.
            JsonObject flow = server.state().list("flows").get(server.state().list("flows").size() - 1);
            assertEquals(7, flow.get("chargeType").getAsInt());
            assertEquals(2, flow.get("direction").getAsInt());
            assertEquals("油费", flow.get("description").getAsString());
        }

        CashToChooseActivity again = open(CashToChooseActivity.class, null);
        // After a successful transfer the payee shows in the quick list, and tapping it passes the
        // name on.
        assertEquals(View.VISIBLE, again.findViewById(R.id.llQuickCash).getVisibility());
        tap(row(again, "A10001"));
        assertEquals("杭州货运代理", startedScreen(again, CashToActivity.class).getStringExtra("Bundle_Cash_Name"));
    }

    @Test
    public void transferRefusesAShortCodeAndAPayeeTheServerDoesNotKnow() {
        signIn();
        CashToChooseActivity choose = open(CashToChooseActivity.class, null);
        ((EditText) choose.findViewById(R.id.edtAgentCode)).setText("A1001");
        ((EditText) choose.findViewById(R.id.edtAgentName)).setText("杭州货运代理");
        // A1001 is one character shorter than a valid code, so it is refused locally and no screen
        // starts.
        tap(choose, R.id.submit);
        assertEquals("请输入正确的收款码", toast());
        assertNull(started(choose));

        Bundle payee = new Bundle();
        payee.putString("Bundle_Cash_Code", "A10001");
        payee.putString("Bundle_Cash_Name", "别人");
        // The server knows code A10001 under another name, so it refuses; the balance is unchanged
        // and no payee is remembered.
        CashToActivity to = open(CashToActivity.class, payee);
        ((EditText) to.findViewById(R.id.moneyEdt)).setText("50");
        tap(to, R.id.submit);
        idleUntil("the refusal", () -> "收款方编号与名称不符".equals(toast()));
        assertEquals(1234500, balance());
        assertNull(MySharedPreferences.getCodeName());
    }

    @Test
    public void bankCardsSetDefaultUnbindAndAdd() {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        tap(wallet, R.id.right_title);
        assertNotNull(startedScreen(wallet, MyBankCardActivity.class));

        MyBankCardActivity cards = open(MyBankCardActivity.class, null);
        idleUntil("the cards", () -> rows(cards).size() == 2);
        // The default switch on the second card moves the isDefault flag in the server's records
        // from one card to the other.
        tap(row(cards, "中国建设银行").findViewById(R.id.bank_default));
        idleUntil("the new default", () -> "设置默认银行卡成功".equals(toast()));
        assertEquals(1, card("6217000010002000300").get("isDefault").getAsInt());
        assertEquals(0, card("6222020200112233445").get("isDefault").getAsInt());

        tap(row(cards, "中国工商银行").findViewById(R.id.bank_del));
        // Unbinding asks first; after submit the card is gone from both the list and the server.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        idleUntil("the card unbound", () -> "删除成功".equals(toast()) && rows(cards).size() == 1);
        assertNull(card("6222020200112233445"));

        tap(cards, R.id.add1);
        // The add button in the list leads to AddBankCardActivity; startedScreen drains the queue
        // on each poll.
        idleUntil("the add screen", () -> startedScreen(cards, AddBankCardActivity.class) != null);
    }

    @Test
    public void anUncertifiedDriverIsSentToCertifyInsteadOfAddingACard() {
        // A second number signed in directly on the server, with its token stored, gives a driver
        // with no cards who is not certified.
        JsonObject token = server.signIn("13900000000");
        MySharedPreferences.put("SP_user_token", token.get("token").getAsString());
        MyBankCardActivity cards = open(MyBankCardActivity.class, null);
        idleUntil("the empty list", () -> cards.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // With an empty list, the add button of the empty view is tapped.
        tap(cards, R.id.add);
        idleUntil("the prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还未进行认证，现在去认证吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertNotNull(startedScreen(cards, AuthDriverActivity.class));
        // Checks what is left in the queue: no add-card screen follows the certify screen.
        assertNull(startedScreen(cards, AddBankCardActivity.class));
    }

    @Test
    public void addACardAfterThePhotoIsReadAndTheBankIsChosen() {
        signIn();
        AddBankCardActivity add = open(AddBankCardActivity.class, null);
        tap(add, R.id.scan);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(UploadCameraSActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera screen's result is handed over with code 17 and a few bytes as the picture;
        // the app then asks the server to read the card.
        shadowOf(add).receiveResult(camera.intent, 17, new Intent().putExtra("bitmap", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        idleUntil("the card read", () -> "请核对并输入银行卡号".equals(toast()));
        // The card-reading request points at an uploaded file on the test server.
        assertTrue(server.lastRequest("GET", "/identity/ocr/bank/card").p("url").startsWith(server.baseUrl()));

        tap(add, R.id.llBank);
        ShadowActivity.IntentForResult choose = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ChooseBankActivity.class.getName(), choose.intent.getComponent().getClassName());
        ChooseBankActivity banks = open(ChooseBankActivity.class, null);
        // Four banks, and the search narrows them to one.
        idleUntil("the banks", () -> rows(banks).size() == 4);
        ((EditText) banks.findViewById(R.id.search_text)).setText("建设");
        assertEquals(1, rows(banks).size());
        tap(rows(banks).get(0));
        // The chosen bank's result is handed back by hand, as above.
        shadowOf(add).receiveResult(choose.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(add, R.id.bankName));

        ((EditText) add.findViewById(R.id.cardNo)).setText("6217 0000 1000 9999 888");
        tap(add, R.id.submit);
        idleUntil("the card added", () -> "添加成功".equals(toast()) && add.isFinishing());
        JsonObject card = card("6217000010009999888");
        // The card gets bankId 2 from the bank chosen above, and it is not the default.
        assertEquals(2, card.get("bankId").getAsInt());
        assertEquals(0, card.get("isDefault").getAsInt());
    }

    @Test
    public void addingACardNeedsANumberABankAndANewCard() {
        signIn();
        AddBankCardActivity add = open(AddBankCardActivity.class, null);
        ((EditText) add.findViewById(R.id.cardNo)).setText("6217 0000");
        tap(add, R.id.submit);
        assertEquals("请输入正确的银行卡号", toast());
        ((EditText) add.findViewById(R.id.cardNo)).setText("6222020200112233445");
        tap(add, R.id.submit);
        assertEquals("请选择开户银行", toast());
        assertNull(server.lastRequest("POST", "/cash/bank/card/user"));

        tap(add, R.id.llBank);
        // A bank result built by hand, with name and code extras and result code 2.
        Intent bank = new Intent().putExtra("name", "中国工商银行").putExtra("code", "1");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 2, bank);
        tap(add, R.id.submit);
        // The number belongs to a card already bound, so the server refuses it and the screen
        // stays open.
        idleUntil("the refusal", () -> "该银行卡已绑定".equals(toast()));
        assertFalse(add.isFinishing());
    }

    // ---- helpers

    /** Lets the app's double-tap guards (GlobalUtil, ButterKnife) open again for the next test. */
    @After
    public void settle() {
        // One second of idle covers the 0.5 s guard twice over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps like a driver: the guards against double taps let the next tap through 0.5 s later. */
    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private void tap(View view) {
        view.performClick();
        // 600 ms is just past the guard, and the idle also runs any work posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The main screen's own tab bar (the circle tab holds another one under the same id). */
    private View meTab(MainActivity main) {
        // The bar is looked up among the siblings of the fragment frame, because findViewById
        // could return the circle tab's inner bar with the same id.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.mainFrameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.mTabLayout) {
                // Child 4 is the fifth tab, checked by its label.
                TextView tab = (TextView) ((ViewGroup) root.getChildAt(i)).getChildAt(4);
                assertEquals("我的", tab.getText().toString());
                return tab;
            }
        }
        throw new AssertionError("no tab bar");
    }

    private View userPage(MainActivity main) {
        // Idling first commits pending fragment transactions before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me page");
    }

    /** Drains the started screens until one of the given class; null when none. */
    private Intent startedScreen(Activity activity, Class<?> screen) {
        Intent intent;
        // started removes each intent it returns, so intents passed over are lost to later calls.
        while ((intent = started(activity)) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The rows the screen's list shows (its refresh header and load-more footer left out), laid out. */
    private List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.xRecyclerView);
        // A RecyclerView creates its child views only during layout, so a 1080-wide layout up to
        // 4000 high is forced first; rows beyond that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            if (type != Integer.MIN_VALUE + 1 && type != Integer.MIN_VALUE + 2) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private View row(Activity activity, String text) {
        // The first row that has any text view containing the text; fails the test if there is
        // none.
        for (View row : rows(activity)) {
            if (hasText(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static boolean hasText(View view, String text) {
        // Searched depth first through every nested ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int balance() {
        synchronized (server.state()) {
            // The balance in cents, as stored in amt, e.g. 1234500 for 12345.00.
            return server.state().find("users", "cellphone", DRIVER).get("amt").getAsInt();
        }
    }

    private JsonObject card(String number) {
        synchronized (server.state()) {
            // Null when no card has that number, which the unbinding test relies on.
            return server.state().find("bankCards", "accountNumber", number);
        }
    }
}
