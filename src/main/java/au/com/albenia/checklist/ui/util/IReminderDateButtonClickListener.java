package au.com.albenia.checklist.ui.util;

public interface IReminderDateButtonClickListener {

    /**
     * Passes the requirement id plus its current reminder date, as a string.
     */
    void onReminderDateButtonClicked(long reqId, String currentDate);

}
