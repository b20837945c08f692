package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Close button of the content error dialog. It finishes the activity that hosts the content view.
 */
final class ContentErrorFinishListener
  implements DialogInterface.OnClickListener
{
  private ContentErrorDialogTask errorTask;

  ContentErrorFinishListener(ContentErrorDialogTask paramContentErrorDialogTask)
  {
    this.errorTask = paramContentErrorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ContentShowView.getActivity(this.errorTask.contentView.view).finish();
  }
}
