/*
 * Handles a choice in a dialog listing the result's actions, which may be followed by a retry
 * entry.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListFullView;

public final class ItemClickListener
  implements DialogInterface.OnClickListener
{
  private CListFullView listFullView;
  private CharSequence[] sequences;
  private ActionResult result;

  public ItemClickListener(CListFullView listFullView, ActionResult result, CharSequence[] sequences)
  {
    this.listFullView = listFullView;
    this.result = result;
    this.sequences = sequences;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Indexes below actions.size() launch that action; the index just past them restarts loading
    // on a new thread unless noRetry is set. For example, with three actions, which 3 means retry.
    if (which < this.result.actions.size()) {
      ActionLauncher.launch(CListFullView.getActivity(this.listFullView), (ActionItem)this.result.actions.get(which), null);
    } else if ((which == this.result.actions.size()) && (!this.result.noRetry))
      new Thread(CListFullView.getLoadTask(this.listFullView)).start();
    else {
      CharSequence[] sequences = this.sequences;
    }
  }
}
