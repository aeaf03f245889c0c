/*
 * Receives the binding to the Play billing service that GooglePayManager requests, stores the
 * service interface in the manager and checks that in-app billing is supported before the purchase
 * flow starts. When billing is supported, startPurchase runs at once. Lack of support, a remote
 * failure or a later disconnect reports status 2 to the manager's callback.
 */
package com.obratix.android.pay.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.obratix.android.utils.LogUtils;

class BillingServiceConnection
  implements ServiceConnection
{
  final GooglePayManager owner;

  BillingServiceConnection(GooglePayManager paramGooglePayManager)
  {
    this.owner = paramGooglePayManager;
  }

  @Override
  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder) {
    this.owner.billingService = IInAppBillingService.Stub.asInterface(paramIBinder);
    String str = this.owner.context.getPackageName();
    try {
      // Only 0 is taken as supported; any other code ends the flow here with status 2.
      int i = this.owner.billingService.isBillingSupported(3, str, "inapp");
      LogUtils.e("GooglePay", "onServiceConnected response:" + i);
      if (i == 0) {
        LogUtils.e("GooglePay", "onServiceConnected: 初始化成功");
        this.owner.startPurchase();
      } else {
        this.owner.callback.onCallBack(this.owner.purchases, 2);
      }
    } catch (RemoteException localRemoteException) {
      localRemoteException.printStackTrace();
      this.owner.callback.onCallBack(this.owner.purchases, 2);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName paramComponentName) {
    this.owner.billingService = null;
    this.owner.callback.onCallBack(this.owner.purchases, 2);
  }
}
