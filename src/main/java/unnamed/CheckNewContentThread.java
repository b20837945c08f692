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

/**
 * Asks the server for content newer than the stored last ID. It raises one notification when the
 * reported count is non-zero.
 */
public final class CheckNewContentThread extends Thread
{

  public CheckNewContentThread(CheckAlarmReceiver paramCheckAlarmReceiver, Context paramContext)
  {
    receiver = paramCheckAlarmReceiver;
    context = paramContext;
  }

  public final void run()
  {
    try
    {
      ApiHelper.logDebug("CheckNewService", "Checking new content...");
      SharedPreferences localSharedPreferences = context.getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", 0);
      boolean vibrateEnabled = localSharedPreferences.getBoolean("vibrate", false);
      // "0" is used until a check has stored a real last ID.
      String lastID = localSharedPreferences.getString("lastID", "0");
      // ZID is always sent as 0.
      int ZID = 0;
      Context localContext = context;
      String str = AppConfig.getApiUrl(localContext, "");
      String lastIDStr = (new StringBuilder(String.valueOf(str))).append("/content/NewCheck.").append(AppConfig.format).append("?ZID=").append(ZID).append("&LastID=").append(lastID).append(AppConfig.buildCommonParams(localContext)).toString();
      NewContentResult contentResult = new NewContentResult(ActionRequester.request(localContext, lastIDStr, 0, false, true));
      
      PushMessage pushMsg = new PushMessage();
      pushMsg.newContent = contentResult.content;
      // An empty last ID keeps the stored one. Long.parseLong throws on a non-numeric last ID. That
      // ends the check in the catch below, with nothing stored and no notification.
      pushMsg.newLastId = Long.parseLong(contentResult.lastId.equals("") ? lastID : contentResult.lastId);
      pushMsg.newContent = contentResult.content;
      pushMsg.zhuiType = contentResult.itemType;
      pushMsg.zhuiId = contentResult.itemId;
      ApiHelper.logDebug("CheckNewService", "OK,LastID:" + contentResult.lastId + ",newCount:" + contentResult.newCount);
      if(contentResult.result.success)
      {
      // The stored last ID only advances when the server returns a value that is neither "0" nor
      // empty. Otherwise the old one is sent again next time.
      if(!contentResult.lastId.equals("0") && !contentResult.lastId.equals(""))
    	{
	        lastID = contentResult.lastId;
	        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
	        
	        localEditor.putString("lastID", lastID);
	        localEditor.commit();
    	}
        int newCount = contentResult.newCount;
        ApiHelper.logDebug("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
        if(newCount != 0)
        {
          // The static counter accumulates across checks until something else resets it.
          CheckAlarmReceiver.alarmCount += newCount;
          String str1 = context.getString(R.string.app_name);
          long l = System.currentTimeMillis();
          String str2 = context.getString(R.string.new_) + context.getString(R.string.app_name) + context.getString(R.string.message);
          str = contentResult.content;
          Intent localIntent = new Intent(context, AlarmAlert.class);
          Bundle localBundle = new Bundle();
          localBundle.putInt("SCID", pushMsg.scid);
          localBundle.putInt("SoftID", pushMsg.softId);
          localBundle.putLong("NewLastID", pushMsg.newLastId);
          localBundle.putString("NewContent", pushMsg.newContent);
          localBundle.putInt("ZhuiType", pushMsg.zhuiType);
          localBundle.putInt("ZhuiID", pushMsg.zhuiId);
          localIntent.putExtras(localBundle);
          PendingIntent pi = PendingIntent.getActivity(context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
          Notification n = new Notification(R.drawable.icon32x32, str1, l);
          // Bit 0x1 is Notification.DEFAULT_SOUND, 0x2 is DEFAULT_VIBRATE (added only when the
          // preference is on) and 0x10 is FLAG_AUTO_CANCEL.
          int ringing = n.defaults | 0x1;
          n.defaults = ringing;
          if(vibrateEnabled)
          {
            ringing = n.defaults | 0x2;
            n.defaults = ringing;
          }
          ringing = n.flags | 0x10;
          n.flags = ringing;
          n.setLatestEventInfo(context,str2, str, pi);
          ApiHelper.logDebug("CheckNewService", "Ready notify:" + newCount);
          // The fixed id 1 makes each new notification replace the previous one instead of
          // stacking.
          receiver.notificationManager.notify(1, n);
        }
      }
    }
    catch (Exception ex)
    {
      // Errors are only logged. The stored last ID keeps its value unless the commit above already
      // ran.
      ApiHelper.logDebug("CheckNewService", new StringBuilder("error2:").append(ex.getMessage()).toString());
    }
  }

  private Context context;
  private CheckAlarmReceiver receiver;
}
