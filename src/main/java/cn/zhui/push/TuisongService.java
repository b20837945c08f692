package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Vector;

import unnamed.ApiHelper;
import unnamed.AppConfig;
import unnamed.MessageBody;
import unnamed.PushStartupTask;
import unnamed.TuisongMessage;

/**
 * Socket push (PushType "socket"). It binds the device token through /apns/Bind, keeps a
 * connection to the push server (the API host, port 8010) and turns each pushed frame into the
 * broadcast "android.cn.zhui.push"+SoftID that BootReceiver shows as a notification.
 *
 * A frame is: byte hand (2 from the app, 3 from the server), short version, short cmdId, short
 * randomId, 32 ASCII bytes MD5 of the body, int time, short length, then the body, all
 * big-endian. Commands: 1 login (body: the token), 2 its acknowledgement, 3 a push (body: an
 * 8-byte message id and the JSON of the pushed item), 4 the acknowledgement of a push (body: the
 * message id).
 */
public class TuisongService extends Service implements Runnable {

	public static final short CMD_LOGIN = 1;
	public static final short CMD_LOGIN_ACK = 2;
	public static final short CMD_PUSH = 3;
	public static final short CMD_PUSH_ACK = 4;
	public static int port = 8010;
	
	/**
	 * Frames sent and not yet acknowledged: TuisongMessage removes the one whose messageId equals
	 * the randomId of a frame from the server. What is left is sent again after a reconnect.
	 */
	public static Vector pendingMessages = new Vector();
	
	private static TuisongService instance;
	private volatile boolean running = false;
	private Thread worker;
	private Socket socket;
	private DataOutputStream output;
	private short nextId = 0;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		ApiHelper.logDebug("TuisongService", "service create");
		instance = this;
		running = true;
		worker = new Thread(this);
		worker.start();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		ApiHelper.logDebug("TuisongService", "onDestroy");
		running = false;
		instance = null;
		closeSocket();
		if (worker != null) {
			worker.interrupt();
		}
		super.onDestroy();
	}
	
	public void run() {
		main.loadTsid();
		new PushStartupTask(this).run();
		
		while (running) {
			try {
				String host = Uri.parse(AppConfig.getApiUrl(this, "")).getHost();
				socket = new Socket(host, port);
				DataInputStream input = new DataInputStream(socket.getInputStream());
				output = new DataOutputStream(socket.getOutputStream());
				ApiHelper.logDebug("TuisongService", "connected to " + host + ":" + port);
				
				synchronized (pendingMessages) {
					for (int i = 0; i < pendingMessages.size(); i++) {
						ApiHelper pending = (ApiHelper) pendingMessages.elementAt(i);
						writeFrame(pending.type, (short) pending.messageId, pending.payload);
					}
				}
				send(CMD_LOGIN, main.tsid.getBytes("UTF-8"));
				
				while (running) {
					// 45 header bytes; the body length is the short at offset 43.
					byte[] header = new byte[45];
					input.readFully(header);
					int length = (short) (((header[43] & 0xff) << 8) | (header[44] & 0xff));
					byte[] frame = new byte[45 + Math.max(length, 0)];
					System.arraycopy(header, 0, frame, 0, 45);
					input.readFully(frame, 45, frame.length - 45);
					new TuisongMessage().parse(frame);
				}
			} catch (IOException e) {
				ApiHelper.logDebug("TuisongService", "connection lost: " + e.getMessage());
			} finally {
				closeSocket();
			}
			if (running) {
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
	
	/**
	 * Called by MessageBody for each pushed item: acknowledges it to the server and hands it to
	 * BootReceiver.
	 */
	public static void received(MessageBody body) {
		TuisongService service = instance;
		if (service == null || body.push == null) {
			return;
		}
		try {
			service.writeFrame(CMD_PUSH_ACK, service.newId(), ApiHelper.longToBytes(body.messageId));
		} catch (IOException e) {
			ApiHelper.logDebug("TuisongService", "ack failed: " + e.getMessage());
		}
		Intent intent = new Intent("android.cn.zhui.push" + service.getString(R.string.SoftID));
		intent.setPackage(service.getPackageName());
		intent.putExtra("SCID", body.push.scid);
		intent.putExtra("SoftID", body.push.softId);
		intent.putExtra("NewLastID", body.push.newLastId);
		intent.putExtra("NewContent", body.push.newContent);
		intent.putExtra("ZhuiType", body.push.zhuiType);
		intent.putExtra("ZhuiID", body.push.zhuiId);
		service.sendBroadcast(intent);
	}
	
	// Sends a frame that stays in pendingMessages until the server answers its id.
	private void send(short cmdId, byte[] payload) throws IOException {
		ApiHelper message = new ApiHelper(newId(), cmdId, payload);
		pendingMessages.add(message);
		writeFrame(cmdId, (short) message.messageId, payload);
	}
	
	private synchronized short newId() {
		nextId++;
		return nextId;
	}
	
	private synchronized void writeFrame(short cmdId, short randomId, byte[] payload) throws IOException {
		if (output == null) {
			throw new IOException("not connected");
		}
		output.writeByte(2);
		output.writeShort(1);
		output.writeShort(cmdId);
		output.writeShort(randomId);
		output.write(md5(payload).getBytes("US-ASCII"));
		output.writeInt((int) (System.currentTimeMillis() / 1000));
		output.writeShort(payload.length);
		output.write(payload);
		output.flush();
	}
	
	private static String md5(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				sb.append(String.format("%02x", digest[i] & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "00000000000000000000000000000000";
		}
	}
	
	private void closeSocket() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		socket = null;
		output = null;
	}
}
