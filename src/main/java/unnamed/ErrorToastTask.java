/*
 * Runnable posted by InnerWebViewClient when a page fails to load. It shows a long toast on the
 * web view's activity made of the wrong string, a colon and the error description.
 */
package unnamed;

import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.InnerWebView;

final class ErrorToastTask
  implements Runnable
{
  private InnerWebViewClient client;
  private String message;

  ErrorToastTask(InnerWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(InnerWebView.getActivity(this.client.webView), InnerWebView.getActivity(this.client.webView).getString(R.string.wrong) + ": " + this.message, 1).show();
  }
}
