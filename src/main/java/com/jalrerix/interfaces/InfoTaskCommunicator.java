/*
 * Callback that passes a screen name, as a string, to its implementer.
 */
package com.jalrerix.interfaces;

public interface InfoTaskCommunicator {
    void setScreens(String screen);
}
