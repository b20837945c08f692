/*
 * Inflates the action_uploadimg layout and exposes its upload area, select area, preview image and
 * delete button as public fields. All wiring and visibility changes are left to whoever builds it.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionUploadImgView extends LinearLayout {
   public RelativeLayout uploadLayout;
   public RelativeLayout selectLayout;
   public ImageView showImage;
   public Button deleteButton;

   public ActionUploadImgView(ActionView view, Context context) {
      super(context);
      this.inflate(context, R.layout.action_uploadimg, this);
      // Each lookup expects its id in the inflated layout; an id that is not there leaves the
      // field null.
      this.uploadLayout = (RelativeLayout)this.findViewById(R.id.uploadimglayout);
      this.selectLayout = (RelativeLayout)this.findViewById(R.id.selectimglayout);
      this.showImage = (ImageView)this.findViewById(R.id.showimg);
      this.deleteButton = (Button)this.findViewById(R.id.delete);
   }
}
