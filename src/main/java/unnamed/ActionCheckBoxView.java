/*
 * Wraps one checkbox from the action_checkbox layout in a container and exposes it as a public
 * field, which callers read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionCheckBoxView extends LinearLayout {
   public CheckBox checkBox;

   public ActionCheckBoxView(ActionView view, Context context) {
      super(context);
      // inflate attaches the layout to this view, so the findViewById call that follows can find
      // the checkbox inside it.
      this.inflate(context, R.layout.action_checkbox, this);
      this.checkBox = (CheckBox)this.findViewById(R.id.action_checkbox);
   }
}
