package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListFullView;

final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialogTask;

  FinishOnClickListener(ErrorDialogTask paramErrorDialogTask)
  {
    this.dialogTask = paramErrorDialogTask;
  }

  /**
   * Close finishes the whole host activity, not only the dialog.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CListFullView.getActivity(this.dialogTask.owner.listFullView).finish();
  }
}
