/*
 * Binder whose constructor accepts a CheckNewService but keeps no reference or state.
 */
package unnamed;

import android.os.Binder;

import com.brilevio.baoyou.client1893141.CheckNewService;

public final class CheckNewBinder extends Binder {
	public CheckNewBinder(CheckNewService service) {
	}
}
