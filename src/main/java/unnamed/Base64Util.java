package unnamed;

import android.util.Base64;

/**
 * Decodes standard Base64; line breaks in the text are skipped. Bad input throws
 * IllegalArgumentException.
 */
public final class Base64Util {
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
