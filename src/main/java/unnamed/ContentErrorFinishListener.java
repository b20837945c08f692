/*
 * Close button handler of the load error dialog. It finishes the activity that owns the content
 * view, which it reaches through the error task's loader field.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class ContentErrorFinishListener
  implements DialogInterface.OnClickListener
{
  private ContentErrorDialogTask errorTask;

  ContentErrorFinishListener(ContentErrorDialogTask errorTask)
  {
    this.errorTask = errorTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ContentShowView.getActivity(this.errorTask.contentView.view).finish();
  }
}
