/*
 * Polls the server for content newer than the last stored ID and raises a notification when there
 * is any. It reads the vibrate flag and lastID from the app's default preference file and requests
 * "/content/NewCheck" with a ZID of 0. It then stores the returned last ID, adds the new count to
 * CheckAlarmReceiver's static alarm counter and posts notification 1 through the receiver's
 * notification manager. Each run does a single check, and exceptions are only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.brilevio.baoyou.client1893141.AlarmAlert;
import com.brilevio.baoyou.client1893141.CheckAlarmReceiver;
import com.brilevio.baoyou.client1893141.R;

public final class CheckNewContentThread extends Thread
{

  public CheckNewContentThread(CheckAlarmReceiver receiver, Context context)
  {
    this.receiver = receiver;
    this.context = context;
  }

  public final void run()
  {
    try
    {
      ApiHelper.logDebug("CheckNewService", "Checking new content...");
      SharedPreferences preferences = context.getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", Context.MODE_PRIVATE);
      boolean vibrateEnabled = preferences.getBoolean("vibrate", false);
      // "0" is the default until a check has stored an ID, so the first request sends LastID=0.
      String lastID = preferences.getString("lastID", "0");
      int zid = 0;
      String apiUrl = AppConfig.getApiUrl(context, "");
      String url = (new StringBuilder(String.valueOf(apiUrl))).append("/content/NewCheck.").append(AppConfig.format).append("?ZID=").append(zid).append("&LastID=").append(lastID).append(AppConfig.buildCommonParams(context)).toString();
      NewContentResult contentResult = new NewContentResult(ActionRequester.request(context, url, 0, false, true));
      
      // The PushMessage collects the values that become the notification intent's extras; scid and
      // softId are not set here and keep PushMessage's own values.
      PushMessage pushMsg = new PushMessage();
      pushMsg.newContent = contentResult.content;
      // An empty last ID keeps the stored one. Long.parseLong throws on a non-numeric last ID. That
      // ends the check in the catch below, with nothing stored and no notification.
      pushMsg.newLastId = Long.parseLong(contentResult.lastId.equals("") ? lastID : contentResult.lastId);
      pushMsg.newContent = contentResult.content;
      pushMsg.zhuiType = contentResult.itemType;
      pushMsg.zhuiId = contentResult.itemId;
      ApiHelper.logDebug("CheckNewService", "OK,LastID:" + contentResult.lastId + ",newCount:" + contentResult.newCount);
      // On a failed result nothing is stored and no notification is shown, although the values
      // above were already read.
      if(contentResult.result.success)
      {
      // A returned "0" or empty ID leaves the stored lastID unchanged; otherwise it is saved and
      // sent next time. Example: stored "120", server returns "135", so "135" is written and the
      // next request sends LastID=135.
      if(!contentResult.lastId.equals("0") && !contentResult.lastId.equals(""))
    	{
	        lastID = contentResult.lastId;
	        SharedPreferences.Editor editor = preferences.edit();
	        
	        editor.putString("lastID", lastID);
	        editor.commit();
    	}
        int newCount = contentResult.newCount;
        ApiHelper.logDebug("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
        // A count of 0 ends the check quietly; otherwise the count is added to the static total
        // shared through CheckAlarmReceiver.
        if(newCount != 0)
        {
          CheckAlarmReceiver.alarmCount += newCount;
          String ticker = context.getString(R.string.app_name);
          long when = System.currentTimeMillis();
          String contentTitle = context.getString(R.string.new_) + context.getString(R.string.app_name) + context.getString(R.string.message);
          String contentText = contentResult.content;
          Intent intent = new Intent(context, AlarmAlert.class);
          Bundle extras = new Bundle();
          extras.putInt("SCID", pushMsg.scid);
          extras.putInt("SoftID", pushMsg.softId);
          extras.putLong("NewLastID", pushMsg.newLastId);
          extras.putString("NewContent", pushMsg.newContent);
          extras.putInt("ZhuiType", pushMsg.zhuiType);
          extras.putInt("ZhuiID", pushMsg.zhuiId);
          intent.putExtras(extras);
          // FLAG_UPDATE_CURRENT with request code 0 makes a later check replace the extras of a
          // matching existing pending intent rather than add a second one.
          PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
          Notification notification = new Notification(R.drawable.icon32x32, ticker, when);
          notification.defaults |= Notification.DEFAULT_SOUND;
          if(vibrateEnabled)
          {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
          }
          // Sound is always requested, vibration only when the "vibrate" preference is true, and
          // the notification removes itself when tapped.
          notification.flags |= Notification.FLAG_AUTO_CANCEL;
          notification.setLatestEventInfo(context,contentTitle, contentText, pendingIntent);
          ApiHelper.logDebug("CheckNewService", "Ready notify:" + newCount);
          // The fixed ID 1 makes each new notification replace the previous one instead of
          // stacking.
          receiver.notificationManager.notify(1, notification);
        }
      }
    }
    catch (Exception ex)
    {
      // Any exception ends this check with only a log line.
      ApiHelper.logDebug("CheckNewService", new StringBuilder("error2:").append(ex.getMessage()).toString());
    }
  }

  private Context context;
  private CheckAlarmReceiver receiver;
}
