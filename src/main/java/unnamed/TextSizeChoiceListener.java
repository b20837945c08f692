/*
 * Applies the text size chosen in the dialog built by TextSizeMenuListener. It stores the matching
 * text appearance style under txtSize in the htmlshow preferences, blocks network images, reloads
 * the stored HTML into the web view, and refreshes the menu.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class TextSizeChoiceListener
  implements DialogInterface.OnClickListener
{
  private TextSizeMenuListener menuListener;

  TextSizeChoiceListener(TextSizeMenuListener menuListener)
  {
    this.menuListener = menuListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    int textStyle;
    // Index 0 maps to small, 1 to medium, and any other index, including 2, to large, which
    // matches the label order in TextSizeMenuListener.
    switch (which)
    {
    default:
      textStyle = android.R.style.TextAppearance_Large;
      break;
    case 0:
      textStyle = android.R.style.TextAppearance_Small;
      break;
    case 1:
      textStyle = android.R.style.TextAppearance_Medium;
    }
    SharedPreferences.Editor editor = ContentShowView.getActivity(this.menuListener.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
    editor.putInt("txtSize", textStyle);
    editor.commit();
    ContentShowView.getWebView(this.menuListener.contentView).getSettings().setBlockNetworkImage(true);
    ContentShowView.getWebView(this.menuListener.contentView).loadDataWithBaseURL("", ContentShowView.getHtmlContent(this.menuListener.contentView), "text/html", "utf-8", "");
    this.menuListener.contentView.updateMenu();
  }
}
