package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The body of a push frame. For a push (cmdId 3) it holds the 8-byte message id and the pushed
 * item, read from the JSON that follows (keys are PushMessage's field names), and hands them to
 * TuisongService; other bodies are skipped.
 */
public final class MessageBody
{
	public long messageId;
	public PushMessage push;
	
	MessageBody(TuisongMessage message, DataInputStream dis, short cmdId, short length) throws IOException
	{
		if (cmdId == TuisongService.CMD_PUSH && length >= 8)
		{
			messageId = new ApiHelper(dis).messageId;
			byte[] text = new byte[length - 8];
			dis.readFully(text);
			try
			{
				JSONObject json = new JSONObject(new String(text, "UTF-8"));
				push = new PushMessage();
				push.scid = json.optInt("scid");
				push.softId = json.optInt("softId");
				push.newLastId = json.optLong("newLastId");
				push.newContent = json.optString("newContent");
				push.zhuiType = json.optInt("zhuiType");
				push.zhuiId = json.optInt("zhuiId");
			}
			catch (Exception e)
			{
				ApiHelper.logDebug("TuisongService", "bad push body: " + e.getMessage());
				push = null;
			}
			TuisongService.received(this);
		}
		else
		{
			dis.skipBytes(length);
		}
	}
}
