package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

final class TextSizeChoiceListener
  implements DialogInterface.OnClickListener
{
  private TextSizeMenuListener menuListener;

  TextSizeChoiceListener(TextSizeMenuListener paramTextSizeMenuListener)
  {
    this.menuListener = paramTextSizeMenuListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    int i;
    // Index 0 is small and 1 is medium. Any other index stores large, which matches the three-item
    // list built in TextSizeMenuListener.
    switch (paramInt)
    {
    default:
      i = android.R.style.TextAppearance_Large;
      break;
    case 0:
      i = android.R.style.TextAppearance_Small;
      break;
    case 1:
      i = android.R.style.TextAppearance_Medium;
    }
    SharedPreferences.Editor localEditor = ContentShowView.getActivity(this.menuListener.contentView).getSharedPreferences("htmlshow", 0).edit();
    localEditor.putInt("txtSize", i);
    // commit() writes synchronously, so the new size is stored before the page is loaded again.
    localEditor.commit();
    // Network images are blocked before the stored html is reloaded with the new size.
    ContentShowView.getWebView(this.menuListener.contentView).getSettings().setBlockNetworkImage(true);
    ContentShowView.getWebView(this.menuListener.contentView).loadDataWithBaseURL("", ContentShowView.getHtmlContent(this.menuListener.contentView), "text/html", "utf-8", "");
    this.menuListener.contentView.updateMenu();
  }
}
