package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

/**
 * Close-app button of the load error dialog. It finishes the activity that hosts the page view.
 */
final class FinishAppClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask2 errorDialogTask;

  FinishAppClickListener(ErrorDialogTask2 paramErrorDialogTask2)
  {
    this.errorDialogTask = paramErrorDialogTask2;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ModulePageView.getActivity(this.errorDialogTask.loader.pageView).finish();
  }
}
