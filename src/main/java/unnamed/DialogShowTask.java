/*
 * Runnable that creates and shows a dialog from the builder it was given; it does not store the
 * content view argument.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class DialogShowTask
  implements Runnable
{
  private AlertDialog.Builder dialogBuilder;

  public DialogShowTask(ContentShowView contentView, AlertDialog.Builder dialogBuilder)
  {
    this.dialogBuilder = dialogBuilder;
  }

  @Override
  public final void run()
  {
    this.dialogBuilder.create().show();
  }
}
