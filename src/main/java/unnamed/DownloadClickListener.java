/*
 * Handles a tap on the image viewer's download menu item by starting an ImageDownloadTask for the
 * viewer's current source id, using the activity held by the owning MenuBarAdapter.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;

//下载按钮的动作
final class DownloadClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    DownloadClickListener(MenuBarAdapter menuBarAdapter) {
        adapter = menuBarAdapter;
    }

    @Override
    public final void onClick(View view) {
        // 在异步任务中下载图片并保存
        new ImageDownloadTask(adapter.activity, ImageViewerActivity
                .getSourceId(adapter.activity)).execute();
    }
}
