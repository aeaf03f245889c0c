/*
 * Consumes one purchase with the Play billing service on the thread that consumeInBackground
 * starts, so its outcome is only logged and never reaches the manager's callback.
 */
package com.obratix.android.pay.impl;

import com.obratix.android.pay.model.IabException;
import com.obratix.android.pay.model.Purchase;
import com.obratix.android.utils.LogUtils;

class ConsumePurchaseTask
  implements Runnable
{
  final GooglePayManager owner;
  final Purchase purchase;

  ConsumePurchaseTask(GooglePayManager paramGooglePayManager, Purchase paramPurchase)
  {
    this.owner = paramGooglePayManager;
    this.purchase = paramPurchase;
  }

  @Override
  public void run() {
    try {
      int i = 0;
      String str2 = "";
      try {
        String str1 = this.purchase.getToken();
        str2 = this.purchase.getSku();
        // A null or empty token is refused with code 0 without calling the service.
        if ((str1 != null) && (!str1.equals("")))
        {
          i = this.owner.billingService.consumePurchase(3, this.owner.context.getPackageName(), str1);
          if (i != 0) {
            throw new IabException(i, "Error consuming sku " + str2);
          }
        }
        else {
          throw new IabException(0, "Error consuming sku " + str2);
        }
      } catch (Exception localException) {
        // An exception from the service call, such as a RemoteException, is rewrapped here with
        // the code in i, which is still 0 if the call never returned.
        throw new IabException(i, "Error consuming sku " + str2);
      }
      LogUtils.e("GooglePay", "run: 消耗完成");
    } catch (IabException localIabException) {
      localIabException.printStackTrace();
      LogUtils.e("GooglePay", "run: 消耗异常"); 
    }
  }
}
