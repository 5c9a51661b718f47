package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import au.com.albenia.checklist.R;

public class DeletePetTravelsDialogFragment extends DialogFragment{
	
	/**
	 * This interface must be implemented by the activity to receive events.
	 */
	public interface DeletePetTravelsDialogListener{
		public void onDialogPositiveClick(DialogFragment dialog);
		public void onDialogNegativeClick(DialogFragment dialog);
	}
	
	// Use this instance of the interface to deliver action events
	DeletePetTravelsDialogListener deletePetTravelsDialogListener;
	
	/**
	 * The Yes and No buttons only forward the click to the host activity, which decides what to
	 * delete.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.s_dialog_delete_pet_travels)
		.setPositiveButton(R.string.s_yes, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int id) {

				// Send the delete pet travels dialog listener the positive button click event 
				deletePetTravelsDialogListener.onDialogPositiveClick(DeletePetTravelsDialogFragment.this);				
			}
		})
		.setNegativeButton(R.string.s_no, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Send the delete pet travels dialog listener the negative button click event 
				deletePetTravelsDialogListener.onDialogNegativeClick(DeletePetTravelsDialogFragment.this);
			}
		});
		
		// Create the AlertDialog object and return it
		return builder.create();			
	}
	
	// Override the Fragment.onAttach() method to instantiate the deletePetTravelsDialogListener object
	@Override
	public void onAttach(Activity activity){
		// Casting the host here makes a host without the listener fail as soon as it attaches, not
		// later when a button is pressed.
		super.onAttach(activity);
		// Verify that the host activity implements the deletePetTravelsDialogListener 
		try{
			// Instantiate the deletePetTravelsDialog object so we can send events to it 
			deletePetTravelsDialogListener = (DeletePetTravelsDialogListener) activity;
		}catch(ClassCastException e){
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
		}		
	}	
}
