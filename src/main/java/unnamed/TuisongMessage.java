/*
 * Parses one binary push frame into header fields and an optional body, then removes matching
 * entries from TuisongService's shared pending-message list. DataInputStream reads the frame
 * big-endian: a start byte, version, command ID, random ID, a 32-byte ASCII digest, a time int and
 * a body length, then the body, which MessageBody reads from the same stream.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 推送消息
 * 
 */
public final class TuisongMessage
{
	/**
	 * 协议头
	 */
	private byte hand;
	/**
	 * 协议版本号。
	 */
	public short version;
	/**
	 * 命令id
	 */
	short cmdId;
	/**
	 * 本次通讯的唯一标识
	 */
	public short randomId;
	/**
	 * MD5校验值
	 */
	public String md5;
	/**
	 * 时间
	 */
	public int time;
	/**
	 * 消息体数据的长度。
	 */
	private short length;
	/**
	 * 内容
	 */
	MessageBody body;

	/**
	 * 解析消息
	 * 
	 * @param frame
	 */
	public void parse(byte[] frame)
	{
		// The fixed header is 1 + 2 + 2 + 2 + 32 + 4 + 2 = 45 bytes before any body data.
		ByteArrayInputStream byteStream = new ByteArrayInputStream(frame);
		DataInputStream inputstream = new DataInputStream(byteStream);
		try
		{
			ApiHelper.logDebug("TuisongService", "getMsgData");
			hand = inputstream.readByte();
			ApiHelper.logDebug("TuisongService", "hand = " + hand);
			// Only start bytes 2 and 3 are parsed; any other byte closes the streams and leaves
			// every other field as it was.
			if (hand == 2 || hand == 3)
			{
				version = inputstream.readShort();
				ApiHelper.logDebug("TuisongService", "vison = " + version);
				cmdId = inputstream.readShort();
				ApiHelper.logDebug("TuisongService", "cmdID = " + cmdId);
				randomId = inputstream.readShort();
				ApiHelper.logDebug("TuisongService", "randomID = " + randomId);
				// A frame shorter than the 45-byte header makes a read throw EOFException, which
				// the IOException handler below catches.
				byte[] digestBuf = new byte[32];
				for (int i = 0; i < digestBuf.length; i++)
				{
					digestBuf[i] = inputstream.readByte();
				}
				if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
				{
					System.out.println();
				}
				try
				{
					md5 = new String(digestBuf, "US-ASCII");
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
				ApiHelper.logDebug("TuisongService", "MD5 = " + md5);
				time = inputstream.readInt();
				ApiHelper.logDebug("TuisongService", "time = " + time);
				length = inputstream.readShort();
				ApiHelper.logDebug("TuisongService", "length = " + length);
				// readShort is signed, so a length of 0 or below leaves body untouched; for
				// example, the byte pair 0x80 0x00 reads as -32768.
				if (length > 0)
				{
					body = new MessageBody(this, inputstream, cmdId, length);
				}
				// Each pending entry whose messageId equals this frame's randomId is removed from
				// the shared list.
				for (int i = 0; i < TuisongService.pendingMessages.size(); i++)
				{
					if (randomId == ((ApiHelper)TuisongService.pendingMessages.elementAt(i)).messageId)
					{
						ApiHelper.logDebug("TuisongService", "removeMsg");
						TuisongService.pendingMessages.remove(i);
					}
				}
				ApiHelper.logDebug("TuisongService", "MSG size = " + TuisongService.pendingMessages.size());
				ApiHelper.logDebug("TuisongService", "--------------华丽丽的分割线--------------");
			}
			else
			{
				inputstream.close();
				byteStream.close();
			}
		}
		catch (IOException e)
		{
			// Read errors only print a stack trace, and fields read before the error keep their
			// new values.
			e.printStackTrace();
		}
	}
}
