package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.RegActivity;

public final class RegisterView extends RelativeLayout
{
	final RegActivity activity;
	
	public RegisterView(RegActivity activity,
			Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userreg, this);
		EditText editText1 = (EditText) this.findViewById(R.id.regname);
        EditText editText2 = (EditText) this.findViewById(R.id.regpassword);
        EditText editText3 = (EditText) this.findViewById(R.id.regphone);
        EditText editText4 = (EditText) this.findViewById(R.id.regmail);
        TextView btnReg = (TextView)this.findViewById(R.id.reg);
        btnReg.setOnClickListener(new RegisterSubmitClickListener(this, activity,
        		editText1, editText2, editText3, editText4));
        activity.setTitleAndList(getResources().getString(R.string.regnewuser), null);
	}
}
