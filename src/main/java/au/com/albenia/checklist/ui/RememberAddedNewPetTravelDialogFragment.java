package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import au.com.albenia.checklist.R;

/**
 * Reminds the user, once a new pet travel is added, to tap it to tick its requirements and add dates. The host activity gets the neutral click through IRememberAddedNewPetTravelDialogListener.
 */
public class RememberAddedNewPetTravelDialogFragment extends DialogFragment {
    /**
     * The interface with which to communicate back to the parent.
     */
    public interface IRememberAddedNewPetTravelDialogListener {
        /** Neutral click. */
        public void onRememberDialogNeutralClick(DialogFragment dialog);
    }

    /** Listener. */
    IRememberAddedNewPetTravelDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.s_dialog_remember)
               .setNeutralButton(R.string.s_close, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       listener.onRememberDialogNeutralClick(RememberAddedNewPetTravelDialogFragment.this);
                   }
               });
        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (IRememberAddedNewPetTravelDialogListener) activity;
    }
}
