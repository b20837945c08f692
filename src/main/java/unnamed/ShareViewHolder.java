/*
 * Holds the icon and label views of one ShareActivity row. The constructor ignores its
 * ShareActivity argument, so both fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.ShareActivity;

//提高AdapterView的显示效率的类
public final class ShareViewHolder {
    ImageView icon;

    //自定义Holder类，用来存放View中的元素
    ShareViewHolder(ShareActivity shareActivity) {}

    TextView label;
}
