package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

final class RetryClickListener4
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask2 errorDialogTask;

  RetryClickListener4(ErrorDialogTask2 paramErrorDialogTask2)
  {
    this.errorDialogTask = paramErrorDialogTask2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The progress dialog is shown again before a fresh load thread starts, because the failed
    // load dismissed it.
    ModulePageView.getProgressDialog(this.errorDialogTask.loader.pageView).show();
    new Thread(ModulePageView.getLoadRunnable(this.errorDialogTask.loader.pageView)).start();
  }
}
