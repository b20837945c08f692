package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

/**
 * Confirm button of the module page's download prompt. Opens the URL with an ACTION_VIEW intent
 * from the view's activity, so the download is handled by whichever app claims that URL. If no app
 * can handle it, startActivity throws ActivityNotFoundException, which is not caught here.
 */
final class ModulePageDownloadConfirmListener implements android.content.DialogInterface.OnClickListener
{
    ModulePageDownloadConfirmListener(ModulePageDownloadListener modulepagedownloadlistener, String downloadUrl)
    {
        outer = modulepagedownloadlistener;
        url = downloadUrl;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        ModulePageView.getActivity(outer.view).startActivity(intent);
    }

    private ModulePageDownloadListener outer;
    private String url;
}
