/*
 * Shows an error prompt on the module page's activity, with the exception's message, a retry
 * button and a button that closes the app.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ModulePageView;

final class ModulePageErrorDialogTask
  implements Runnable
{
  final ModulePageLoader loader;
  private Exception error;

  ModulePageErrorDialogTask(ModulePageLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // Both listeners are given this task, so they can reach the loader through its field.
    new AlertDialog.Builder(ModulePageView.getActivity(this.loader.pageView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ModulePageRetryClickListener(this)).setNegativeButton(R.string.closeapp, new FinishAppClickListener(this)).show();
  }
}
