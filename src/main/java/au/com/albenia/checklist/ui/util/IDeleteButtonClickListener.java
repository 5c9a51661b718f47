package au.com.albenia.checklist.ui.util;

public interface IDeleteButtonClickListener {

    /**
     * Receives the id of the pet travel whose delete button was clicked.
     */
    void onDeleteButtonClicked(long petTravelId);

}
