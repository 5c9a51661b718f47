/*
 * Shows a help dialog whose body is a WebView loading an HTML page from the app's assets, with one
 * close button that reports back to the host activity. onAttach casts the host activity to
 * IHelpPetTravelRequirementsDialogListener and stores it in listener. It must therefore run before
 * the button can be clicked. A host that lacks the interface fails at attach time with a
 * ClassCastException.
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

/**
 * Help.
 */
public class HelpPetTravelRequirementsDialogFragment extends DialogFragment {
    /**
     * Help interface is the interface with which to communicate back to the parent.
     */
    public interface IHelpPetTravelRequirementsDialogListener {
        /** Neutral click. */
        public void onHelpDialogNeutralClick(DialogFragment dialog);
    }

    /** Listener. */
    IHelpPetTravelRequirementsDialogListener listener;

    // Override the Fragment.onCreateDialog() method to instantiate an AlertDialog.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title reuses the same string resource as HelpPetTravelsDialogFragment, so only the
        // loaded page tells the two dialogs apart.
        builder.setTitle(R.string.s_dialog_title_help_pet_travels)
               .setNeutralButton(R.string.s_close, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // Passes this fragment, not the DialogInterface, so the host gets the
                       // DialogFragment it expects; AlertDialog dismisses itself after any button
                       // click.
                       listener.onHelpDialogNeutralClick(HelpPetTravelRequirementsDialogFragment.this);
                   }
               });
        // The WebView is created in code with the application context and set as the whole dialog
        // body.
        WebView wv = new WebView(getActivity().getApplicationContext());
        wv.loadUrl("file:///android_asset/HelpPetTravelRequirements.html");
        builder.setView(wv);
        // Create the AlertDialog object and return it.
        return builder.create();
    }

    /**
     * Inflates dialog_help without a parent, finds wvHelp and returns it already loading
     * HelpPetTravels.html; onCreateDialog builds its own WebView directly.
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
        // The super call comes first so the fragment is attached before the cast can throw.
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface.
        try {
            // Instantiate the listener so events can be sent to the host.
            listener = (IHelpPetTravelRequirementsDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(activity.toString() +
                    " must implement NoticeDialogListener");
        }
    }
}
