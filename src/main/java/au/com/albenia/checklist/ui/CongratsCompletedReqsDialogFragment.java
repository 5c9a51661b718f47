package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import au.com.albenia.checklist.R;

/**
 * Congratulates the user when every requirement of a pet travel is met. The host activity gets the neutral click through ICongratsCompletedRequirementsDialogListener.
 */
public class CongratsCompletedReqsDialogFragment extends DialogFragment {
    /**
     * The interface with which to communicate back to the parent.
     */
    public interface ICongratsCompletedRequirementsDialogListener {
        /** Neutral click. */
        public void onCongratsDialogNeutralClick(DialogFragment dialog);
    }

    /** Listener. */
    ICongratsCompletedRequirementsDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.s_dialog_congrats)
               .setNeutralButton(R.string.s_close, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       listener.onCongratsDialogNeutralClick(CongratsCompletedReqsDialogFragment.this);
                   }
               });
        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (ICongratsCompletedRequirementsDialogListener) activity;
    }
}
