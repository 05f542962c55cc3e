/*
 * Carries a callback typed to AuthDetailModel; the field stays null until setCallBack is called,
 * and the getter returns it unchanged.
 */
package com.eldatec.smart.sync.events;

import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.sync.models.AuthDetailModel;

public class UpdateStoredPasswordEvent {

    private SMCallback<AuthDetailModel> callBack;

    public SMCallback<AuthDetailModel> getCallBack() {
        return callBack;
    }

    public void setCallBack(SMCallback<AuthDetailModel> mCallBack) {
        this.callBack = mCallBack;
    }
}
