package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ModulePageView;

/**
 * Shows the load error with retry and close-app buttons. It is posted to the main handler because
 * dialogs must be built on the UI thread.
 */
final class ErrorDialogTask2
  implements Runnable
{
  final ModulePageLoader loader;
  private Exception error;

  ErrorDialogTask2(ModulePageLoader paramModulePageLoader, Exception paramException)
  {
    this.loader = paramModulePageLoader;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getActivity(this.loader.pageView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener4(this)).setNegativeButton(R.string.closeapp, new FinishAppClickListener(this)).show();
  }
}
