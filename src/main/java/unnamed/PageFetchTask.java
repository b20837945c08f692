package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches a page a web view has just finished through ActionRequester with preCache, so its
 * answer is stored in the file cache for later requests of the same URL. cacheTime is handed on
 * as it is; a negative one turns the cache off. A failure is only printed.
 */
public final class PageFetchTask extends AsyncTask {
	private Context context;
	private String url;
	private int cacheTime;

	public PageFetchTask(Context context, String url, int cacheTime) {
		this.context = context;
		this.url = url;
		this.cacheTime = cacheTime;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			return ActionRequester.request(context, url, cacheTime, cacheTime >= 0, true);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
