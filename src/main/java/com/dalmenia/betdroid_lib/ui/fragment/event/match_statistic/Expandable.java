/*
 * Declares callbacks for expanding, collapsing and following the hosting fragment's pause and
 * resume.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event.match_statistic;

public interface Expandable {

    public void doExpand();
    public void doCollapse();
    void onFragmentPause();
    void onFragmentResume();
}
