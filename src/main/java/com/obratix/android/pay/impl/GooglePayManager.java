/*
 * Runs one in-app purchase through the Play billing service and reports to a ListCallBack with a
 * status: 0 when the server confirms the purchase, 1 when the player cancels and 2 for the
 * failures it reports. query stores the callback and product list and binds the service;
 * BillingServiceConnection then checks support and calls startPurchase, which opens the buy dialog
 * from the context, so that context must be an Activity. The host must pass its activity result to
 * handleActivityResult, which starts consuming the purchase on a new thread and starts
 * PurchaseVerifyTask at the same time. Fields that are not private are shared with those helper
 * classes, which read and write them directly.
 */
package com.obratix.android.pay.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.obratix.android.pay.interfaces.ListCallBack;
import com.obratix.android.pay.interfaces.ListQueryListener;
import com.obratix.android.pay.model.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GooglePayManager
  implements ListQueryListener
{
  ListCallBack callback;
  Context context;
  /**
   * Set by BillingServiceConnection on connect and cleared on disconnect; it is null before that,
   * and every billing call in this class needs it.
   */
  IInAppBillingService billingService;
  private ServiceConnection serviceConnection;
  // index 0: developer payload, index 1: sku
  private List skus;
  /**
   * Handed to the callback by the connection and the verify tasks; bindBillingService and
   * verifyPurchase each replace it with a new empty list.
   */
  List purchases;

  public GooglePayManager(Context paramContext)
  {
    this.context = paramContext;
  }

  private void consumeInBackground(Purchase paramPurchase)
  {
    new Thread(new ConsumePurchaseTask(this, paramPurchase)).start();
  }

  /**
   * RESPONSE_CODE may arrive as an Integer or a Long. A missing code counts as 0 (OK), a Long is
   * narrowed to int, and any other type throws. No extras at all, as when the player backs out of
   * the purchase dialog, count as 1 (cancelled).
   */
  public static int getResponseCodeFromIntent(Intent paramIntent)
  {
    if (paramIntent.getExtras() == null)
      return 1;
    Object localObject = paramIntent.getExtras().get("RESPONSE_CODE");
    if (localObject == null)
      return 0;
    if ((localObject instanceof Integer))
      return ((Integer)localObject).intValue();
    if ((localObject instanceof Long))
      return (int)((Long)localObject).longValue();
    throw new RuntimeException("Unexpected type for intent response code: " + localObject.getClass().getName());
  }

  /**
   * Same rules as getResponseCodeFromIntent, except there is no no-extras case: a missing code
   * simply means 0.
   */
  private int getResponseCodeFromBundle(Bundle paramBundle)
  {
    Object localObject = paramBundle.get("RESPONSE_CODE");
    if (localObject == null)
      return 0;
    if ((localObject instanceof Integer))
      return ((Integer)localObject).intValue();
    if ((localObject instanceof Long))
      return (int)((Long)localObject).longValue();
    throw new RuntimeException("Unexpected type for bundle response code: " + localObject.getClass().getName());
  }

  private void bindBillingService()
  {
    this.purchases = new ArrayList();
    Intent localIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
    localIntent.setPackage("com.android.vending");
    // Binding is attempted only if the Play Store package resolves the billing intent. Otherwise
    // status 2 is reported at once and serviceConnection is not set, so on a first query
    // disconnect then does nothing.
    List<ResolveInfo> localList = this.context.getPackageManager().queryIntentServices(localIntent, 0);
    if ((localList != null) && (!localList.isEmpty()))
    {
      this.serviceConnection = new BillingServiceConnection(this);
      this.context.bindService(localIntent, this.serviceConnection, 1);
      return;
    }
    this.callback.onCallBack(this.purchases, 2);
  }

  private void verifyPurchase(Purchase paramPurchase)
  {
    // The loading dialog shown here is dismissed by PurchaseVerifyTask when verification finishes.
    com.obratix.android.utils.LoadingDialog.show(this.context, null, com.obratix.android.utils.StringResourceIds.obratix_loading, true, false);
    this.purchases = new ArrayList();
    com.obratix.android.utils.LogUtils.e("GooglePay", "verify: data-->" + paramPurchase.getOriginalJson());
    com.obratix.android.utils.LogUtils.e("GooglePay", "verify: sign-->" + paramPurchase.getSignature());
    new PurchaseVerifyTask(this, paramPurchase).execute(new String[] { "" });
  }

  final void startPurchase()
  {
    try {
      // query needs a list of at least two entries. A shorter one throws
      // IndexOutOfBoundsException, which the catches below do not cover.
      Bundle localBundle = this.billingService.getBuyIntent(5, this.context.getPackageName(), (String)this.skus.get(1), "inapp", (String)this.skus.get(0));
      int i = getResponseCodeFromBundle(localBundle);
      com.obratix.android.utils.LogUtils.e("GooglePay", "pay: respose-->" + i);
      if (i == 0) {
        // Request code 1001 must match the check in handleActivityResult. The cast throws
        // ClassCastException unless the context is an Activity.
        PendingIntent localPendingIntent = (PendingIntent)localBundle.getParcelable("BUY_INTENT");
        ((Activity)this.context).startIntentSenderForResult(localPendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
      } else if (i == 7) {
        // On code 7, owned purchases are restored, consumed and verified again, but the caller
        // still gets status 2 for this attempt.
        restorePurchases();
        this.callback.onCallBack(new ArrayList(), 2);
      } else {
        this.callback.onCallBack(new ArrayList(), 2);
      }
    } catch (RemoteException localRemoteException) {
      localRemoteException.printStackTrace();
      this.callback.onCallBack(new ArrayList(), 2);
    } catch (IntentSender.SendIntentException localSendIntentException) {
      localSendIntentException.printStackTrace();
      this.callback.onCallBack(new ArrayList(), 2);
    }
  }

  private void restorePurchases() {
    try {
      // The null continuation token fetches only the first page of owned items; the data and
      // signature lists are read by the same index.
      Bundle localBundle = this.billingService.getPurchases(3, this.context.getPackageName(), "inapp", null);
      ArrayList localArrayList1 = localBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
      ArrayList localArrayList2 = localBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
      for (int i = 0; i < localArrayList1.size(); i++) {
        String str1 = (String)localArrayList1.get(i);
        String str2 = (String)localArrayList2.get(i);
        Purchase localPurchase = new Purchase("inapp", str1, str2);
        com.obratix.android.utils.LogUtils.e("GooglePay", "getPurchase: orderId-->" + localPurchase.getOrderId());
        com.obratix.android.utils.LogUtils.e("GooglePay", "getPurchase: mDeveloperPayload-->" + localPurchase.getDeveloperPayload());
        com.obratix.android.utils.LogUtils.e("GooglePay", "getPurchase: mPurchaseState-->" + localPurchase.getPurchaseState());
        consumeInBackground(localPurchase);
        new RestoredPurchaseVerifyTask(this, localPurchase).execute(new String[] { "" });
      }
    } catch (RemoteException | JSONException localRemoteException) {
      localRemoteException.printStackTrace();
    }
  }

  public void disconnect() {
    if (this.serviceConnection != null) {
      com.obratix.android.utils.LogUtils.e("GooglePay", "disconnect: 断开service连接");
      if (this.context != null)
        this.context.unbindService(this.serviceConnection);
    }
  }

  @Override
  public void query(List paramList, ListCallBack paramListCallBack)
  {
    this.callback = paramListCallBack;
    this.skus = new ArrayList(paramList);
    bindBillingService();
  }

  public boolean handleActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    // With a null result intent, the empty Intent has no extras, so the code becomes 1 and the
    // cancel branch runs; a dialog dismissed with no data therefore reports status 1.
    if (paramIntent == null)
      paramIntent = new Intent();
    int i = getResponseCodeFromIntent(paramIntent);
    com.obratix.android.utils.LogUtils.e("GooglePay", "handleActivityResult: responseCode-->" + i);
    // Success needs request code 1001, result code -1 (Activity.RESULT_OK) and response 0. The
    // other branches ignore the request code, so any result passed in reaches the callback with 1
    // or 2.
    if ((paramInt1 == 1001) && (paramInt2 == -1) && (i == 0)) {
      try {
        String str1 = paramIntent.getStringExtra("INAPP_PURCHASE_DATA");
        String str2 = paramIntent.getStringExtra("INAPP_DATA_SIGNATURE");
        com.obratix.android.utils.LogUtils.e("GooglePay", "handleActivityResult: googeldata-->" + str1);
        com.obratix.android.utils.LogUtils.e("GooglePay", "handleActivityResult: dataSignature-->" + str2);
        Purchase localPurchase = new Purchase("inapp", str1, str2);
        com.obratix.android.utils.LogUtils.e("GooglePay", "发货成功");
        // Consumption and server verification start together; the callback hears only from the
        // verification.
        consumeInBackground(localPurchase);
        verifyPurchase(localPurchase);
      } catch (JSONException localJSONException) {
        localJSONException.printStackTrace();
        // When the returned data cannot be parsed, the owned purchases are fetched from the
        // service and handled from there instead.
        restorePurchases();
      }
    }
    else if (i == 1) {
      String str1 = paramIntent.getStringExtra("INAPP_PURCHASE_DATA");
      String str2 = paramIntent.getStringExtra("INAPP_DATA_SIGNATURE");
      com.obratix.android.utils.LogUtils.e("GooglePay", "handleActivityResult: cancel1-->" + str1);
      com.obratix.android.utils.LogUtils.e("GooglePay", "handleActivityResult: cancel2-->" + str2);
      this.callback.onCallBack(new ArrayList(), 1);
    } else {
      this.callback.onCallBack(new ArrayList(), 2);
    }
    return true;
  }
}
