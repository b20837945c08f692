/*
 * Inflates the action_model_1 layout into this container and keeps public handles to its image,
 * send button, text input and character counter, so other objects can wire them up.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionModelView extends LinearLayout {
    public ImageView image;

    public Button sendButton;

    public EditText textInput;

    public TextView countView;

    public ActionModelView(ActionView view, Context context) {
        super(context);
        this.inflate(context, R.layout.action_model_1, this);
        this.image = (ImageView) this.findViewById(R.id.action_model_img);
        this.sendButton = (Button) this.findViewById(R.id.action_model_send);
        this.textInput = (EditText) this.findViewById(R.id.action_model_text);
        // SendTextWatcher writes the input's length into this counter, followed by a suffix
        // string.
        this.countView = (TextView) this
                .findViewById(R.id.action_model_textnum);
    }
}
