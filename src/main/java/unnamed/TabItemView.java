/*
 * One sub-tab bar item. It inflates the subtabbar_item layout into itself and exposes the tabname
 * text view and the tabselect view as public fields for the caller to set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

public final class TabItemView extends LinearLayout {
	public TabItemView(BaseActivity activity, Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.subtabbar_item, this);
		
		this.selectView = this.findViewById(R.id.tabselect);
		this.nameView = (TextView) this.findViewById(R.id.tabname);
	}
	
	public TextView nameView;
	public View selectView;
}
