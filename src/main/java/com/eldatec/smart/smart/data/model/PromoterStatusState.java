package com.eldatec.smart.smart.data.model;

/**
 * State of the promoter status screen: whether the day is started and the button enabled.
 */
public class PromoterStatusState {
    private boolean started;
    private boolean buttonEnabled;
    private String status;

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
