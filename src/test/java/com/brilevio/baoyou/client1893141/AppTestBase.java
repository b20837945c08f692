package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import server.SiteServer;
import unnamed.AppConfig;
import unnamed.ModuleInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, the start through the launcher intent, waiting for
 * the app's worker threads, and finding what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	protected Application app;

	@Before
	public void startServer() throws Exception
	{
		SiteServer.start();
		SiteServer.clearFailures();
		SiteServer.setWebMode(0);
		SiteServer.setStartLayout("grid");
		SiteServer.setMainPage(null);
		// the login string is cached in a static between runs of the same class loader
		AppConfig.loginStr = "";
		main.loggedIn = false;
		app = RuntimeEnvironment.getApplication();
	}

	/** Saves a login as a registered user would have it, so the start skips the first-run prompt. */
	protected void saveLogin(String loginStr, String username)
	{
		app.getSharedPreferences("login", 0).edit().putString("loginstr", loginStr).putString("username", username).commit();
	}

	/** Starts the app through its launcher intent and waits until the start loader is done. */
	protected main launch()
	{
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		main activity = Robolectric.buildActivity(main.class, launch).setup().get();
		waitFor(() -> !main.isLoading(activity));
		return activity;
	}

	/** Builds and shows the activity that the given intent names. */
	protected <T extends Activity> T open(Intent intent)
	{
		assertTrue("no activity started", intent != null);
		try
		{
			@SuppressWarnings("unchecked")
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** The next activity the app started. */
	protected Intent nextStarted()
	{
		return shadowOf(app).getNextStartedActivity();
	}

	/** Waits until the app starts an activity (lists and pages are loaded before they start) and returns its intent. */
	protected Intent waitStarted()
	{
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = nextStarted()) != null);
		return started[0];
	}

	/** Starts the app, taps the module cell of main's grid and shows the channel screen it starts. */
	protected BaseActivity openMenuCell(int cell)
	{
		main menu = launch();
		android.widget.GridView grid = main.getGridView(menu);
		grid.performItemClick(grid.getChildAt(cell), cell, cell);
		BaseActivity channel = open(waitStarted());
		settle(300);
		return channel;
	}

	/** Opens the module of the main menu with this name and returns its channel screen once shown. */
	protected BaseActivity openModule(String name)
	{
		main activity = launch();
		android.widget.GridView grid = main.getGridView(activity);
		int i = 0;
		while (!name.equals(((ModuleInfo) main.getZidList(activity).modules.get(i)).name))
			i++;
		grid.performItemClick(null, i, i);
		BaseActivity channel = open(waitStarted());
		settle(500);
		return channel;
	}

	/** Runs the main looper until the condition holds, while the app's threads work; fails after 20 s. */
	protected static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 20000;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's threads and the main looper run for a while. */
	protected static void settle(long millis)
	{
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views under root, in order. */
	protected static List<String> texts(View root)
	{
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup && !(view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() == null))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	/** The views of that type under root (root included), in order. */
	@SuppressWarnings("unchecked")
	protected static <T extends View> List<T> find(View root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add((T) root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	/** The first text view under root that shows this text. */
	protected static View withText(View root, String text)
	{
		for (TextView view : find(root, TextView.class))
			if (text.equals(view.getText().toString()))
				return view;
		throw new AssertionError("no view shows " + text);
	}

	/** The view, or the nearest of its parents, that takes taps. */
	protected static View clickable(View view)
	{
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		return view;
	}

	/** Taps the view, or the nearest of its parents that takes taps, as a finger would. */
	protected static void tap(View view)
	{
		clickable(view).performClick();
	}

	/** A finger's touch down and up on the view. */
	protected static void touchTap(View view)
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** Whether the last dialog shown is an answer (not the progress spinner). */
	protected static boolean answered()
	{
		return ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
	}

	/**
	 * Raises an alert from the page as the web view does (it runs no script here) and closes the
	 * dialog the app shows for it; whether the page's script was then let go on.
	 */
	protected static boolean alertClosed(WebView web)
	{
		boolean[] confirmed = new boolean[1];
		JsResult result = new JsResult(done -> confirmed[0] = done.getResult());
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", result));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(0);
		return confirmed[0];
	}

	/**
	 * Runs the steps and returns each address the app asked meanwhile, with the thread that asked
	 * it, as the proxy selector that every request passes sees them.
	 */
	protected static List<Map.Entry<Thread, URI>> asked(Runnable steps)
	{
		ProxySelector direct = ProxySelector.getDefault();
		List<Map.Entry<Thread, URI>> asked = new CopyOnWriteArrayList<Map.Entry<Thread, URI>>();
		ProxySelector.setDefault(new ProxySelector()
		{
			@Override
			public List<Proxy> select(URI uri)
			{
				asked.add(new AbstractMap.SimpleEntry<Thread, URI>(Thread.currentThread(), uri));
				return direct.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e)
			{
				direct.connectFailed(uri, address, e);
			}
		});
		try
		{
			steps.run();
		}
		finally
		{
			ProxySelector.setDefault(direct);
		}
		return asked;
	}

	/** The texts on the activity's screen. */
	protected static List<String> screen(Activity activity)
	{
		View root = activity.getWindow().getDecorView();
		// twice: rows whose size changed in the first pass (a picture that arrived) settle in the second
		for (int pass = 0; pass < 2; pass++)
		{
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
		}
		return texts(root);
	}
}
