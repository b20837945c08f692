/*
 * Editor action listener that ignores the ActionView it is given and returns false, leaving the
 * IME action to default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class NoOpEditorActionListener2 implements TextView.OnEditorActionListener
{
	public NoOpEditorActionListener2(ActionView view)
	{
	}

	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		return false;
	}
}
