/*
 * Keeps the send box's character counter in step with its text and limits the input to 140
 * characters by truncating it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class SendTextWatcher implements TextWatcher {
   private ActionView view;
   private ActionModelView model;

   public SendTextWatcher(ActionView view, ActionModelView model) {
      this.view = view;
      this.model = model;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if(this.model.textInput.getText().length() > 140) {
         this.model.textInput.getText().subSequence(0, 140);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      ;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // The counter shows the current length followed by the sendnum string, and it is updated on
      // every change before the limit check.
      this.model.countView.setText(new StringBuilder(String.valueOf(this.model.textInput.getText().length())).append(this.view.getResources().getString(R.string.sendnum)).toString());
      // Input is capped at 140 characters; the counter turns red when it is hit
      if(this.model.textInput.getText().length() > 140) {
         // setText here fires the watcher again. The nested call sees exactly 140 characters, so
         // it writes 140 and the normal color; then this call sets the error color. Example:
         // pasting up to 145 characters shows 145, trims to 140, and ends showing 140 in the error
         // color.
         this.model.textInput.setText(this.model.textInput.getText().subSequence(0, 140));
         this.model.countView.setTextColor(-65536);
      } else {
         this.model.countView.setTextColor(this.view.getResources().getColor(R.color.listsummarycolor));
      }

   }
}
