/*
 * Runs a payment for a caller identified by a process id. onCreate copies the request and SDK
 * settings from the intent extras, checkLoginThenPay requires a regular or tourist login, startPay
 * resolves the user id and access token, submitOrder creates the order on a background thread, and
 * callPay passes the returned trade number and token to the payment implementation. Every outcome
 * except a -15 submit error writes a JSON-like string into CallbackHelper.results under callingPid
 * and then calls finishWithResult, which wakes the caller blocked on that pid's lock, so the
 * result has to be stored before that call.
 */
package com.obratix.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.helper.PayCallbackHelper;
import com.obratix.android.helper.PayRequest;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.pay.impl.GooglePayManager;
import com.obratix.android.pay.impl.NoOpGooglePay;
import com.obratix.android.pay.interfaces.ListCallBack;
import com.obratix.android.pay.interfaces.ListQueryListener;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;
import com.fix.android.app.lib.Result;

import java.util.ArrayList;
import java.util.List;

public class ForeignPayActivity extends Activity {
    public static final int RQF_PAY = 1;
    public static final int RQF_LOGIN = 2;
    public static final int RQF_CODE = 128;
    private LinearLayout layout;

    /**
     * Selects the implementation in createPayImpl; this private field is only set at its
     * declaration, so it stays 0 and GooglePayManager is chosen.
     */
    private int payType = 0;

    private String money = "0";
    private String username = "";
    private String role = "";
    private String gameMoney = "0";
    private String itemName = "";
    private String merchantId = "";
    private String serverId = "";
    private String appId = "";
    private String uid = "";
    private String version = "";
    private String channel = "";
    /**
     * The caller's own trade number from the request, echoed back in the success result and in
     * reports.
     */
    private String outTradeNo;
    private String appGameKey = "";
    private String gameToken = "";
    Bundle extras;
    /**
     * Key into CallbackHelper.results and CallbackHelper.locks; Bundle.getInt gives 0 when the
     * extra is absent.
     */
    int callingPid;
    private ListQueryListener payImpl;
    /**
     * Starts as the request uid and is replaced by the stored session uid in startPay; sent both
     * with the order and with the payment query.
     */
    String userId = "";
    private String accessToken = "";
    /**
     * Order number returned by submitPay, included in the success result and in both reports.
     */
    String bsTradeNo;
    private PayRequest payRequest;

    /**
     * Any non-zero type gets NoOpGooglePay.
     */
    private ListQueryListener createPayImpl(int payType) {
        if (payType == 0) {
            return new GooglePayManager(this);
        } else {
            return new NoOpGooglePay();
        }
    }

    // Wakes the caller waiting on this pid's lock and closes the activity.
    protected void finishWithResult() {
        // Only GooglePayManager holds a connection that needs releasing before the activity
        // closes.
        if(payImpl instanceof GooglePayManager){
            ((GooglePayManager) payImpl).disconnect();
        }
        // If no lock was registered for this pid, synchronizing on null throws; that is logged and
        // the activity still finishes.
        Integer lock = (Integer) CallbackHelper.locks.get(callingPid);
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        ForeignPayActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Lets GooglePayManager see every activity result delivered here; other implementations
        // never receive them.
        if(payImpl instanceof GooglePayManager){
            ((GooglePayManager) payImpl).handleActivityResult(requestCode,resultCode,intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutRes.obratix_activity_foreign_pay);
        layout = (LinearLayout) findViewById(IdResources.obratix_foreign_layout);
        // Kept hidden; only the loading dialog is visible while the order is set up, and
        // submitOrder dismisses it.
        layout.setVisibility(View.GONE);
        extras = this.getIntent().getExtras();
        callingPid = Integer.valueOf(extras.getInt("CallingPid"));
        LogUtils.d("callingpid:" + callingPid);
        LoadingDialog.show(this, null, StringResourceIds.obratix_loading, true, false);
        try {
            // Writes the caller's configuration into the static SdkConfig so other SDK code reads
            // the same values.
            SdkConfig.appId = extras.getString("appId");
            SdkConfig.channel = extras.getString("channel");
            SdkConfig.serverId = extras.getString("serverId");
            SdkConfig.merchantId = extras.getString("merchantId");
            SdkConfig.key = extras.getString("key");
            SdkConfig.appKey = extras.getString("appKey");
            // Drops any earlier answer for this pid so the caller does not pick up a result from a
            // previous request.
            CallbackHelper.results.remove(callingPid);
            payRequest = extras.getParcelable("request");
            outTradeNo = payRequest.out_trade_no;
            serverId = extras.getString("serverId");
            merchantId = extras.getString("merchantId");
            appId = extras.getString("appId");
            uid = String.valueOf(payRequest.uid);
            version = payRequest.version;
            channel = extras.getString("channel");
            appGameKey = SdkConfig.appGameKey;
            gameToken = SdkConfig.gameToken;
            money = String.valueOf(payRequest.money);
            username = payRequest.username;
            role = payRequest.role;
            gameMoney = String.valueOf(payRequest.game_money);
            itemName = payRequest.item_name;
            reportApi = new ErrorReporter(this, serverId,
                    merchantId, appId, uid, gameToken, version, channel,
                    appGameKey);
        } catch (Exception e) {
            // A failure while copying is only logged; the flow still continues to the login check
            // with whatever fields were already set.
            LogUtils.printExceptionStackTrace(e);
        }

        checkLoginThenPay();
    }

    private void checkLoginThenPay() {
        // Either a regular or a tourist login is enough to go on to payment.
        if (DynamicSdkLoader.utils.checkIsLogined(this) || DynamicSdkLoader.utils.checkIsTouristLogined(this)) {
            startPay();
        } else {
            AlertDialog.Builder builde = new AlertDialog.Builder(this);
            builde.setIcon(DrawableRes.obratix_icon_info);
            builde.setTitle(StringResourceIds.obratix_prompt);
            builde.setMessage(StringResourceIds.obratix_pay_login_first);
            // Not cancelable, so the OK button is the only way out, and it always reports error
            // 3001 to the caller.
            builde.setCancelable(false);

            builde.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String result = getResources().getString(StringResourceIds.obratix_user_not_login_or_login_timeout);
                    CallbackHelper.results.put(callingPid, "{result:-1,error_code:3001,error_msg:\"" + result + "\"}");
                    finishWithResult();
                }
            });
            builde.show();
        }
    }

    private void startPay() {
        // A regular login takes precedence over a tourist one. A stored regular uid replaces the
        // request uid unless it is the string "0", a tourist uid unless it is 0; e.g. request uid
        // 42 with stored tourist uid 7 sends 7. Without a stored session the access token is null.
        boolean isLogined = DynamicSdkLoader.utils.checkIsLogined(this);
        boolean isTouristLogined = DynamicSdkLoader.utils.checkIsTouristLogined(this);
        if (isLogined) {
            userId = String.valueOf(payRequest.uid);
            UserSession sessionHelper = new UserSession(this);
            UserParcelable userSession = sessionHelper.load();
            if (userSession != null && !TextUtils.equals("0", userSession.uid)) {
                userId = String.valueOf(userSession.uid);
            }
            accessToken = userSession == null ? null : userSession.access_token;
        } else if (isTouristLogined) {
            userId = String.valueOf(payRequest.uid);
            TouristInfoLoader sessionHelper = new TouristInfoLoader(this);
            TouristUserParceable ts = sessionHelper.load();
            if(ts!=null&&ts.uid!=0) {
                userId = String.valueOf(ts.uid);
            }
            accessToken = ts == null ? null : ts.access_token;

        }
        payImpl = createPayImpl(payType);
        // The order of these sixteen entries is the argument order of submitPay, read back by
        // index in submitOrder; inserting or moving one shifts every later argument.
        List<String> list = new ArrayList<>();
        list.add(uid);
        list.add(userId);
        list.add(accessToken);
        list.add(username);
        list.add(role);
        list.add(appId);
        list.add(serverId);
        list.add(channel);
        list.add(merchantId);
        list.add(money);
        list.add(gameMoney);
        list.add(outTradeNo);
        list.add(itemName);
        list.add(payRequest.item_desc);
        list.add(payRequest.extension_info);
        // Fixed payment method name, passed as the last submitPay argument.
        list.add("google");
        submitOrder(list);
    }

    private void submitOrder(final List list) {

        // Calls submitPay off the main thread; the tourist flag is evaluated when this task object
        // is created, on the calling thread.
        new AsyncTask<String, Void, String[]>() {
            boolean tourist = !DynamicSdkLoader.utils.checkIsLogined(ForeignPayActivity.this);
            String errorJson = "";
            int errorCode = 0;

            @Override
            protected String[] doInBackground(String... params) {
                String[] orderRequests = null;
                try {
                    orderRequests = DynamicSdkLoader.authApi.submitPay(ForeignPayActivity.this, (String) list.get(0),
                            (String) list.get(1), (String) list.get(2), (String) list.get(3),
                            (String) list.get(4), (String) list.get(5), (String) list.get(6),
                            (String) list.get(7), (String) list.get(8), (String) list.get(9),
                            (String) list.get(10), (String) list.get(11), (String) list.get(12),
                            (String) list.get(13), (String) list.get(14), (String) list.get(15));
                } catch (ObraTixExceptionCode e) {
                    int errorCode = e.mCode;
                    LoadingDialog.dismiss();
                    LogUtils.printExceptionStackTrace(e);
                    this.errorCode = e.mCode;
                    this.errorJson ="{result:-1,error_code:" + e.mCode + ",error_msg:" + e.getMessage() + "}";
                    // Code -15 hands the original extras to PayCallbackHelper and closes the
                    // activity without storing a result or calling finishWithResult.
                    if (errorCode == -15) {
                        // Runnables go through handler, which is created with the activity on the
                        // main thread, so reporting and finish run there rather than on the
                        // worker.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!tourist) {
                                    new ErrorReporter(ForeignPayActivity.this).report("1", "1", "0", "doPaySubmit", "resTourist");
                                }
                                PayCallbackHelper.handle(ForeignPayActivity.this, extras);
                                finish();
                            }
                        });
                    } else {
                        // Any other code stores error 2001 for the caller, finishes, then shows
                        // the numeric code in a toast; e.g. code 500 shows the order-failed text
                        // followed by 500.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tourist) {
                                    new ErrorReporter(ForeignPayActivity.this).report("1", "0", "1", "doPaySubmit", "resTourist");
                                }
                                String errorJson = "{result:-1,error_code:2001,error_msg:\"" + getResources().getString(StringResourceIds.obratix_server_return_error) + "\"}";
                                CallbackHelper.results.put(callingPid, errorJson);
                                finishWithResult();
                                ToastUtils.showToast(ForeignPayActivity.this, getString(StringResourceIds.obratix_order_failed) + errorCode);
                            }
                        });
                    }
                }
                // Null after an exception, which makes onPostExecute skip the payment step.
                return orderRequests;
            }

            @Override
            protected void onPostExecute(String[] arg0) {
                LoadingDialog.dismiss();
                // Expects the trade number at index 0 and a payment token at index 1; with a null
                // or shorter array nothing further happens here.
                if (arg0 != null && arg0.length >= 2) {
                    LogUtils.e("ForeignPayActivity", "onPostExecute: arg0-->" + arg0[0]);
                    LogUtils.e("ForeignPayActivity", "onPostExecute: arg1-->" + arg0[1]);
                    bsTradeNo = arg0[0];
                    String token = arg0[1];
                    // The payment query receives trade number, token and user id, in that order.
                    List<String> list = new ArrayList<>();
                    list.add(bsTradeNo);
                    list.add(token);
                    list.add(userId);
                    callPay(list);
                }
            }
        }.execute("");
    }

    final void callPay(List list) {
        // Codes 0, 1 and 2 map to success, cancel (1002) and failure (1001); any other code
        // changes nothing here.
        payImpl.query(list, new ListCallBack() {
            @Override
            public void onCallBack(List list, int code) {
                if (code == 0) {
                    LogUtils.e("ForeignPayActivity", "onCallBack: 支付完成");
                    onSuccess();
                }
                if (code == 1) {
                    LogUtils.e("ForeignPayActivity", "onCallBack: 支付取消");
                    onFailure("支付取消", 1002);
                }
                if (code == 2) {
                    LogUtils.e("ForeignPayActivity", "onCallBack: 支付失败");
                    onFailure("支付失败", 1001);
                }
            }
        });
    }

    /**
     * The stored JSON always carries error_code 1000 with the given message, while the report gets
     * status 1 and the passed code, e.g. 1002 for a cancel. Always returns true.
     */
    public boolean onFailure(String error, int errorCode) {
        String result = "{result:-1,error_code:1000,error_msg:\"" + error + "\"}";
        CallbackHelper.results.put(callingPid, result);
        reportApi.report(1, money, username, this.role, gameMoney, bsTradeNo,
                outTradeNo, itemName, errorCode);
        finishWithResult();
        return true;
    }

    /**
     * Returns both trade numbers to the caller and reports status 0 with code 9000. Always returns
     * true.
     */
    public boolean onSuccess() {
        String result = "{result:1,out_trade_no:\"" + outTradeNo
                + "\",bs_trade_no:\"" + bsTradeNo + "\"}";
        CallbackHelper.results.put(callingPid, result);
        reportApi.report(0, money, username, role, gameMoney, bsTradeNo,
                outTradeNo, itemName, 9000);
        finishWithResult();
        return true;
    }

    private ErrorReporter reportApi;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String errError;
            Result result = new Result((String) msg.obj);
            switch (msg.what) {
                case RQF_LOGIN:
                case RQF_PAY:
                    result.parseResult();
                    LogUtils.d("resultStatus" + result.resultStatus
                            + " isSignOk" + result.isSignOk + " isSuccess"
                            + result.isSuccess);
                    // All three checks must hold; any other parsed outcome is reported as failure
                    // 1001 with the pay-failed text.
                    if (result.resultStatus.equals("9000") && result.isSignOk
                            && result.isSuccess) {
                        onSuccess();
                        return;
                    }
                    errError = getResources().getString(StringResourceIds.obratix_pay_failed);
                    onFailure(errError, 1001);
            }
        }
    };
}
