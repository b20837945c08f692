/*
 * Click on the commodity layout. Launches the first action of the current shake result in the
 * view's activity, with null as the third argument. An empty actions list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CShakeView;

final class ShakeItemClickListener implements android.view.View.OnClickListener
{

    ShakeItemClickListener(ShakeViewUpdater viewupdater)
    {
        updater = viewupdater;
    }

    @Override
    public final void onClick(View view)
    {
    	ActionLauncher.launch(CShakeView.getActivity(updater.view), (ActionItem)CShakeView.getShakeResult(updater.view).actions.get(0),null);
    }

    private ShakeViewUpdater updater;
}
