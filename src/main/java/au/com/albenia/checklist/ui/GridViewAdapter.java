package au.com.albenia.checklist.ui;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.common.Constants;
import au.com.albenia.checklist.dal.DataAccessObject;
import au.com.albenia.checklist.models.ItemPetTravel;
import au.com.albenia.checklist.ui.util.IDeleteButtonClickListener;
import au.com.albenia.checklist.ui.util.IEditButtonClickListener;
import au.com.albenia.checklist.ui.util.IStatusLayoutClickListener;

import java.util.ArrayList;

/**
 * Shows one cell per pet travel, with its status colour and requirement counts, and passes clicks
 * to listeners set by its creator.
 */
public class GridViewAdapter extends ArrayAdapter<ItemPetTravel> {

	private final String TAG = this.getClass().getSimpleName();

	Context c;
	int resourceId;
	ArrayList<ItemPetTravel> data;

	String petName;
	String travelDate;
	String travelFrom;
	String travelTo;

	/**
	 * Shared across all cells; it holds whatever the last click or getView call stored, so read
	 * the item captured in each listener instead.
	 */
	long petTravelId;

//	constructor
	public GridViewAdapter(Context c, int layoutResourceId, ArrayList<ItemPetTravel> data) {
		super(c, layoutResourceId, data);

		this.c = c;
		resourceId = layoutResourceId;
		this.data = data;

	}

//	assign resources to the pet travel record layout items
	static class ViewHolder {
		LinearLayout llStatus;
		TextView tvPetName;
		TextView tvTravelDate;
		TextView tvFromValue;
		TextView tvToValue;
		
		TextView tvCompleted;
		TextView tvSelected;
		
		ImageView ivDelete;
		ImageView ivEdit;
		ImageView ivAllDone;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Log.i(TAG, "position = " + position);
		View v = convertView;
		
		final ViewHolder holder;

		// A recycled view already carries its ViewHolder in its tag, so the lookups below run only
		// when a new view is inflated.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(resourceId, parent, false);
			
			// Create a ViewHolder object
			holder = new ViewHolder();
			
			holder.llStatus = (LinearLayout) v.findViewById(R.id.llStatus);
			holder.tvPetName = (TextView) v.findViewById(R.id.tvPetName);
			holder.tvTravelDate = (TextView) v.findViewById(R.id.tvTravelDate);
			holder.tvFromValue = (TextView) v.findViewById(R.id.tvFromValue);
			holder.tvToValue = (TextView) v.findViewById(R.id.tvToValue);
			
			holder.tvCompleted = (TextView) v.findViewById(R.id.tvCompleted);				
			holder.tvSelected = (TextView) v.findViewById(R.id.tvSelected);
			
			holder.ivDelete = (ImageView) v.findViewById(R.id.ivDelete);
			holder.ivEdit = (ImageView) v.findViewById(R.id.ivEdit);
			holder.ivAllDone = (ImageView) v.findViewById(R.id.ivAllDone);
			
			// Save the ViewHolder instance  
			v.setTag(holder);
		}else{
			// Retrieve the ViewHolder from the ConvertView for reuse 
			holder = (ViewHolder) v.getTag();
		}

		// Captured as final so each click listener acts on the item for this position, even after
		// the view is recycled for another row.
		final ItemPetTravel item = getItem(position);

		petName = item.getPetName();
		travelDate = item.getTravelDate();
		travelFrom = item.getTravelFrom();
		travelTo = item.getTravelTo();

		// set the retrieved data
		holder.tvPetName.setText(petName);
		holder.tvTravelDate.setText(travelDate);
		holder.tvFromValue.setText(travelFrom);
		holder.tvToValue.setText(travelTo);

/** Begin of button events */

		// Respond to single click to select specific travel record 
		holder.llStatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Log.i(TAG, "llStatus.setOnClickListener.onClick() called.");

				// A click with no listener set is ignored.
				if(iStatusLayoutClickListener != null){
					
					// retrieve and store the petTravelId 
					petTravelId = item.getPetTravelId();
					
					petName = item.getPetName();
					travelDate = item.getTravelDate();
					travelFrom = item.getTravelFrom();
					travelTo = item.getTravelTo();
					
					// pass the selected travel record to the listener
					iStatusLayoutClickListener.onStatusLayoutClicked(petTravelId, petName, travelDate, travelFrom, travelTo);
				}

			}
		});

		// Respond to delete button click to delete the pet travel 
		holder.ivDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(iDeleteButtonClickListener != null){					
					iDeleteButtonClickListener.onDeleteButtonClicked(item.getPetTravelId());					
				}
			}
		});

		// Respond to edit button click to edit the pet travel 
		holder.ivEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(iEditButtonClickListener != null){					
					iEditButtonClickListener.onEditButtonClicked(item.getPetTravelId());					
				}
			}
		});

		// Runs a database query for every cell drawn, including each time a recycled view is
		// rebound.
		setBackgroundAndCounts(holder, item.getPetTravelId());
		
		return v;
	}

	/** displaying number of reqs selected and fulfilled on screen  */

	private void setBackgroundAndCounts(final ViewHolder holder, long petTravelId) {		

		Log.i(TAG, "setBackground: petTravelId = " +  petTravelId);
		
		ContentValues cv = new DataAccessObject(c).fetchPetTravelRequirementStatusCounts(petTravelId);

		// The keys must match the names fetchPetTravelRequirementStatusCounts puts in the
		// ContentValues; a missing key gives null and the unboxing to int throws.
		int reqsSelected = cv.getAsInteger(Constants.COUNT_REQUIREMENTS_SELECTED);
		int reqsCompleted = cv.getAsInteger(Constants.COUNT_REQUIREMENTS_COMPLETED);

		Log.i(TAG, "setBackground: reqsSelected = " +  reqsSelected);
		Log.i(TAG, "setBackground: reqsCompleted = " +  reqsCompleted);

		// A recycled view may still show the all done sign of the item it held before.
		holder.ivAllDone.setVisibility(View.GONE);

		// When no requirements are selected both counts are 0, and this first branch makes the
		// cell blue, not green.
		if(reqsCompleted == 0){			
			// Set the background to blue
			holder.llStatus.setBackgroundResource(R.drawable.bg_cell_pettravel_llpetname_blue);

		}else if((reqsCompleted > 0) && (reqsCompleted < reqsSelected)){
			// Set the Background to red
			holder.llStatus.setBackgroundResource(R.drawable.bg_cell_pettravel_llpetname_red);

		}else if(reqsCompleted == reqsSelected){
			// Set the Background to green
			holder.llStatus.setBackgroundResource(R.drawable.bg_cell_pettravel_llpetname_green);

			// Set the visibility of the all done sign to be visible
			holder.ivAllDone.setVisibility(View.VISIBLE);

		}

		/**displaying number of reqs selected and fulfilled on screen */
		holder.tvCompleted.setText(Integer.toString(reqsCompleted));
		holder.tvSelected.setText(Integer.toString(reqsSelected));				
	}

/**
 * Listeners for the GridViewAdapter to communicate with its creator
 */
	
	IStatusLayoutClickListener iStatusLayoutClickListener;
	
	public void setIStatusLayoutClickListener(IStatusLayoutClickListener statusListener){
		iStatusLayoutClickListener = statusListener;
	}
	
	IEditButtonClickListener iEditButtonClickListener;
	
	public void setIEditButtonClickListener(IEditButtonClickListener editButtonListener){
		iEditButtonClickListener = editButtonListener;
	}
	
	IDeleteButtonClickListener iDeleteButtonClickListener;
	
	public void setIDeleteButtonClickListener(IDeleteButtonClickListener deleteButtonListener){
		iDeleteButtonClickListener = deleteButtonListener;
	}
	
}
