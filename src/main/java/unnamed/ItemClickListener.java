package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CListFullView;

public final class ItemClickListener
  implements DialogInterface.OnClickListener
{
  private CListFullView listFullView;
  private CharSequence[] sequences;
  private ActionResult result;

  public ItemClickListener(CListFullView paramCListFullView, ActionResult paramGridData, CharSequence[] paramArrayOfCharSequence)
  {
    this.listFullView = paramCListFullView;
    this.result = paramGridData;
    this.sequences = paramArrayOfCharSequence;
  }

  /**
   * Indices below actions.size open that action. The index equal to the size reloads, but only
   * when the result is not fatal. Any other index does nothing.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.result.actions.size()) {
      ActionLauncher.launch(CListFullView.getActivity(this.listFullView), (ActionItem)this.result.actions.get(paramInt), null);
    } else if ((paramInt == this.result.actions.size()) && (!this.result.noRetry))
      new Thread(CListFullView.getLoadTask(this.listFullView)).start();
    else {
      CharSequence[] localSequences = this.sequences;
    }
  }
}
