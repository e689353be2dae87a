/*
 * Operations the splash screen asks of its presenter.
 */
package com.telratec.catholicprayers.activity.splash;

public interface SplashPresenter {
    boolean getAppSound();

    boolean getDownloadStatus();

    void showHome();

    void loadDefaultZip();

    void downloadFiles();
}
