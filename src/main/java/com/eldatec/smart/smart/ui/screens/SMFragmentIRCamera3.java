package com.eldatec.smart.smart.ui.screens;

import com.eldatec.smart.R;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.ui.baseform.BaseForm;

/**
 * Image-recognition capture with the fragment_ir_camera3 layout, which adds a zoom bar and an
 * orientation button to the capture controls. It always starts a new picture set at 1.1.
 */
public class SMFragmentIRCamera3 extends SMFragmentIRCamera2 {

    public SMFragmentIRCamera3() {
    }

    public SMFragmentIRCamera3(BaseForm baseForm, Screen scrn) {
        super(baseForm, scrn, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ir_camera3;
    }
}
