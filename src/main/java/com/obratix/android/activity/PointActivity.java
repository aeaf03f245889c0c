/*
 * Shows a prompt screen for a waiting caller and always answers it with {"result":"1"}. For extras
 * whose "intent" is "point", onCreate copies the config extras into SdkConfig, stores callingPid
 * and wires the confirm button. Back and confirm both go through onBackPressed to
 * finishWithResult, which stores the JSON under callingPid in CallbackHelper.results, wakes the
 * thread waiting on that pid's lock and finishes.
 */
package com.obratix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class PointActivity extends BaseActivity
{
  private Button confirmButton;
  private TextView titleText;
  /**
   * Unlike NoticeActivity's static field, this one belongs to the instance; it stays 0 when the
   * extras check fails.
   */
  private int callingPid;
  private Bundle extras;

  protected void finishWithResult(JSONObject jsonObject)
  {
    if (jsonObject != null)
      CallbackHelper.results.put(this.callingPid, jsonObject.toString());
    // A pid with no registered lock makes the synchronized block throw NullPointerException, which
    // the catch prints, so finish still runs.
    Integer lock = (Integer)CallbackHelper.locks.get(this.callingPid);
    try
    {
      synchronized (lock)
      {
        lock.notifyAll();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finish();
  }

  @Override
  public void onBackPressed()
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      // The result is the string "1", not a number, and it is the same whichever way the screen is
      // closed.
      jsonObject.put("result", "1");
    }
    catch (JSONException ex)
    {
      LogUtils.printExceptionStackTrace(ex);
    }
    finishWithResult(jsonObject);
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(LayoutRes.obratix_activity_point);
    this.extras = getIntent().getExtras();
    // Without matching extras the title and button are not wired, yet back still answers under
    // callingPid 0.
    if ((this.extras != null) && (this.extras.getString("intent").equals("point")))
    {
      SdkConfig.appId = this.extras.getString("appId");
      SdkConfig.channel = this.extras.getString("channel");
      SdkConfig.serverId = this.extras.getString("serverId");
      SdkConfig.merchantId = this.extras.getString("merchantId");
      SdkConfig.key = this.extras.getString("key");
      SdkConfig.appKey = this.extras.getString("appKey");
      this.callingPid = this.extras.getInt("CallingPid");
      this.titleText = (TextView)findViewById(IdResources.obratix_title_content);
      this.titleText.setText(StringResourceIds.obratix_prompt);
      this.confirmButton = (Button)findViewById(IdResources.obratix_id_point_determine);
      this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }
  }

  /**
   * The confirm button: the same result as back.
   */
  private static class ConfirmClickListener
    implements View.OnClickListener
  {
    final PointActivity activity;

    ConfirmClickListener(PointActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      this.activity.onBackPressed();
    }
  }
}
