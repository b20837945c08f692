package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.OptionListActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

/**
 * Feeds OptionItem rows to the option list and reuses row views through a holder kept in each
 * view's tag. For each row it sets the title, picks an icon by position, and attaches a click
 * listener chosen by the item's type plus a touch listener. Those listeners reach the activity
 * through this adapter's activity field.
 */
public final class OptionListAdapter extends BaseAdapter
{
  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList arraylist)
  {
    super();
    this.activity = activity;
    items = arraylist;
    inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }

  public final int getCount()
  {
    return items.size();
  }

  public final Object getItem(int i)
  {
    return items.get(i);
  }

  public final long getItemId(int i)
  {
    // The type code, not the position, is returned as the ID, so two rows of the same type share
    // an ID.
    return (long)((OptionItem)items.get(i)).type;
  }

  public final View getView(int i, View view, ViewGroup viewgroup)
  {
    OptionItem optionitem = (OptionItem)items.get(i);
    OptionItemViewHolder viewholder = null;
    View view1;
    // A null item gets no binding, and the recycled view is returned as it is.
    if(optionitem != null)
    {
      // A recycled view without a tag is replaced by a new row, since binding reads the holder
      // from the tag.
      if(view == null || view.getTag() == null)
      {
        viewholder = new OptionItemViewHolder(this);
        view1 = inflater.inflate(R.layout.option_item, null);
        viewholder.textView = (TextView)view1.findViewById(R.id.text);
        viewholder.imageView = (ImageView)view1.findViewById(R.id.image);
        view1.setTag(viewholder);
      } else
      {
    	view1 = view;
        viewholder = (OptionItemViewHolder)view1.getTag();
      }
      
      viewholder.textView.setText(optionitem.title);
      // Icons are looked up by a name built from the position, so row 0 uses "icon_menu0", row 1
      // "icon_menu1" and so on; reordering rows changes their icons.
      viewholder.imageView.setImageResource(BitmapUtil.getDrawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
      // Types 1 to 6 map to user info, local settings, update, share, about and a generic option
      // listener; any other type leaves a recycled view's earlier click listener in place.
      switch(optionitem.type)
      {
      case 1:
        view1.setOnClickListener(new OptionUserInfoClickListener(this));
        break;
      case 2:
        view1.setOnClickListener(new OptionLocalSettingsClickListener(this));
        break;
      case 3:
        view1.setOnClickListener(new OptionUpdateClickListener(this));
        break;
      case 4:
        view1.setOnClickListener(new OptionShareClickListener(this));
        break;
      case 5:
        view1.setOnClickListener(new AboutDialogListener(this));
        break;
      case 6:
        view1.setOnClickListener(new OptionClickListener(this));
        break;
      default:
        break;
      }
      // A new touch listener carrying the current position is attached on every bind.
      view1.setOnTouchListener(new BackgroundTouchListener(this, i));
      // The list background is set again on every row bind.
      activity.listView.setBackgroundResource(R.drawable.roundliview_bg);
    } else
    {
    	view1 = view;
    }
    
    return view1;
  }

  /**
   * The constructor replaces this empty list with the list it is given.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  final OptionListActivity activity;
}
