/*
 * Shows an error dialog for a failed list load, posted by SearchTask to the view's handler. The
 * dialog shows the exception's message; Retry restarts the load task and Close finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class ErrorDialogTask
  implements Runnable
{
  final SearchTask owner;
  private Exception error;

  ErrorDialogTask(SearchTask owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }

  public final void run()
  {
    try
    {
      // Any failure while building or showing the dialog is swallowed, so then no dialog appears.
      new AlertDialog.Builder(CListFullView.getActivity(this.owner.listFullView)).setIcon(com.brilevio.baoyou.client1893141.R.drawable.icon32x32).setTitle(com.brilevio.baoyou.client1893141.R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(com.brilevio.baoyou.client1893141.R.string.retry, new RetryOnClickListener(this)).setNegativeButton(com.brilevio.baoyou.client1893141.R.string.close, new FinishOnClickListener(this)).show();
    }
    catch (Exception e)
    {
    }
  }
}
