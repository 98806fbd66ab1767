// Stand-in for BidMachine IAB's IabClickCallback: told when a click was handled or failed.
package io.bidmachine.iab.utils;

public interface IabClickCallback {

    void clickHandled();

    void clickHandleError();
}
