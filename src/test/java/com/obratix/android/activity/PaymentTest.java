/*
 * Exercises ForeignPayActivity through a game's pay call with a logged-in session, with no session
 * and with a guest. setUp adds an account and binds BillingStandInService as Play's billing
 * service, so the screen's purchase runs against it; tests feed the purchase dialog's result back
 * into the screen and check the game's answer, the order status on the server, purchases kept in
 * GooglePurchasePreferences and the server's pay reports. Consumption and reporting finish on
 * other threads, so awaitTrue polls for them.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.BillingStandInService;
import com.android.vending.billing.IInAppBillingService;
import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.PurchaseReporter;
import com.obratix.android.helper.PayRequest;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.pay.model.GooglePurchasePreferences;
import com.obratix.android.pay.model.Purchase;
import com.obratix.android.utils.SecureKeyManager;
import com.obratix.android.utils.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Payment as a game calls it, with the order placed on and verified by the server stand-in
 * and the purchase made through the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private GameCalls calls;
    /**
     * A client on the same binder the screen binds to, so tests can query its purchases directly.
     */
    private IInAppBillingService billing;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        calls.server.addAccount("bob01", "pass-bob", true);
        // A static setting, so it is set again before each test.
        PurchaseReporter.pause = 50L;
        installBilling();
    }

    @After
    public void tearDown() {
        // The paid flag is static; resetting it makes each test start unpaid unless it sets it.
        BillingStandInService.setPaid(false);
        calls.close();
    }

    /** Play's billing service where GooglePayManager looks for it: the billing stand-in. */
    private void installBilling() {
        Application app = RuntimeEnvironment.getApplication();
        // Play's package paired with the billing service class; with the bind action filter added,
        // an intent for that action resolves to this component.
        ComponentName play = new ComponentName("com.android.vending", BillingStandInService.class.getName());
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(play);
        packages.addIntentFilterForService(play, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // The service is created once and its binder is handed to any bind to that component.
        IBinder binder = Robolectric.setupService(BillingStandInService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(play, binder);
        // As on a device: unbinding does not call onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        billing = IInAppBillingService.Stub.asInterface(binder);
    }


    /** Waits up to 5 s for something another thread does. */
    private static void awaitTrue(String what, Callable<Boolean> done) throws Exception {
        // 250 tries with 20 ms sleeps give about 250 × 20 = 5000 ms; the condition is checked once
        // more after the loop so a late change still passes.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
        }
        assertTrue(what, done.call());
    }

    private void logIn() throws Exception {
        // Logs in directly and saves the result as the session, so pay finds a logged-in user;
        // Long.valueOf throws if mExpires is not a number.
        ObraTixAuth auth = DynamicSdkLoader.authApi.login(calls.game, "bob01", "pass-bob", null, null);
        UserParcelable user = new UserParcelable();
        user.uid = auth.mMid;
        user.username = auth.mUName;
        user.access_token = auth.mAccessKey;
        user.expire_in = Long.valueOf(auth.mExpires);
        new UserSession(calls.game).save(user);
    }

    /** The game's pay call: the screen, once its order is placed and Play's dialog is up. */
    private ForeignPayActivity pay(GameCalls.Answer answer) {
        PayRequest request = new PayRequest();
        request.uid = 42;
        request.username = "bob01";
        request.role = "knight";
        request.out_trade_no = "00418";
        request.money = 6;
        request.game_money = 60;
        request.item_name = "60 gems";
        request.item_desc = "A pouch of gems";
        request.extension_info = "slot=1";
        request.version = "1.0";
        // The pay call comes before the screen is built; settle lets the order be placed and
        // Play's dialog be launched.
        calls.sdk.pay(request, answer);
        ForeignPayActivity screen = calls.open(ForeignPayActivity.class).get();
        calls.settle();
        return screen;
    }

    /** The player goes through Play's purchase dialog, which hands back the stand-in's answer. */
    private void purchaseDialog(ForeignPayActivity screen) {
        // The request code comes from the intent sender the screen launched, and the dialog intent
        // carries the RESPONSE_CODE.
        ShadowActivity.IntentSenderRequest buy = shadowOf(screen).getLastIntentSenderRequest();
        Intent dialog = shadowOf(screen).getNextStartedActivity();
        // RESPONSE_CODE 0 maps to RESULT_OK; any other value, or -1 when it is missing, maps to
        // RESULT_CANCELED.
        int resultCode = dialog.getIntExtra("RESPONSE_CODE", -1) == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // The dialog intent itself is passed back as the result data.
        shadowOf(screen).callOnActivityResult(buy.requestCode, resultCode, dialog);
        calls.settle();
    }

    private List<?> keptPurchases() {
        List<?> kept = new GooglePurchasePreferences(calls.game).getPurchaseList();
        // A null list is read as empty so callers can use isEmpty and get.
        return kept == null ? Collections.emptyList() : kept;
    }

    @Test
    public void notLoggedInAsksToLogInFirst() throws Exception {
        GameCalls.Answer answer = new GameCalls.Answer();
        pay(answer);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Without a session the screen asks for a login; the positive button ends the pay with
        // error 3001.
        assertEquals("Please log in before paying", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answer.await();
        assertEquals(3001, answer.failure.getErrorCode());
        assertEquals("Not logged in or login expired", answer.failure.getErrorMessage());
    }

    @Test
    public void unpaidPurchaseFails() throws Exception {
        logIn();
        GameCalls.Answer answer = new GameCalls.Answer();
        ForeignPayActivity screen = pay(answer);
        purchaseDialog(screen);
        answer.await();
        // An unpaid purchase fails with error 1000 and leaves the order "placed" on the server.
        assertEquals(1000, answer.failure.getErrorCode());
        assertEquals("placed", calls.server.order(screen.bsTradeNo).get("status"));
    }

    @Test
    public void backingOutOfThePurchaseDialogCancels() throws Exception {
        logIn();
        GameCalls.Answer answer = new GameCalls.Answer();
        ForeignPayActivity screen = pay(answer);
        // Play hands back no data when the player backs out.
        shadowOf(screen).callOnActivityResult(shadowOf(screen).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        calls.settle();
        // With no data the screen answers with its fixed cancel message.
        assertEquals("支付取消", answer.await().failure.getErrorMessage());
    }

    @Test
    public void paidPurchaseIsConsumedAndVerified() throws Exception {
        // Marked paid before pay so the purchase dialog returns a purchase.
        BillingStandInService.setPaid(true);
        logIn();
        GameCalls.Answer answer = new GameCalls.Answer();
        ForeignPayActivity screen = pay(answer);
        purchaseDialog(screen);
        answer.await();
        assertEquals("00418", answer.success.getString("out_trade_no"));
        assertEquals(screen.bsTradeNo, answer.success.getString("bs_trade_no"));
        assertEquals("paid", calls.server.order(screen.bsTradeNo).get("status"));
        // Consumption runs after the answer, on another thread; an empty purchase list from API
        // version 3 means it happened.
        awaitTrue("the purchase was not consumed", () -> billing.getPurchases(3, calls.game.getPackageName(), "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty());
    }

    @Test
    public void purchaseTheServerRefusesFailsOnce() throws Exception {
        BillingStandInService.setPaid(true);
        logIn();
        GameCalls.Answer answer = new GameCalls.Answer();
        ForeignPayActivity screen = pay(answer);
        // authApi is swapped after the order is placed but before the dialog result, so only the
        // verification step throws.
        DynamicSdkLoader.authApi = new DefaultAuthApi() {
            @Override
            public Boolean verifyGooglePurchase(Context context, String purchaseJson, String signature) throws ObraTixExceptionCode {
                throw new ObraTixExceptionCode(-500, "Server internal error");
            }
        };
        purchaseDialog(screen);
        assertEquals("支付失败", answer.await().failure.getErrorMessage());
        // The report is sent in the background; after the first one arrives, 300 ms more shows
        // that no second report follows.
        awaitTrue("the failure was not reported", () -> !payReports().isEmpty());
        Thread.sleep(300);
        assertEquals(1, payReports().size());
    }

    private List<Map<String, String>> payReports() {
        // Keeps only the server reports whose "event" is "pay".
        List<Map<String, String>> pay = new ArrayList<>();
        for (Map<String, String> report : calls.server.reports()) {
            if ("pay".equals(report.get("event"))) {
                pay.add(report);
            }
        }
        return pay;
    }

    @Test
    public void unverifiedPurchaseIsKeptAndReportedLater() throws Exception {
        BillingStandInService.setPaid(true);
        logIn();
        GameCalls.Answer answer = new GameCalls.Answer();
        ForeignPayActivity screen = pay(answer);
        // The server is stopped before the dialog result, so verification cannot reach it.
        calls.server.stop();
        purchaseDialog(screen);
        answer.await();
        assertEquals(1000, answer.failure.getErrorCode());
        // The kept purchase's developer payload is the order's bs_trade_no.
        assertEquals(screen.bsTradeNo, ((Purchase) keptPurchases().get(0)).getDeveloperPayload());
        // Restarted on the port of the configured host so the kept purchase can be sent to it.
        calls.server.start(URI.create(System.getProperty("obratix.hosts")).getPort());
        // The kept list empties once the purchase is reported, after which the order reads "paid".
        awaitTrue("the kept purchase was not reported", () -> keptPurchases().isEmpty());
        assertEquals("paid", calls.server.order(screen.bsTradeNo).get("status"));
    }

    /** GooglePurchasePreferences' file, whose names are not encrypted: a store keyed otherwise finds the value. */
    @Test
    public void keptValueIsReadBackUnderTheSavedKey() {
        SecureKeyManager.getInstance(calls.game).saveKey("saved-key");
        new SecurePreferences(calls.game, "google_pay", "saved-key", false).put("purchases", "kept");
        assertEquals("kept", new SecurePreferences(calls.game, "google_pay", "other-key", false).get("purchases"));
    }

    @Test
    public void guestRefusedByTheServerGoesToTheGuestPaymentGate() throws Exception {
        // The server refuses guest payment for this test.
        calls.server.setGuestPay(false);
        // A guest auth for a device id, stored through TouristInfoLoader; Integer.valueOf throws
        // if mMid is not an integer.
        ObraTixAuth auth = DynamicSdkLoader.authApi.authorize(calls.game, "guid-7");
        TouristUserParceable guest = new TouristUserParceable();
        guest.uid = Integer.valueOf(auth.mMid);
        guest.access_token = auth.mAccessKey;
        guest.expire_in = Long.valueOf(auth.mExpires);
        new TouristInfoLoader(calls.game).save(guest);
        ForeignPayActivity screen = pay(new GameCalls.Answer());
        // The screen starts TouristActivity with "touristpay" as its intent and the original
        // PayRequest as a parcelable.
        Intent gate = shadowOf(screen).getNextStartedActivity();
        assertEquals(TouristActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("touristpay", gate.getStringExtra("intent"));
        assertEquals("00418", ((PayRequest) gate.getParcelableExtra("request")).out_trade_no);
    }
}
