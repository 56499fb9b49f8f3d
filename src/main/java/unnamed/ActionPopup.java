/*
 * A popup menu built from PopupMenuItem rows. addItem appends a styled TextView to a LinearLayout
 * held in a PopupWindow, recording the item at the same index. show places the window either under
 * its anchor or in the centre of the screen. A tap dismisses the window and reports the row's
 * index and id to itemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu of PopupMenuItem rows; a tapped row tells its index and id to the listener.
 */
public final class ActionPopup implements View.OnClickListener
{
	public interface Listener
	{
		void onSelected(int index, int value);
	}

	public Listener itemClickListener;
	// 4 opens the popup under its anchor, anything else in the middle of the screen
	public int position;

	private final LinearLayout layout;
	private final PopupWindow window;
	private final List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

	public ActionPopup(Activity activity)
	{
		// LinearLayout.HORIZONTAL, that is 0, puts the items side by side.
		this(activity, LinearLayout.HORIZONTAL);
	}

	// orientation as LinearLayout's: 1 puts the items one under another
	public ActionPopup(Activity activity, int orientation)
	{
		layout = new LinearLayout(activity);
		layout.setOrientation(orientation);
		layout.setBackgroundColor(Color.rgb(30, 42, 54));
		// Focusable true lets the window take touches and be dismissed with the back key.
		window = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	public void addItem(PopupMenuItem item)
	{
		TextView view = new TextView(layout.getContext());
		view.setText(item.title);
		view.setTypeface(item.typeface);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.size);
		view.setTextColor(Color.WHITE);
		view.setPadding(24, 16, 24, 16);
		view.setOnClickListener(this);
		items.add(item);
		layout.addView(view);
	}

	public void show(View anchor)
	{
		if (position == 4)
			window.showAsDropDown(anchor);
		else
			window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public final void onClick(View view)
	{
		// The child index equals the index in items because addItem adds the view and the item
		// together, in the same order.
		int index = layout.indexOfChild(view);
		// The window is dismissed before the listener runs, and also when no listener is set.
		window.dismiss();
		if (itemClickListener != null)
			itemClickListener.onSelected(index, items.get(index).id);
	}
}
