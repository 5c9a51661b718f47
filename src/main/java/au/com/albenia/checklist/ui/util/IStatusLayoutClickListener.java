package au.com.albenia.checklist.ui.util;

public interface IStatusLayoutClickListener {

    /**
     * Passes the requirement's id, title, achieved value, completion date and note, all as
     * strings.
     */
    void onStatusLayoutClicked(long reqId, String title, String achieved, String completionDate, String note);

}
