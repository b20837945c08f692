package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the push server that cn.zhui.push.TuisongService connects to (the API host, port
 * 8010). It speaks the app's frame format: byte hand, short version, short cmdId, short randomId,
 * 32 ASCII bytes MD5 of the body, int time, short length, body (big-endian). It answers a login
 * (cmd 1) with cmd 2 under the same randomId, records the acknowledgements of pushes (cmd 4), and
 * sends a push (cmd 3: 8-byte message id, then the item's JSON) to every logged-in client when
 * newContent is called. Started by start().
 */
public final class PushServer {
	public static final int PORT = 8010;

	private static ServerSocket serverSocket;
	private static final List<Client> clients = new ArrayList<Client>();
	private static final List<Long> acknowledged = new ArrayList<Long>();
	private static final List<String> tokens = new ArrayList<String>();
	private static long nextMessageId = 1000;
	// Push ids start far from the app's own frame ids, which count up from 1.
	private static short nextRandomId = 20000;

	private PushServer() {
	}

	/**
	 * Like SiteServer.start(): the running server is kept in the system properties, so a start
	 * from another sandbox's class loader closes it and serves its own clients.
	 */
	public static synchronized void start() throws IOException {
		Object running = System.getProperties().get(PushServer.class.getName());
		if (serverSocket != null && running instanceof Object[] && ((Object[]) running)[0] == serverSocket) {
			return;
		}
		if (running instanceof Object[]) {
			// the port is free once the old acceptor has left accept()
			((ServerSocket) ((Object[]) running)[0]).close();
			try {
				((Thread) ((Object[]) running)[1]).join(5000);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
		final ServerSocket listening = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
		serverSocket = listening;
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						Socket socket = listening.accept();
						Client client = new Client(socket);
						new Thread(client, "push-client").start();
					} catch (IOException e) {
						return;
					}
				}
			}
		}, "push-accept");
		acceptor.setDaemon(true);
		acceptor.start();
		System.getProperties().put(PushServer.class.getName(), new Object[] { listening, acceptor });
	}

	/**
	 * Pushes one new item to every logged-in client and returns its message id. zhuiType 1 names
	 * an action item, 2 a module; zhuiId is its id.
	 */
	public static long newContent(int zhuiType, int zhuiId, long newLastId, String content) throws IOException {
		JSONObject json = new JSONObject();
		try {
			json.put("scid", 0);
			json.put("softId", 0);
			json.put("newLastId", newLastId);
			json.put("newContent", content);
			json.put("zhuiType", zhuiType);
			json.put("zhuiId", zhuiId);
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] text = json.toString().getBytes("UTF-8");
		long messageId;
		List<Client> targets;
		synchronized (PushServer.class) {
			messageId = nextMessageId++;
			targets = new ArrayList<Client>(clients);
		}
		byte[] body = new byte[8 + text.length];
		for (int i = 7; i >= 0; i--) {
			body[i] = (byte) (messageId >> (8 * (7 - i)));
		}
		System.arraycopy(text, 0, body, 8, text.length);
		for (Client client : targets) {
			client.send((short) 3, newRandomId(), body);
		}
		return messageId;
	}

	/** The number of clients that have logged in and are still connected. */
	public static synchronized int clientCount() {
		return clients.size();
	}

	/** The tokens that logged in, in order. */
	public static synchronized List<String> tokens() {
		return new ArrayList<String>(tokens);
	}

	/** Whether a client acknowledged the push with this message id. */
	public static synchronized boolean isAcknowledged(long messageId) {
		return acknowledged.contains(messageId);
	}

	private static synchronized short newRandomId() {
		nextRandomId++;
		return nextRandomId;
	}

	private static final class Client implements Runnable {
		private final Socket socket;
		private final DataOutputStream output;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			this.output = new DataOutputStream(socket.getOutputStream());
		}

		public void run() {
			try {
				DataInputStream input = new DataInputStream(socket.getInputStream());
				while (true) {
					input.readByte();
					input.readShort();
					short cmdId = input.readShort();
					short randomId = input.readShort();
					input.readFully(new byte[32]);
					input.readInt();
					int length = input.readShort();
					byte[] body = new byte[Math.max(length, 0)];
					input.readFully(body);
					if (cmdId == 1) {
						synchronized (PushServer.class) {
							tokens.add(new String(body, "UTF-8"));
							if (!clients.contains(this)) {
								clients.add(this);
							}
						}
						send((short) 2, randomId, new byte[0]);
					} else if (cmdId == 4 && body.length == 8) {
						long id = 0;
						for (int i = 0; i < 8; i++) {
							id = (id << 8) | (body[i] & 0xff);
						}
						synchronized (PushServer.class) {
							acknowledged.add(id);
						}
					}
				}
			} catch (IOException e) {
				// The client went away.
			} finally {
				synchronized (PushServer.class) {
					clients.remove(this);
				}
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}

		synchronized void send(short cmdId, short randomId, byte[] body) throws IOException {
			output.writeByte(3);
			output.writeShort(1);
			output.writeShort(cmdId);
			output.writeShort(randomId);
			output.write(md5(body).getBytes("US-ASCII"));
			output.writeInt((int) (System.currentTimeMillis() / 1000));
			output.writeShort(body.length);
			output.write(body);
			output.flush();
		}
	}

	private static String md5(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
