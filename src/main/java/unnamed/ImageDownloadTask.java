/*
 * Saves an image to external storage in the background. The constructor checks that storage is
 * mounted, creates the download folder, builds the target path from the image url and shows a
 * toast. doInBackground fetches the image through ActionRequester.downloadFile, using an image
 * service url built from the encoded source url plus the common parameters. onPostExecute then
 * reports success or the error message on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.R;

import java.io.File;
import java.net.URLEncoder;

public final class ImageDownloadTask extends AsyncTask {
    /**
     * Set only after downloadFile returns without throwing; onPostExecute reads this field, not
     * its result argument.
     */
    private boolean succeeded = false;            //是否下载成功
    private Context context;                        //调用此异步任务的对象
    private String imageUrl;                        //图片网址
    private String resultMessage;                    //返回结果
    /**
     * Stays null when storage is not mounted, which onPostExecute uses to decide whether to show a
     * failure toast.
     */
    private String savePath;                        //文件保存路径

    public ImageDownloadTask(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;

        //SD卡是否挂载
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            //文件保存路径
            new File(Environment.getExternalStorageDirectory() + "/Downlaods/").mkdirs();
            // The folder is created before the path is built so the download has a place to write;
            // mkdirs simply returns false when the folder already exists.
            savePath = Environment.getExternalStorageDirectory() + "/Downlaods/" + BitmapUtil.getFileName(imageUrl);

            Toast.makeText(context,
                    context.getString(R.string.ready2save), Toast.LENGTH_LONG)
                    .show();

        } else {
            Toast.makeText(context,
                    context.getString(R.string.errorstring8),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            // On success, resultMessage holds whatever downloadFile returns, and the success toast
            // shows it. Any exception replaces it with the exception's message, which can be null.
            this.resultMessage = ActionRequester.downloadFile(
                    this.context,
                    "http://apiimg.images.example/utility/ImageShow.ashx?ShowOrg=1&U="
                            + URLEncoder.encode(imageUrl) + AppConfig.buildCommonParams(context),
                    this.savePath);
            this.succeeded = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.resultMessage = e.getMessage();
        }
        return succeeded;
    }

    @Override
    protected final void onPostExecute(Object result) {

        if (succeeded) {
            Toast.makeText(
                    this.context,
                    this.context.getString(R.string.messagestring3)
                            + "：" + this.resultMessage, Toast.LENGTH_LONG)
                    .show();
        } else if (this.savePath != null) {
            // without storage the constructor has told so already
            Toast.makeText(this.context,
                    this.context.getString(R.string.wrong) + ": " + this.resultMessage,
                    Toast.LENGTH_LONG).show();
        }

        super.onPostExecute(result);
    }
}
