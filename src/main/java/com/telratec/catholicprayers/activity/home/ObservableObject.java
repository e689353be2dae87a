package com.telratec.catholicprayers.activity.home;

import java.util.Observable;

/**
 * A single process-wide Observable that relays the download status from MyDownloadReceiver to
 * registered observers.
 */
public class ObservableObject extends Observable {
    private static ObservableObject instance = new ObservableObject();

    public static ObservableObject getInstance() {
        return instance;
    }

    private ObservableObject() {
    }

    public void downloadStatus(Object data) {
        synchronized (this) {
            setChanged();
            notifyObservers(data);
        }
    }
}
