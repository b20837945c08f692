/*
 * Dialog button handler that holds a module page error task. A click finishes the activity hosting
 * the page view of that task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

final class FinishAppClickListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialogTask errorDialogTask;

  FinishAppClickListener(ModulePageErrorDialogTask errorDialogTask)
  {
    this.errorDialogTask = errorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getActivity(this.errorDialogTask.loader.pageView).finish();
  }
}
