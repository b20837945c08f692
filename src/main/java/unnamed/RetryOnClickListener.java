/*
 * Retry button of the error dialog: it starts the list view's load task again on a new thread, so
 * the fetch runs off the dialog's thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class RetryOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialogTask;

  RetryOnClickListener(ErrorDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(CListFullView.getLoadTask(this.dialogTask.owner.listFullView)).start();
  }
}
