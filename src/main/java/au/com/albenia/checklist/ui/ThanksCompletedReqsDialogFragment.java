package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import au.com.albenia.checklist.R;

/**
 * Thanks the user for adding the dates of the requirements. The host activity gets the neutral click through IThanksCompletedReqsDialogListener.
 */
public class ThanksCompletedReqsDialogFragment extends DialogFragment {
    /**
     * The interface with which to communicate back to the parent.
     */
    public interface IThanksCompletedReqsDialogListener {
        /** Neutral click. */
        public void onThanksDialogNeutralClick(DialogFragment dialog);
    }

    /** Listener. */
    IThanksCompletedReqsDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.s_dialog_thanks)
               .setNeutralButton(R.string.s_close, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       listener.onThanksDialogNeutralClick(ThanksCompletedReqsDialogFragment.this);
                   }
               });
        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (IThanksCompletedReqsDialogListener) activity;
    }
}
