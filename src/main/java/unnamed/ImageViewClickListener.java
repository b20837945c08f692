/*
 * Opens the image viewer dialog activity for a tapped image. The group's source id goes in the
 * SourceID extra, and the intent is started from the view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
   private ActionView view;
   private ActionGroup item;

   public ImageViewClickListener(ActionView view, ActionGroup item) {
      this.view = view;
      this.item = item;
   }

   @Override
   public final void onClick(View clicked) {
      Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
      intent.putExtra("SourceID", this.item.sourceId);
      ActionView.getActivity(this.view).startActivity(intent);
   }
}
