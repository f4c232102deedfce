/*
 * Declares three no-argument callbacks, for close, shown and clicked events.
 */
package com.renlavia.languae.ad;

public interface OnAdClick {
    void onClose();

    void onShowed();

    void onClicked();
}
