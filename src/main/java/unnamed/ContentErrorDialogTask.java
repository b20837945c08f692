/*
 * Runnable that reports a content load error to the user. It shows a dialog on the content view's
 * activity with the exception message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class ContentErrorDialogTask
  implements Runnable
{
  /**
   * The retry and finish listeners read this field to reach the content view and its activity.
   */
  final LoadHtmlRunnable contentView;
  private Exception error;

  ContentErrorDialogTask(LoadHtmlRunnable contentView, Exception error)
  {
    this.contentView = contentView;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ContentShowView.getActivity(this.contentView.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ContentErrorRetryListener(this)).setNegativeButton(R.string.close, new ContentErrorFinishListener(this)).show();
    }
    catch (Exception e)
    {
      // the dialog could not be shown, fall back to a toast
      Toast.makeText(ContentShowView.getActivity(this.contentView.view), this.error.getMessage(), 1).show();
    }
  }
}
