package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;

/**
 * Fetches the server's answers over HttpURLConnection and keeps copies of them as files in the
 * app's cache dir, one file per URL.
 */
public final class ActionRequester {
	// Set by AppConfig from the network type. It is only held: no proxy is used.
	public static String serverAddress = "";

	/**
	 * cacheTime is how many minutes a cached answer stays fresh, and a negative cacheTime turns
	 * the cache off. useCache lets the answer be read from and written to the cache file. With
	 * preCache the server is always asked and its answer only stored for later readers; without
	 * it a cached answer younger than cacheTime is returned without asking the server. Any HTTP
	 * status other than 200 throws ApiException.
	 */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean preCache)
			throws IOException, ApiException {
		File cacheFile = null;
		if (useCache && cacheTime >= 0) {
			cacheFile = new File(context.getCacheDir(), "ZHUI_CACHE_" + BitmapUtil.md5(url));
			if (!preCache && cacheFile.exists()
					&& System.currentTimeMillis() - cacheFile.lastModified() < cacheTime * 60000L) {
				return new String(readBytes(new FileInputStream(cacheFile)), "UTF-8");
			}
		}
		byte[] answer = fetch(url, null);
		if (cacheFile != null) {
			OutputStream out = new FileOutputStream(cacheFile);
			try {
				out.write(answer);
			} finally {
				out.close();
			}
		}
		return new String(answer, "UTF-8");
	}

	/**
	 * Returns null when the answer is not an image BitmapFactory can decode.
	 */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException, ApiException {
		byte[] data = fetch(url, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Writes the answer to path, replacing any file there, and returns path.
	 */
	public static String downloadFile(Context context, String url, String path) throws IOException, ApiException {
		byte[] data = fetch(url, null);
		OutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return path;
	}

	/**
	 * POSTs the form-encoded body to url and returns the answer, which is not cached.
	 */
	public static String post(String url, String body) throws IOException, ApiException {
		return new String(fetch(url, body), "UTF-8");
	}

	/**
	 * The form value key=the file at uri in Base64, as a form-encoded body carries it.
	 */
	public static String fileValue(Context context, String key, Uri uri) throws IOException {
		byte[] data = readBytes(context.getContentResolver().openInputStream(uri));
		return key + "=" + URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8");
	}

	// GET url (POST body to it when there is one) and return the answer, unzipped when the server
	// sends it gzip-encoded.
	private static byte[] fetch(String url, String body) throws IOException, ApiException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (body != null) {
				connection.setDoOutput(true);
				connection.getOutputStream().write(body.getBytes("UTF-8"));
			}
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new ApiException(code + " " + connection.getResponseMessage());
			}
			InputStream in = connection.getInputStream();
			if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
				in = new GZIPInputStream(in);
			}
			return readBytes(in);
		} finally {
			connection.disconnect();
		}
	}

	// Reads the stream to its end and closes it.
	private static byte[] readBytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
