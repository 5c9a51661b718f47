/*
 * Checks the requirement grid for one pet travel: ticking a requirement, the completion-date
 * picker, calendar reminders, saving and help. Each test instance stores its own travel and builds
 * a controller without starting it. Every test calls screen.setup() itself, so the reminder test
 * can seed a date and the calendar first. The helpers read grid cells through Fixtures.cell and
 * read stored values back from the dao. A requirement's position means the same in the grid and in
 * the dao's list.
 */
package au.com.albenia.checklist.ui;

import static au.com.albenia.checklist.Fixtures.addPetTravel;
import static au.com.albenia.checklist.Fixtures.cell;
import static au.com.albenia.checklist.Fixtures.checkHelp;
import static au.com.albenia.checklist.Fixtures.dao;
import static au.com.albenia.checklist.Fixtures.dialog;
import static au.com.albenia.checklist.Fixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import au.com.albenia.checklist.CalendarEventsStub;
import au.com.albenia.checklist.R;
import au.com.albenia.checklist.models.ItemPetTravelRequirement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetTravelReqsActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a travel of its own.
     */
    private final long petTravelId = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "0", "0");
    /**
     * buildActivity only makes the controller; the activity is not created until setup() is
     * called.
     */
    private final ActivityController<PetTravelReqsActivity> screen = Robolectric.buildActivity(
            PetTravelReqsActivity.class,
            new Intent().putExtra("petTravelId", petTravelId).putExtra("name", "Rex"));

    private View row(int position) {
        return cell((GridView) screen.get().findViewById(R.id.gvPetTravelRequirements), position);
    }

    private String text(int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    /**
     * The row is read again from the store on each call, so an assertion sees what was saved, not
     * an earlier copy.
     */
    private ItemPetTravelRequirement requirement(int position) {
        return dao().fetchItemPetTravelRequirements(petTravelId).get(position);
    }

    /**
     * Tapping the status icon is what toggles a requirement between met and unmet.
     */
    private void tick(int position) {
        row(position).findViewById(R.id.ivStatus).performClick();
    }

    @Test
    public void tickingFlipsTheStatusAndAllMetOpensTheCongratulations() {
        screen.setup();
        // The in-progress banner is taken before any tap, so its later visibility shows the result
        // of the taps.
        View inProgress = screen.get().findViewById(R.id.llTapInProgress);
        tick(0);
        assertEquals("1", requirement(0).getStatus());
        assertEquals("1", text(R.id.tvReqsCompleted));
        assertEquals(R.drawable.check,
                shadowOf(row(0).findViewById(R.id.ivStatus).getBackground()).getCreatedFromResId());
        // With one requirement met but not all, the helper finds no congratulations dialog under
        // this tag.
        assertNull(dialog(screen.get(), "congrats-pet-travel-requirements-dialog-fragment"));
        tick(0);
        assertEquals("0", requirement(0).getStatus());
        assertEquals("0", text(R.id.tvReqsCompleted));

        // Ticking both requirements makes them all met, so the completed count reads 2 and the
        // banner is hidden.
        tick(0);
        tick(1);
        assertEquals("2", text(R.id.tvReqsCompleted));
        assertEquals(View.GONE, inProgress.getVisibility());
        AlertDialog congrats = dialog(screen.get(), "congrats-pet-travel-requirements-dialog-fragment");
        assertTrue(congrats.isShowing());
        // The neutral button closes the screen and sets sp_key_added_dates, which the next list
        // screen reads.
        congrats.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(screen.get().isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("sp_checklist", Context.MODE_PRIVATE)
                .getBoolean("sp_key_added_dates", false));

        // On the next start, the list screen sees the flag and shows the thanks dialog. Dismissing
        // it removes the key outright, not just set to false.
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog thanks = dialog(list, "thanks-pet-travels-dialog-fragment");
        assertTrue(thanks.isShowing());
        thanks.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(list.getSharedPreferences("sp_checklist", Context.MODE_PRIVATE).contains("sp_key_added_dates"));
    }

    @Test
    public void completionDatePickedIsSavedAsDayMonthYear() {
        screen.setup();
        // Tapping the completion value opens a date picker under the tag fragment_date_picker,
        // starting at today.
        row(1).findViewById(R.id.tvCompletionValue).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog(screen.get(), "fragment_date_picker");
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        // Calendar.FEBRUARY is 1 because months start at zero, yet it is stored as 05-02-2027, a
        // dd-MM-yyyy date with months counted from 1.
        picker.updateDate(2027, Calendar.FEBRUARY, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the main looper's pending work, so the date set is saved before the check.
        idle();
        assertEquals("05-02-2027", requirement(1).getDateCompletion());
        assertEquals("05-02-2027", ((TextView) row(1).findViewById(R.id.tvCompletionValue)).getText().toString());
    }

    @Test
    public void reminderAsksTheCalendarAndSavesTheEventsStart() throws Exception {
        // Registering under the com.android.calendar authority makes
        // CalendarContract.Events.CONTENT_URI go to this in-memory provider.
        CalendarEventsStub calendar =
                Robolectric.setupContentProvider(CalendarEventsStub.class, "com.android.calendar");
        long reqId = requirement(0).getPetTravelReqId();
        ContentValues date = new ContentValues();
        date.put("date", "05-02-2027");
        // The requirement gets a date before setup(), so the screen loads it and uses it as the
        // reminder day.
        dao().changePetTravelRequirementDate(reqId, date);
        ContentValues old = new ContentValues();
        old.put(CalendarContract.Events.TITLE, "Reminder about Max's move");
        old.put(CalendarContract.Events.DESCRIPTION, "Book boarding");
        old.put(CalendarContract.Events.DTSTART, 0L);
        calendar.insert(CalendarContract.Events.CONTENT_URI, old);
        // The same values are inserted again with only the pet name changed in the title, giving
        // two events with the same description.
        old.put(CalendarContract.Events.TITLE, "Reminder about Rex's move");
        calendar.insert(CalendarContract.Events.CONTENT_URI, old);
        screen.setup();

        // The tap deletes Rex's earlier event for this requirement and then starts the calendar's
        // insert screen.
        row(0).findViewById(R.id.tvReminderValue).performClick();
        // Only Rex's old event goes: another pet's event for a requirement of the same name stays.
        Cursor left = calendar.query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals("Reminder about Max's move", left.getString(0));
        left.close();
        Intent insert = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        // The format uses the default time zone, like the times in the intent, so the hours read
        // back as stored.
        SimpleDateFormat hour = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // The event is set for 09:00 to 10:00 on the requirement's 05-02-2027 date, an hour long.
        assertEquals("05-02-2027 09:00",
                hour.format(new Date(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))));
        assertEquals("05-02-2027 10:00",
                hour.format(new Date(insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))));
        assertEquals("Reminder about Rex's move", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Book boarding", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));

        // The calendar app saves the event with the start that the user picked there.
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, insert.getStringExtra(CalendarContract.Events.TITLE));
        event.put(CalendarContract.Events.DESCRIPTION, insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // The start saved here differs from the proposed one: 03-02 instead of 05-02.
        event.put(CalendarContract.Events.DTSTART, hour.parse("03-02-2027 09:00").getTime());
        calendar.insert(CalendarContract.Events.CONTENT_URI, event);
        // Leaving and coming back makes the screen look up the event it asked for and store the
        // day of its start. That is why the reminder reads 03-02-2027, not the requirement's
        // 05-02-2027.
        screen.pause().resume();
        assertEquals("03-02-2027", requirement(0).getDateReminder());
        assertEquals("03-02-2027", ((TextView) row(0).findViewById(R.id.tvReminderValue)).getText().toString());
        // Leaving and coming back after ticking another requirement gives it no reminder date.
        tick(1);
        screen.pause().resume();
        // Coming back does not give Rex's event to a requirement that never asked the calendar for
        // a reminder.
        assertNull(requirement(1).getDateReminder());
        // Leaving the calendar's insert screen without saving gives no reminder date either.
        row(1).findViewById(R.id.tvReminderValue).performClick();
        // The insert screen was started but no event was saved, so on return nothing is there to
        // store.
        screen.pause().resume();
        assertNull(requirement(1).getDateReminder());
    }

    @Test
    public void saveToastsAndCloses() {
        screen.setup();
        screen.get().findViewById(R.id.ivSave).performClick();
        // Saving shows the saved-changes toast and finishes the screen.
        assertEquals(screen.get().getString(R.string.s_toast_saved_changes), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void helpShowsItsPageAndCloses() throws Exception {
        screen.setup();
        // checkHelp is given the dialog's tag and the HTML page that dialog is expected to load.
        checkHelp(screen.get(), "help-pet-travel-requirements-dialog-fragment", "HelpPetTravelRequirements.html");
    }
}
