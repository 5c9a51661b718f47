package au.com.albenia.checklist.ui.util;

public interface IStatusLayoutClickListener {

    /**
     * Passes the pet travel's id with its pet name, travel date, from and to.
     */
    void onStatusLayoutClicked(long petTravelId, String petName, String travelDate, String travelFrom, String travelTo);

}
