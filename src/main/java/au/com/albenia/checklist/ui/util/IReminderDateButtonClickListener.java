package au.com.albenia.checklist.ui.util;

public interface IReminderDateButtonClickListener {

    /**
     * Passes the requirement id plus its name.
     */
    void onReminderDateButtonClicked(long reqId, String nameRequirement);

}
