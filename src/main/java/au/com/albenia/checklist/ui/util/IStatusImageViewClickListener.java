package au.com.albenia.checklist.ui.util;

public interface IStatusImageViewClickListener {

    /**
     * Passes the requirement id and its new status when the status image is clicked.
     */
    void onStatusImageViewClicked(long reqId, String status);

}
