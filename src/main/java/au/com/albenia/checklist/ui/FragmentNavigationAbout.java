/*
 * Shows the about screen: it inflates its layout, loads the icon whose drawable resource id
 * arrives under IMAGE_RESOURCE_ID, and shows the text under ITEM_NAME. Both come from
 * getArguments(), so the creator must set an arguments Bundle with both keys before the view is
 * created.
 */
package au.com.albenia.checklist.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.albenia.checklist.R;

public class FragmentNavigationAbout extends Fragment{

	/**
	 * The creator must use these same keys when building the arguments Bundle.
	 */
	public static final String ITEM_NAME = "itemName";
	public static final String IMAGE_RESOURCE_ID = "iconResourceID";
	
	ImageView ivIcon;
	TextView tvItemName;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		View layout = inflater.inflate(R.layout.layout_navigation_about, container, false);
		
		// get the item icon image view
		ivIcon = (ImageView) layout.findViewById(R.id.ivAbout);
		// set the icon
		ivIcon.setImageDrawable(layout.getResources().getDrawable(getArguments().getInt(IMAGE_RESOURCE_ID)));
		
		// display the selected item 
		tvItemName = (TextView) layout.findViewById(R.id.tvAbout);
		tvItemName.setText(getArguments().getString(ITEM_NAME));
		
		return layout;
	}
	
}
