/*
 * Holds the single observable that shares ad load status. adStatus marks it changed before
 * notifying, because Observable notifies its observers only after setChanged.
 */
package com.telratec.catholicprayers.activity;

import java.util.Observable;

public class BaseActivityObservableObject extends Observable {
    private static BaseActivityObservableObject instance = new BaseActivityObservableObject();

    public static BaseActivityObservableObject getInstance() {
        return instance;
    }

    private BaseActivityObservableObject() {
    }

    public void adStatus(Object data) {
        synchronized (this) {
            setChanged();
            notifyObservers(data);
        }
    }
}
