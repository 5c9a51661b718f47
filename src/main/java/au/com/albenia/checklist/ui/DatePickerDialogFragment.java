package au.com.albenia.checklist.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Opens a date picker on the date given in the arguments Year, Month and Day; the date picked goes
 * to the host activity's onDateSet.
 */
public class DatePickerDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle b = getArguments();
        return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(),
                b.getInt("Year"), b.getInt("Month"), b.getInt("Day"));
    }
}
