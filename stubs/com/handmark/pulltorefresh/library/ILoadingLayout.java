// Stand-in for com.handmark.pulltorefresh.library.ILoadingLayout of Android-PullToRefresh (served only as apklib
// sources); not the real thing. The labels shown while pulling.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
