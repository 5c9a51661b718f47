package au.com.albenia.checklist.ui.util;

public interface IEditButtonClickListener {

    /**
     * Receives the id of the requirement whose edit button was clicked.
     */
    void onEditButtonClicked(long reqId);

}
