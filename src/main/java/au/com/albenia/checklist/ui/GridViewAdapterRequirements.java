/*
 * Binds a list of ItemPetTravelRequirement rows into a grid. getView reuses a recycled row through
 * its ViewHolder tag, fills in the requirement name and the completion and reminder dates, picks a
 * pending or checked status icon, and wires three click handlers. The adapter changes no data
 * itself. Each click only passes the requirement id, plus the new status or the name, to the
 * listener the creator registered through the setters, and nothing happens while that listener is
 * null.
 */
package au.com.albenia.checklist.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.models.ItemPetTravelRequirement;
import au.com.albenia.checklist.ui.util.ICompletionDateButtonClickListener;
import au.com.albenia.checklist.ui.util.IReminderDateButtonClickListener;
import au.com.albenia.checklist.ui.util.IStatusImageViewClickListener;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class GridViewAdapterRequirements extends ArrayAdapter<ItemPetTravelRequirement>{

	private final String TAG = this.getClass().getSimpleName();

	Context c;
	int resourceId;
	ArrayList<ItemPetTravelRequirement> data;

	/**
	 * Scratch fields overwritten on every getView call, so they hold only the row bound most
	 * recently, not the row that was clicked.
	 */
	long petTravelReqId;
	String status;
	String nameRequirement;
	String dateCompletion;
	String dateReminder;

	/**
	 * Set by fetchCurrentDate from the same Calendar it formats.
	 */
	int year, month, day;
	
//	constructor
	public GridViewAdapterRequirements(Context c, int layoutResourceId, ArrayList<ItemPetTravelRequirement> data) {
		super(c, layoutResourceId, data);

		this.c = c;
		resourceId = layoutResourceId;
		this.data = data;

	}

//	assign resources to the pet travel requirement layout items
	static class ViewHolder {

		ImageView ivStatus;
		TextView tvCompletion; 
		TextView tvReminder;
		TextView tvNameRequirement;
		TextView tvCompletionValue;
		TextView tvReminderValue;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.i(TAG, "getView: position = " + position);
		View v = convertView;

		final ViewHolder holder;

		// With no recycled view, the row layout is inflated and its child views are cached in a
		// ViewHolder so later rebinds skip findViewById.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = inflater.inflate(resourceId, parent, false);

			holder = new ViewHolder();

			holder.ivStatus = (ImageView) v.findViewById(R.id.ivStatus);
			holder.tvCompletion = (TextView) v.findViewById(R.id.tvCompletion);
			holder.tvReminder = (TextView) v.findViewById(R.id.tvReminder);

			holder.tvNameRequirement = (TextView) v.findViewById(R.id.tvNameRequirement);

			holder.tvCompletionValue = (TextView) v.findViewById(R.id.tvCompletionValue);
			holder.tvReminderValue = (TextView) v.findViewById(R.id.tvReminderValue);

			v.setTag(holder);

		}else{
			// Retrieve the ViewHolder from the ConvertView for reuse 
			holder = (ViewHolder) v.getTag();
		}

		// The item is final so the click handlers below capture this row. The handlers are set
		// again on every bind, so a recycled view always reports its current item.
		final ItemPetTravelRequirement item = getItem(position);

		petTravelReqId = item.getPetTravelReqId();       
		status = item.getStatus();

		holder.tvNameRequirement.setText(item.getNameRequirement());

		// A null date is shown as today's date in dd-MM-yyyy form, and the item itself keeps null.
		dateCompletion = (item.getDateCompletion() != null ? item.getDateCompletion() : fetchCurrentDate());
		dateReminder = (item.getDateReminder() != null ? item.getDateReminder() : fetchCurrentDate());

		holder.tvCompletionValue.setText(dateCompletion);
		holder.tvReminderValue.setText(dateReminder);


		/** checking status of each req and display the matching icon image,
		 * status can be updated in real time using requirement status imageview
		 * */

		if("0".equals(status)){      		
			// Only the exact string "0" counts as pending; null or any other value shows the check
			// icon.
			holder.ivStatus.setBackgroundResource(R.drawable.pending);

		}else{      		
			holder.ivStatus.setBackgroundResource(R.drawable.check);

		}

		/** changing req status via requirement status imageview in real time */
		holder.ivStatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(iStatusImageViewClickListener != null){
					// Toggles the status read from the item at click time: "0" becomes "1", and
					// any other value, such as "1", becomes "0".
					String updateStatus = item.getStatus().equals("0") ? "1" : "0";
					iStatusImageViewClickListener.onStatusImageViewClicked(item.getPetTravelReqId(), updateStatus);
				}
			}
		});

		/** pressing completion date */
		holder.tvCompletionValue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.i(TAG, "ivDateCompletion.setOnClickListener: onClick:");								

				if(iCompletionDateButtonClickListener != null){
					// Only the id is passed; picking and saving the date is left to the listener.
					iCompletionDateButtonClickListener.onCompletionDateButtonClicked(item.getPetTravelReqId());				
				}
			}
		});


		/** pressing reminder date */
		holder.tvReminderValue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.i(TAG, "ivDateReminder.setOnClickListener: onClick:");

				if(iReminderDateButtonClickListener != null){
					// The requirement name is passed along with the id.
					iReminderDateButtonClickListener.onReminderDateButtonClicked(item.getPetTravelReqId(), item.getNameRequirement());					
				}
			}
		});

		return v;
	}

	/**
	 * Builds today's date through Calendar and SimpleDateFormat, which use the device's default
	 * time zone and locale.
	 */
	private String fetchCurrentDate() {
		// Initialize the calendar fields with the current day
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);	

		// method to be used to get the current date
		Format formatter = new SimpleDateFormat("dd-MM-yyyy");
		return formatter.format(c.getTime());
	}


/**
 * Listeners for the GridViewAdapterRequirements to communicate with its creator
 */
	
	IStatusImageViewClickListener iStatusImageViewClickListener;
	
	/**
	 * If no listener is registered, or null is registered, status clicks do nothing.
	 */
	public void setIStatusImageViewClickListener(IStatusImageViewClickListener statusImageViewListener){
		iStatusImageViewClickListener = statusImageViewListener;
	}

	ICompletionDateButtonClickListener iCompletionDateButtonClickListener;
	
	/**
	 * As with the status listener, clicks on the completion date are ignored while this is null.
	 */
	public void setICompletionDateButtonClickListener(ICompletionDateButtonClickListener completionDateListener){
		iCompletionDateButtonClickListener = completionDateListener;
	}
	
	IReminderDateButtonClickListener iReminderDateButtonClickListener;
	
	/**
	 * As with the status listener, clicks on the reminder date are ignored while this is null.
	 */
	public void setIReminderDateButtonClickListener(IReminderDateButtonClickListener reminderDateListener){
		iReminderDateButtonClickListener = reminderDateListener;
	}
	
}
