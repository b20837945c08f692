/*
 * Close button of the error dialog: it finishes the activity that hosts the list view whose load
 * failed, reached through the dialog task's SearchTask owner.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialogTask;

  FinishOnClickListener(ErrorDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CListFullView.getActivity(this.dialogTask.owner.listFullView).finish();
  }
}
