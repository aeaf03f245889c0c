/*
 * Checks a purchase just returned by the buy dialog with the server through
 * DynamicSdkLoader.authApi, off the main thread. Back on the main thread, it dismisses the loading
 * dialog that verifyPurchase showed and reports the result to the manager's callback. The raw
 * AsyncTask overrides only cast their arguments and forward them to the typed methods.
 */
package com.obratix.android.pay.impl;

import android.os.AsyncTask;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.PurchaseReporter;
import com.obratix.android.pay.model.GooglePurchasePreferences;
import com.obratix.android.pay.model.Purchase;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpException;

class PurchaseVerifyTask extends AsyncTask
{
  final GooglePayManager owner;
  final Purchase purchase;

  PurchaseVerifyTask(GooglePayManager paramGooglePayManager, Purchase paramPurchase)
  {
    this.owner = paramGooglePayManager;
    this.purchase = paramPurchase;
  }

  /**
   * On IOException or HttpException, the purchase is saved and a PurchaseReporter is started. Null,
   * then or when the server answers with an error code, makes onVerifyFinished report 2.
   */
  protected Boolean verifyInBackground(String[] paramArrayOfString) {
    Boolean localBoolean;
    try {
      try {
        // The nested try lets an ObraTixExceptionCode from this call skip the network-failure
        // handling and fall to the outer catch, which also ends in null.
        localBoolean = DynamicSdkLoader.authApi.verifyGooglePurchase(this.owner.context, this.purchase.getOriginalJson(), this.purchase.getSignature());
        return localBoolean;
      } catch (IOException localIOException) {
        LogUtils.e("GooglePay", "doInBackground: error");
        new GooglePurchasePreferences(this.owner.context).putPurchase(this.purchase);
        new PurchaseReporter(this.owner.context, this.purchase).start();
      } catch (HttpException localHttpException) {
        LogUtils.e("GooglePay", "doInBackground: error");
        new GooglePurchasePreferences(this.owner.context).putPurchase(this.purchase);
        new PurchaseReporter(this.owner.context, this.purchase).start();
      }
    } catch (ObraTixExceptionCode localObraTixExceptionCode) {
      LogUtils.printExceptionStackTrace(localObraTixExceptionCode);
    }
    return null;
  }

  protected void onVerifyFinished(Boolean paramBoolean) {
    LogUtils.e("GooglePay", "verify onPostExecute: finish");
    LoadingDialog.dismiss();
    // Only Boolean.TRUE reports 0. False and null both report 2, so a failed network call reports
    // 2 even though the purchase was saved for the reporter.
    if ((paramBoolean != null) && (paramBoolean.booleanValue()))
      this.owner.callback.onCallBack(this.owner.purchases, 0);
    else
      this.owner.callback.onCallBack(this.owner.purchases, 2);
  }

  @Override
  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    // The cast holds because execute received a String[], which as an Object[] is passed through
    // as is.
    return verifyInBackground((String[])paramArrayOfObject);
  }

  @Override
  protected void onPostExecute(Object paramObject)
  {
    onVerifyFinished((Boolean)paramObject);
  }
}
