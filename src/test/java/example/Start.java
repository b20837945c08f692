package example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brilevio.baoyou.client1893141.AppTestBase;
import com.brilevio.baoyou.client1893141.main;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app on its host (Robolectric) against the server stand-in, launches main
 * through its launcher intent, waits for the start loader and shows what is on screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase
{
	@Test
	public void start() throws Exception
	{
		main activity = launch();
		// the advert over the menu fades after the splash delay the data gives
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		System.out.println("Texts on screen:\n  " + String.join("\n  ", screen(activity)));
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
