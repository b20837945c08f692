/*
 * Shows a single-choice dialog of small, medium and large text sizes with the stored size
 * preselected. TextSizeChoiceListener handles the choice and reads this listener's content view
 * field, and the shown dialog is kept on the content view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

public final class TextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentView;

  public TextSizeMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    int checkedIndex;
    // With no stored value the small style is assumed. Any stored value other than small or medium
    // selects index 2, so an unknown style shows as large.
    int storedSize = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
    if (storedSize == android.R.style.TextAppearance_Small)
      checkedIndex = 0;
    else if (storedSize == android.R.style.TextAppearance_Medium)
      checkedIndex = 1;
    else
      checkedIndex = 2;
    CharSequence[] sizeLabels = new CharSequence[3];
    sizeLabels[0] = ContentShowView.getActivity(this.contentView).getString(R.string.small);
    sizeLabels[1] = ContentShowView.getActivity(this.contentView).getString(R.string.middle);
    sizeLabels[2] = ContentShowView.getActivity(this.contentView).getString(R.string.big);
    AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).setIcon(R.drawable.icon32x32).setTitle(R.string.seltextsize).setSingleChoiceItems(sizeLabels, checkedIndex, new TextSizeChoiceListener(this));
    ContentShowView.setTextSizeDialog(this.contentView, builder.show());
    return false;
  }
}
