/*
 * Binds each ItemDrawer to a row inflated from the layout given at construction, setting the row's
 * icon from the drawable id and its text from the title.
 */
package au.com.albenia.checklist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.models.ItemDrawer;

import java.util.List;

/**
 * Shows each navigation drawer entry's icon and title.
 */
public class ListViewAdapterDrawer extends ArrayAdapter<ItemDrawer> {

	Context c;
	int resourceId;

	public ListViewAdapterDrawer(Context c, int layoutResourceId, List<ItemDrawer> data) {
		super(c, layoutResourceId, data);
		this.c = c;
		resourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as it is and only rebound, so the layout is inflated just when
		// the list has no spare view to hand over.
		if (v == null) {
			v = LayoutInflater.from(c).inflate(resourceId, parent, false);
		}
		ItemDrawer item = getItem(position);
		((ImageView) v.findViewById(R.id.ivDrawerIcon)).setImageResource(item.getImgResID());
		((TextView) v.findViewById(R.id.tvDrawerItemName)).setText(item.getItemName());
		return v;
	}
}
