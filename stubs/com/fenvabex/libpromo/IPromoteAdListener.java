/*
 * Stand-in for the cross-promotion ad library, which can't be had here: its listener.
 */
package com.fenvabex.libpromo;

public interface IPromoteAdListener {

    void onShown();

    void onClose();

    void onClick();
}
