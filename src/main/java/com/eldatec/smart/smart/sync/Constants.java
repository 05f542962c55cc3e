package com.eldatec.smart.smart.sync;

/**
 * Texts of the status notifications the background workers post through WorkerUtils.
 */
final class Constants {

    static final String VERBOSE_NOTIFICATION_CHANNEL_NAME = "Background work notifications";
    static final String VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION = "Shows notifications while images are uploaded or saved in the background";
    static final String NOTIFICATION_TITLE = "Uploading";
    static final String NOTIFICATION_TITLE_GALLERY = "Saving to gallery";

    private Constants() {
    }
}
