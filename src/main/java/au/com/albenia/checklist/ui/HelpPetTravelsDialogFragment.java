/*
 * Shows the general help dialog: a WebView loading an HTML page from the app's assets, titled by a
 * string resource and closed by one neutral button. onAttach stores the host activity as
 * HelpPetTravelsDialogListener. The button's click then goes back through onDialogNeutralClick.
 * MainActivity shows this fragment from its help menu item and only logs that callback. A host
 * that does not implement the interface fails with ClassCastException while attaching.
 */
package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import au.com.albenia.checklist.R;

public class HelpPetTravelsDialogFragment extends DialogFragment {
    /**
     * Help dialog interface is the interface with which to communicate back to the parent.
     */
    public interface HelpPetTravelsDialogListener {
        /** Neutral Click. */
        public void onDialogNeutralClick(DialogFragment dialog);
    }

    /** Listener. */
    HelpPetTravelsDialogListener listener;

    // Override the Fragment.onCreateDialog() method to instantiate an AlertDialog.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.s_dialog_title_help_pet_travels)
               .setNeutralButton(R.string.s_close, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // Hands back this fragment so the host knows which dialog closed; the
                       // AlertDialog dismisses itself on any button click, so the host need not.
                       listener.onDialogNeutralClick(HelpPetTravelsDialogFragment.this);
                   }
               });
        // The WebView is built with the application context and becomes the full dialog body in
        // place of a layout.
        WebView wv = new WebView(getActivity().getApplicationContext());
        wv.loadUrl("file:///android_asset/HelpPetTravels.html");
        builder.setView(wv);
        // Create the AlertDialog object and return it.
        return builder.create();
    }

    /**
     * Inflates dialog_help without a parent and returns its wvHelp WebView, already loading the
     * same asset page that onCreateDialog loads.
     */
    private WebView createView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
        View viewHelp = inflater.inflate(R.layout.dialog_help, null);
        WebView wv = (WebView) viewHelp.findViewById(R.id.wvHelp);
        wv.loadUrl("file:///android_asset/HelpPetTravels.html");
        return wv;
    }

    @Override
    public void onAttach(Activity activity) {
        // Attaching runs before onCreateDialog, so listener is set before the neutral button
        // exists.
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface.
        try {
            // Instantiate the listener so events can be sent to the host.
            listener = (HelpPetTravelsDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }
}
