package au.com.albenia.checklist.ui.util;

public interface IEditButtonClickListener {

    /**
     * Receives the id of the pet travel whose edit button was clicked.
     */
    void onEditButtonClicked(long petTravelId);

}
