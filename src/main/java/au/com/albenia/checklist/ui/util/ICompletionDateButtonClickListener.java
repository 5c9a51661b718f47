/*
 * Declares a single callback that passes only the reqId, so any other data must be looked up by
 * implementers.
 */
package au.com.albenia.checklist.ui.util;

public interface ICompletionDateButtonClickListener {

    void onCompletionDateButtonClicked(long reqId);

}
