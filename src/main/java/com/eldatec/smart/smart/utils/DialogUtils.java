/*
 * Holds one static AlertBottomSheetDialog reference shared by all callers.
 */
package com.eldatec.smart.smart.utils;

import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;

public class DialogUtils {
    private static AlertBottomSheetDialog alertBottomSheetDialog ;
}
