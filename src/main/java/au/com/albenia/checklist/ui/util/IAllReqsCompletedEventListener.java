/*
 * Declares a single callback with no arguments, so implementers learn only that the event fired,
 * nothing more.
 */
package au.com.albenia.checklist.ui.util;

public interface IAllReqsCompletedEventListener {

    void onAllReqsCompleted();

}
