/*
 * Retry button handler for the module page error dialog. It shows the page view's progress dialog
 * again and starts the page view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

final class ModulePageRetryClickListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialogTask errorDialogTask;

  ModulePageRetryClickListener(ModulePageErrorDialogTask errorDialogTask)
  {
    this.errorDialogTask = errorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getProgressDialog(this.errorDialogTask.loader.pageView).show();
    new Thread(ModulePageView.getLoadRunnable(this.errorDialogTask.loader.pageView)).start();
  }
}
