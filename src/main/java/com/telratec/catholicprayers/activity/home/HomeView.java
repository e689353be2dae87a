/*
 * Callbacks the presenter makes into the home screen.
 */
package com.telratec.catholicprayers.activity.home;

public interface HomeView {
        public void hideTodaysReadButton();
        public void purchaseAdRemover();
}
