/*
 * Gives a feed row press feedback: a press colour on touch down. On release or cancel it restores
 * the style background, striping styles 8 and 9 by the position captured when the row was bound.
 * It returns false, so the touch is not consumed and the row's click listener still gets the
 * gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

final class PressHighlightTouchListener implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN. Action 2, ACTION_MOVE, changes nothing, so a moving finger
        // keeps the press colour. Every other action, such as up or cancel, restores the row.
        if(motionevent.getAction() == 0)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
        } else
        if(motionevent.getAction() != 2)
        {
            // For style 0 the unpressed colour is not set before applyItemStyle runs.
            if(adapter.config.style != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
            ModulePageLayout.applyItemStyle(adapter.layout, view, adapter.config.style);
            if(adapter.config.style > 7)
                if(adapter.config.style == 8)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).rowColorEven);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).rowColorOdd);
                } else
                if(adapter.config.style == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).altRowColorEven);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).altRowColorOdd);
        }
        return false;
    }

    private WbwallFeedAdapter adapter;
    private int position;

    PressHighlightTouchListener(WbwallFeedAdapter wbwallfeedadapter, int i)
    {
        adapter = wbwallfeedadapter;
        position = i;
    }
}
