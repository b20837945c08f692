package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ContentShowView;

/**
 * Menu item that lets the user pick the html text size from three choices.
 */
public final class TextSizeMenuListener
  implements MenuItem.OnMenuItemClickListener
{
  final ContentShowView contentView;

  public TextSizeMenuListener(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    int j;
    // The stored value is a style resource id and defaults to small. Small maps to 0, medium to 1,
    // and anything else to 2, so the current size is pre-checked.
    int i = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", 0).getInt("txtSize", android.R.style.TextAppearance_Small);
    if (i == android.R.style.TextAppearance_Small)
      j = 0;
    else if (i == android.R.style.TextAppearance_Medium)
      j = 1;
    else
      j = 2;
    // The order small, middle, big must match the index mapping here and in
    // TextSizeChoiceListener.
    CharSequence[] arrayOfCharSequence = new CharSequence[3];
    arrayOfCharSequence[0] = ContentShowView.getActivity(this.contentView).getString(R.string.small);
    arrayOfCharSequence[1] = ContentShowView.getActivity(this.contentView).getString(R.string.middle);
    arrayOfCharSequence[2] = ContentShowView.getActivity(this.contentView).getString(R.string.big);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).setIcon(R.drawable.icon32x32).setTitle(R.string.seltextsize).setSingleChoiceItems(arrayOfCharSequence, j, new TextSizeChoiceListener(this));
    // The shown dialog is kept on the view.
    ContentShowView.setTextSizeDialog(this.contentView, localBuilder.show());
    return false;
  }
}
