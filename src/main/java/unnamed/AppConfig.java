/*
 * Static helpers that resolve the API base URL and build a query-parameter string from several
 * sources: string resources, a login token cached from shared preferences, the stored location and
 * device identifiers. Building that string also reads telephony state. As a side effect, this sets
 * ActionRequester.serverAddress according to the current network type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

public final class AppConfig
{
	/**
	 * Cached login token. buildCommonParams reloads it from the login preferences only while it is
	 * empty, so once it is non-empty it is reused until reassigned.
	 */
	public static String loginStr = "";
	public static String format = "json";
	private static int gzip = 1;
	public static ArrayList list;
	/**
	 * Read by buildCommonParams and appended as the LatLon value.
	 */
	public static String latLon;
	/**
	 * An empty apiUrl falls back to the ApiURL string resource, and if that is also empty, to a
	 * fixed default host. Any non-empty argument is returned unchanged. apiUrl must not be null,
	 * because equals is called on it.
	 */
	public static String getApiUrl(final Context context, final String apiUrl)
	{
		String url = apiUrl;
		if (url.equals(""))
		{
			url = context.getString(R.string.ApiURL);
			if (url.equals(""))
				url = "http://api.appserver.example";
		}
		return url;
	}

	public static String buildCommonParams(final Context context)
	{
		final String softId = context.getString(R.string.SoftID);
		final String corpId = context.getString(R.string.CorpID);
		final String bzId = context.getString(R.string.BZID);
		final String mid = context.getString(R.string.MID);
		final String softversion = context.getString(R.string.softversion);
		final String uid = context.getString(R.string.UID);
		final String scid = context.getString(R.string.SCID);
		final String PlusStr = context.getString(R.string.PlusStr);
		final String softbuild = context.getString(R.string.softbuild);
		final String hl = context.getString(R.string.HL);
		final String wx = context.getString(R.string.WX);

		if (loginStr.equals(""))
		{
			final SharedPreferences sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			loginStr = sharedPreferences.getString("loginstr", "");
		}
		// gzip is always 1 here. The device info is spliced in directly, because getDeviceInfo
		// already puts a leading & before each pair it adds.
		String commonParams = "&ability=11111111111&gzip=" + gzip + "&Version=2.1&SoftVersion=" + softversion + "&MID=" + mid + "&UID=" + uid
				+ "&SoftBuild=" + softbuild + "&SoftID=" + softId + "&EncryptUserInfo=" + loginStr + PlusStr + AppConfig.getDeviceInfo(context)
				+ "&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902&HL=" + hl + "&LatLon=" + AppConfig.latLon + "&HasWX=" + wx;
		// Only the first non-empty value among corpId, BZID and SCID is appended. For example,
		// corpId "" and bzId "5" add &BZID=5, and any SCID is ignored.
		if (!corpId.equals(""))
			commonParams += "&corpid=" + corpId;
		else if (!bzId.equals(""))
			commonParams += "&BZID=" + bzId;
		else if (!scid.equals(""))
			commonParams += "&SCID=" + scid;

		return commonParams;
	}

	/**
	 * Returns &imsi= and &imei= pairs, in that order, for whichever identifiers are non-null. Any
	 * exception while reading them, such as a missing telephony service or permission, discards
	 * both and returns an empty string.
	 */
	private static String getDeviceInfo(final Context context)
	{
		String info = "";
		try
		{
			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			final String imei = tm.getDeviceId();
			final String imsi = tm.getSubscriberId();
			if (imsi != null)
				info += "&imsi=" + imsi;
			if (imei != null)
				info += "&imei=" + imei;
			// The network-type lookup has its own catch, so a failure there leaves serverAddress
			// unchanged but keeps the identifiers already collected.
			try
			{
				// pick the carrier proxy address by network type
				final int networktype = tm.getNetworkType();
				// UMTS, GPRS and EDGE all get one address, and every other network type gets the
				// other.
				if (networktype == TelephonyManager.NETWORK_TYPE_UMTS)
					ActionRequester.serverAddress = "10.0.0.172";
				else if (networktype == TelephonyManager.NETWORK_TYPE_GPRS)
					ActionRequester.serverAddress = "10.0.0.172";
				else if (networktype == TelephonyManager.NETWORK_TYPE_EDGE)
					ActionRequester.serverAddress = "10.0.0.172";
				else
					ActionRequester.serverAddress = "10.0.0.200";
			}
			catch (final Exception e)
			{

			}

		}
		catch (final Exception e)
		{
			info = "";
		}
		return info;
	}
}
