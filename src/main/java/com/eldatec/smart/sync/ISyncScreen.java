/*
 * Declares what a sync screen must support: wake control, footer view toggling and receiving sync
 * status update events.
 */
package com.eldatec.smart.sync;

import com.eldatec.smart.sync.events.UpdateStatusEvent;

public interface ISyncScreen {

    void allowScreenToTurnOff();

    void keepScreenOn();

    void addFooterView();

    void removeFooterView();

    void ListenForStatusUpdates(UpdateStatusEvent statusEvent);

}
