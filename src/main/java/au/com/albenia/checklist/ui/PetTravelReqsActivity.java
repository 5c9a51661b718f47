/*
 * Shows the travel requirements of one pet trip, picked by the petTravelId extra, and saves each
 * change as soon as it is made. Status ticks, completion dates and reminders come back from the
 * grid cells as callbacks. Each change is written through the DAO, then the list is read again,
 * loaded into the adapter, and the pending-status box is shown or hidden. A reminder deletes any
 * matching calendar event, opens the calendar's insert screen, and sets a flag. The next onResume
 * reads the new event's start back and stores it. The fields petTravelReqId, dateButtonClicked,
 * nameRequirement and eventTitle carry the chosen requirement from one callback to the next, so
 * each click handler must set them before the picker or calendar screen opens.
 */
package au.com.albenia.checklist.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.albenia.checklist.R;
import au.com.albenia.checklist.common.Common;
import au.com.albenia.checklist.common.Constants;
import au.com.albenia.checklist.dal.DataAccessObject;
import au.com.albenia.checklist.models.ItemPetTravelRequirement;
import au.com.albenia.checklist.ui.util.IAllReqsCompletedEventListener;
import au.com.albenia.checklist.ui.util.ICompletionDateButtonClickListener;
import au.com.albenia.checklist.ui.util.IReminderDateButtonClickListener;
import au.com.albenia.checklist.ui.util.IStatusImageViewClickListener;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
 * PetTravelReqsActivity is the controller for the activity that displays the
 * requirements for a trip of a particular pet retrieved from the database,
 * compiles the data together into an ItemPetTravelRequirements model and passes
 * this object to an appropriate gridViewAdapter (and a gridView) for updates in
 * the UI.
 */
public class PetTravelReqsActivity extends Activity
        implements DatePickerDialog.OnDateSetListener,
        IStatusImageViewClickListener, ICompletionDateButtonClickListener,
        IReminderDateButtonClickListener,
        HelpPetTravelRequirementsDialogFragment.IHelpPetTravelRequirementsDialogListener,
        CongratsCompletedReqsDialogFragment.ICongratsCompletedRequirementsDialogListener {
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Fragment-manager tags for the two dialogs, so each shown dialog can be found by tag.
     */
    private final String TAG_SHOW_DIALOG_HELP = "help-pet-travel-requirements-dialog-fragment";
    private final String TAG_SHOW_DIALOG_CONGRATS = "congrats-pet-travel-requirements-dialog-fragment";
    /**
     * Every date this screen stores or shows uses this pattern, and the substring offsets in
     * onReminderDateButtonClicked depend on its layout: two-digit day, a separator, two-digit
     * month, a separator, then the year.
     */
    private final String DATE_FORMAT = "dd-MM-yyyy";
    /**
     * The two values dateButtonClicked can take; onDateSet switches on them to decide which column
     * gets the picked date.
     */
    private final String DATE_COMPLETION = "date-completion";
    private final String DATE_REMINDER = "date-reminder";
    /**
     * Matches the calendar event of one requirement of this pet, by description (the requirement
     * name) and title (eventTitle); the delete and the lookup of its start both use it.
     */
    private final String EVENT_SELECTION = CalendarContract.Events.DESCRIPTION + "=? AND "
            + CalendarContract.Events.TITLE + "=?";
    /**
     * Used when the intent has no petTravelId extra; every DAO query on this screen then runs with
     * id 0.
     */
    private final long VALUE_PETTRAVELID_INVALID = 0;

    Common common;
    DataAccessObject dao;
    GridViewAdapterRequirements gridViewAdapter;
    GridView gridView;
    /**
     * Built once in the constructor and shared by fetchEventStartFromCalendar and onDateSet;
     * fetchCurrentDate builds its own formatter with the same pattern.
     */
    SimpleDateFormat formatter;

    IAllReqsCompletedEventListener iAllReqsCompletedEventListener;

    /**
     * dateButtonClicked is set by a date-button click before the picker opens and read later in
     * onDateSet, so it always names the kind of date last asked for.
     */
    String dateCompletion, dateReminder, dateButtonClicked;
    /**
     * fetchCurrentDate fills year, month and day, with month zero-based as in Calendar, and
     * showDatePickerDialog passes them to the picker; setTextCounts caches the two counts.
     */
    int year, month, day, reqsSelected, reqsCompleted;
    /**
     * petTravelReqId is the requirement last clicked; each click handler overwrites it, and
     * onDateSet and onResume write to whichever id it holds at that moment.
     */
    long petTravelId, petTravelReqId;
    /**
     * Application context, used for Toasts, the DAO and Common.
     */
    Context c;
    String nameRequirement;
    /**
     * Title of the calendar event asked for; it names the pet, so that the events of other pets'
     * requirements of the same name are told apart from this one.
     */
    String eventTitle;
    String petName;
    ImageView ivSave;
    TextView tvReqsCompleted, tvReqsSelected;
    /**
     * Set only when a completion date is picked during this instance of the activity.
     */
    Date dCompletion;
    ArrayList<ItemPetTravelRequirement> data = new
            ArrayList<ItemPetTravelRequirement>();
    /**
     * Set after the calendar insert screen is launched; onResume clears it and stores the reminder
     * date once.
     */
    private boolean dateReminderToBeUpdated = false;

    public PetTravelReqsActivity() {
        super();
        // Creating the formatter here means it exists before any lifecycle callback uses it.
        this.formatter = new SimpleDateFormat(DATE_FORMAT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = getApplicationContext();
        setContentView(R.layout.activity_pet_travel_requirements);
        common = new Common(c);
        Intent i = getIntent();
        /*
         * retrieve pet travel ID to know which row to update
         */
        petTravelId = i.getLongExtra("petTravelId", VALUE_PETTRAVELID_INVALID);
        Log.i(TAG, "petTravelId = " + petTravelId);
        // The pet name appears in the action bar title and is part of every eventTitle.
        petName = i.getStringExtra("name");
        String from = i.getStringExtra("travelFrom");
        String to = i.getStringExtra("travelTo");
        String date = i.getStringExtra("travelDate");

        getActionBar().setTitle(getResources().getString(R.string
                .s_label_activity_reminders_and_status) + " " + petName);
        TextView tvFrom = (TextView) findViewById(R.id.tvFrom);
        TextView tvTo = (TextView) findViewById(R.id.tvTo);
        TextView tvDate = (TextView) findViewById(R.id.tvDate);
        tvFrom.setText(from);
        tvTo.setText(to);
        tvDate.setText(date);
        tvReqsCompleted = (TextView) findViewById(R.id.tvReqsCompleted);
        tvReqsSelected = (TextView) findViewById(R.id.tvReqsSelected);

        // The DAO must exist, and the two count views must already be found, before setTextCounts
        // and initialiseAdapter query and write to them.
        dao = new DataAccessObject(c);
        setTextCounts();

        initialiseAdapter();

        gridView = (GridView) findViewById(R.id.gvPetTravelRequirements);
        gridView.setAdapter(gridViewAdapter);

        ivSave = (ImageView) findViewById(R.id.ivSave);
        // Saving only shows a toast and closes the screen; every edit has already been written
        // through the DAO when it was made.
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(c, R.string.s_toast_saved_changes, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Reads both counts from a single ContentValues returned by the DAO and shows them in the two
     * text views; the cached fields are compared later in onStatusImageViewClicked.
     */
    private void setTextCounts() {
        ContentValues values = dao
                .fetchPetTravelRequirementStatusCounts(petTravelId);
        reqsSelected = values.getAsInteger(Constants.COUNT_REQUIREMENTS_SELECTED);
        reqsCompleted = values.getAsInteger(Constants.COUNT_REQUIREMENTS_COMPLETED);
        tvReqsCompleted.setText(Integer.toString(reqsCompleted));
        tvReqsSelected.setText(Integer.toString(reqsSelected));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_reminder_and_status, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            // Opens the help dialog; its only callback, onHelpDialogNeutralClick, just logs.
            case R.id.action_get_help:
                showDialogHelp();
                return true;
            // Settings is consumed without any action.
            case R.id.action_settings:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialogHelp() {
        DialogFragment f = new HelpPetTravelRequirementsDialogFragment();
        f.show(getFragmentManager(), TAG_SHOW_DIALOG_HELP);
    }


    @Override
    public void onHelpDialogNeutralClick(DialogFragment dialog) {
        Log.i(TAG, "onHelpDialogNeutralClick()");
    }

    private void showDialogCongrats() {
        DialogFragment f = new CongratsCompletedReqsDialogFragment();
        f.show(getFragmentManager(), TAG_SHOW_DIALOG_CONGRATS);
    }

    @Override
    public void onCongratsDialogNeutralClick(DialogFragment dialog) {
        Log.i(TAG, "onCongratsDialogNeutralClick()");
        // Closing the congrats dialog records that dates have been added and then leaves this
        // screen.
        common.saveSharedPreferenceBoolean(Constants.SP_KEY_ADDED_DATES, true);
        finish();
    }

    /**
     * Also runs right after onCreate, so the first display of the grid comes from here as well as
     * every return from the calendar screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dateReminderToBeUpdated) {
            // The flag is cleared before writing, so the reminder is stored only once per calendar
            // visit.
            fetchEventStartFromCalendar();
            dateReminderToBeUpdated = false;
            // Written only on this resume, for the requirement whose reminder was asked for, so
            // that a later tick of another requirement does not give it this date.
            ContentValues values = new ContentValues();
            values.put("reminderDate", dateReminder);
            dao.changePetTravelRequirementDateReminder(petTravelReqId, values);
        }

        // Same refresh sequence as after a status change or a picked date: read again, clear, add
        // all, notify, update the box.
        this.data = dao.fetchItemPetTravelRequirements(petTravelId);
        gridViewAdapter.clear();
        gridViewAdapter.addAll(data);
        gridViewAdapter.notifyDataSetChanged();
        showOrHideBoxMessage();
    }

    private void initialiseAdapter() {
        // The adapter receives this list at construction; later refreshes replace its contents
        // through clear and addAll.
        this.data = dao.fetchItemPetTravelRequirements(petTravelId);
        this.gridViewAdapter = new GridViewAdapterRequirements(c, R.layout
                .layout_cell_reminder_and_status, data);
        // The activity listens for all three cell events, so the petTravelReqId each cell passes
        // back drives every later write.
        gridViewAdapter.setIStatusImageViewClickListener(this);
        gridViewAdapter.setICompletionDateButtonClickListener(this);
        gridViewAdapter.setIReminderDateButtonClickListener(this);
    }

    /**
     * Finds the calendar event by matching its description to the requirement name and its title
     * to eventTitle, and takes DTSTART from the first row only. If no row matches, as when the
     * insert screen was left without saving, dateReminder is null.
     */
    public void fetchEventStartFromCalendar() {
        // Cleared first so that no matching event leaves null instead of a previous requirement's
        // date.
        dateReminder = null;
        // The local c here is the Cursor and hides the Context field of the same name inside this
        // method.
        Cursor c = getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
                new String[]{CalendarContract.Events.DTSTART}
                , EVENT_SELECTION, new String[]{nameRequirement, eventTitle},
                null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String start = c.getString(c.getColumnIndex
                    (CalendarContract.Events.DTSTART));
            // DTSTART holds epoch milliseconds as text; they become a Date and are formatted as
            // dd-MM-yyyy in the default time zone.
            dateReminder = formatter.format(new Date(Long.parseLong(start)));
            Log.i(TAG, "dateReminder = " + dateReminder);
        }
        c.close();
    }

    /**
     * Hides the tap-in-progress box when no requirement of this trip is pending and shows it
     * otherwise.
     */
    private void showOrHideBoxMessage() {
        int numStatusPending = dao
                .fetchPetTravelReqsCountPendingById(petTravelId);
        Log.i(TAG, "showOrHideBoxMessage: numStatusPending = " +
                numStatusPending);
        LinearLayout llTapInProgress = (LinearLayout) findViewById(R.id
                .llTapInProgress);
        if (numStatusPending == 0) {
            llTapInProgress.setVisibility(View.GONE);
        } else {
            llTapInProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatusImageViewClicked(long petTravelReqId, String status) {
        Log.i(TAG, "onStatusImageViewClicked: status = " + status);
        this.petTravelReqId = petTravelReqId;
        ContentValues values = new ContentValues();
        values.put("status", status);
        int numRows = dao.changePetTravelRequirementStatus(petTravelReqId,
                values);
        Log.i(TAG, "onStatusImageViewClicked: numRows = " + numRows);
        setTextCounts();
        Log.i(TAG, "onStatusImageViewClicked: reqsSelected = " + reqsSelected);
        Log.i(TAG, "onStatusImageViewClicked: reqsCompleted = " +
                reqsCompleted);
        // Any equal pair of counts, zero included, opens the congrats dialog.
        if (reqsCompleted == reqsSelected) {
            showDialogCongrats();
        }

        this.data = dao.fetchItemPetTravelRequirements(petTravelId);
        gridViewAdapter.clear();
        gridViewAdapter.addAll(data);
        gridViewAdapter.notifyDataSetChanged();
        showOrHideBoxMessage();
    }

    @Override
    public void onCompletionDateButtonClicked(long petTravelReqId) {
        this.petTravelReqId = petTravelReqId;
        Log.i(TAG,
                "onCompletionDateButtonClicked: petTravelReqId = " +
                        petTravelReqId);

        dateButtonClicked = DATE_COMPLETION;
        Log.i(TAG, "onCompletionDateButtonClicked: dateButtonClicked = " +
                dateButtonClicked);
        showDatePickerDialog();
    }

    @Override
    public void onReminderDateButtonClicked(long petTravelReqId, String
            nameRequirement) {
        this.petTravelReqId = petTravelReqId;
        this.nameRequirement = nameRequirement;
        // The event title includes the pet's name, so events for a requirement of the same name on
        // another pet's trip do not match EVENT_SELECTION.
        this.eventTitle = getString(R.string.s_reminder_about) + " " + petName + "'s "
                + getString(R.string.s_move);
        Log.i(TAG,
                "onReminderDateButtonClicked: petTravelReqId = " +
                        petTravelReqId);
        Log.i(TAG, "onReminderDateButtonClicked: nameRequirement = " +
                nameRequirement);
        dateButtonClicked = DATE_REMINDER;
        Log.i(TAG, "onReminderDateButtonClicked: dateButtonClicked = " +
                dateButtonClicked);

        // if event already exists on calendar delete it
        int numEvents = deleteEventFromCalendar();
        Log.i(TAG, "onReminderDateButtonClicked: numEvents = " + numEvents);

        // insert new event in calendar

        // fetch the completion date to use as the date of the calendar event
        String date = dao.fetchRequirementDateCompletion(petTravelReqId);
        // if date is null use today's date
        if (date == null) {
            // fetchCurrentDate also fills the year, month and day fields, but the locals declared
            // below take their place within this method.
            date = fetchCurrentDate().toString();
        }
        Log.i(TAG, "onDateSet: completion = " + date);
        // extract day, month and year
        int year = Integer.parseInt(date.substring(6));
        int month = Integer.parseInt(date.substring(3, 5)) - 1;
        // zero-based in the array in Calendar.set(year, zero-based month, day)
        int day = Integer.parseInt(date.substring(0, 2));

        // time is set aribtrarily to 9-10am
        Calendar beginTime = Calendar.getInstance();
        // Only the date and the hour and minute are set here; the event spans one hour.
        beginTime.set(year, month, day, 9, 0);
        Calendar endTime = Calendar.getInstance();
        endTime.set(year, month, day, 10, 0);
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime
                        .getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime
                        .getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, eventTitle)
                .putExtra(CalendarContract.Events.DESCRIPTION, nameRequirement);
        // Hands the prefilled event to the calendar's insert screen. This activity pauses until
        // the user comes back, and then onResume runs.
        startActivity(intent);

        // Raised after launch, so the next onResume reads the event start back from the calendar.
        dateReminderToBeUpdated = true;
    }

    /**
     * Removes every event whose description and title match the current requirement and
     * eventTitle, and returns how many rows were deleted, which is 0 when there are none.
     */
    private int deleteEventFromCalendar() {
        return getContentResolver().delete(Uri.parse
                        ("content://com.android.calendar/events"),
                EVENT_SELECTION, new String[]{nameRequirement, eventTitle});
    }

    private void showDatePickerDialog() {
        // Called for its side effect: the picker always opens on today's date, whatever date is
        // already stored.
        fetchCurrentDate();
        Bundle b = new Bundle();
        b.putInt("Year", year);
        b.putInt("Month", month);
        b.putInt("Day", day);
        DatePickerDialogFragment picker = new DatePickerDialogFragment();
        picker.setArguments(b);
        picker.show(getFragmentManager(), "fragment_date_picker");
        // The preference is written when the picker opens, before any date is chosen.
        noteThatDatesHaveBeenSet();
    }

    private void noteThatDatesHaveBeenSet() {
        // Writes only when the key is absent, so a value already stored, false included, is left
        // unchanged.
        if (!common.getSharedPreferences().contains(Constants.SP_KEY_ADDED_DATES)) {
            common.saveSharedPreferenceBoolean(Constants.SP_KEY_ADDED_DATES, true);
        }
    }

    /**
     * Returns today as dd-MM-yyyy and, as a side effect, stores today's year, zero-based month and
     * day in the fields.
     */
    private CharSequence fetchCurrentDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        Format formatter = new SimpleDateFormat(DATE_FORMAT);
        return formatter.format(c.getTime());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.DatePickerDialog.OnDateSetListener#onDateSet(android.widget
     * .DatePicker, int, int, int)
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month arrives zero-based from the DatePicker, which is the same convention
        // Calendar.MONTH uses below.
        this.year = year;
        this.month = month;
        this.day = day;

        // Starts from the current moment, so the result keeps today's time of day and only the
        // date fields change.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        Date dReminder;

        int numRows;
        ContentValues values = new ContentValues();

        // figure out which button was clicked
        switch (dateButtonClicked) {
            case DATE_COMPLETION:
                dCompletion = calendar.getTime();
                dateCompletion = formatter.format(dCompletion);
                values.put("date", dateCompletion);
                numRows = dao.changePetTravelRequirementDate(petTravelReqId,
                        values);
                Log.i(TAG, "onDateSet: numRows = " + numRows);
                break;
            case DATE_REMINDER:
                dReminder = calendar.getTime();
                Log.i(TAG, "onDateSet: dReminder = " + dReminder.toString());
                Date dNow = new Date();
                Log.i(TAG, "onDateSet: dNow = " + dNow.toString());
                // The toast only warns when the reminder is before now or after the completion
                // date; the date is saved either way.
                if (dReminder.before(dNow) || dReminder.after(dCompletion)) {
                    Toast.makeText(c, R.string.s_toast_set_reminder_date, Toast
                            .LENGTH_LONG).show();
                }
                String sDate = formatter.format(dReminder);
                Log.i(TAG, "onDateSet: reminder = " + sDate);
                values.clear();
                values.put("reminderDate", sDate);
                numRows = dao.changePetTravelRequirementDate(petTravelReqId,
                        values);
                Log.i(TAG, "onDateSet: numRows = " + numRows);
                break;
            default:
                break;
        }

        this.data = dao.fetchItemPetTravelRequirements(petTravelId);
        gridViewAdapter.clear();
        gridViewAdapter.addAll(data);
        gridViewAdapter.notifyDataSetChanged();
        showOrHideBoxMessage();
    }

    /**
     * Stores the listener for completed requirements; unsetIAllReqsCompletedEventListener sets it
     * back to null.
     */
    public void setIAllReqsCompletedEventListener
            (IAllReqsCompletedEventListener iAllReqsCompletedEventListener) {
        this.iAllReqsCompletedEventListener = iAllReqsCompletedEventListener;
    }

    public void unsetIAllReqsCompletedEventListener() {
        iAllReqsCompletedEventListener = null;
    }

}
