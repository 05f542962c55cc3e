/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.eldatec.smart.smart.ui.interfaces;

public interface AlertBottomSheetDialogCallback {}
