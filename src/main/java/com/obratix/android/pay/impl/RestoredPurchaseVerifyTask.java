/*
 * Checks a purchase recovered by restorePurchases with the server, off the main thread. Unlike
 * PurchaseVerifyTask, it shows no dialog and reports nothing on success or on a network failure. A
 * network failure saves the purchase and starts a PurchaseReporter.
 */
package com.obratix.android.pay.impl;

import android.os.AsyncTask;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.PurchaseReporter;
import com.obratix.android.pay.model.GooglePurchasePreferences;
import com.obratix.android.pay.model.Purchase;
import com.obratix.android.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpException;

class RestoredPurchaseVerifyTask extends AsyncTask
{
  final GooglePayManager owner;
  final Purchase purchase;

  RestoredPurchaseVerifyTask(GooglePayManager paramGooglePayManager, Purchase paramPurchase)
  {
    this.owner = paramGooglePayManager;
    this.purchase = paramPurchase;
  }

  protected Boolean verifyInBackground(String[] paramArrayOfString) {
    Boolean localBoolean;
    try {
      try {
        localBoolean = DynamicSdkLoader.authApi.verifyGooglePurchase(this.owner.context, this.purchase.getOriginalJson(), this.purchase.getSignature());
        return localBoolean;
      } catch (IOException localIOException) {
        new GooglePurchasePreferences(this.owner.context).putPurchase(this.purchase);
        new PurchaseReporter(this.owner.context, this.purchase).start();
      } catch (HttpException localHttpException) {
        new GooglePurchasePreferences(this.owner.context).putPurchase(this.purchase);
        new PurchaseReporter(this.owner.context, this.purchase).start();
      }
    } catch (ObraTixExceptionCode localObraTixExceptionCode) {
      LogUtils.printExceptionStackTrace(localObraTixExceptionCode);
      // The only callback this task makes, status 2, runs here on the background thread rather
      // than in onPostExecute.
      this.owner.callback.onCallBack(this.owner.purchases, 2);
    }
    return null;
  }

  protected void onVerifyFinished(Boolean paramBoolean) {
    // The verification result is only logged as finished and not acted on.
    LogUtils.e("GooglePay", "verify onPostExecute: finish");
  }

  @Override
  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    // The cast succeeds because execute received a String[], which is passed unchanged as the
    // Object[] argument.
    return verifyInBackground((String[])paramArrayOfObject);
  }

  @Override
  protected void onPostExecute(Object paramObject)
  {
    onVerifyFinished((Boolean)paramObject);
  }
}
