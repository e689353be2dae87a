/*
 * Callbacks the splash presenter uses to drive the screen.
 */
package com.telratec.catholicprayers.activity.splash;

public interface SplashView {
    void finishView();

    void checkDownloadStatus(int delay);

    void setDownloadFailed();
}
