/*
 * Declares a getter and setter for each of the 29 fields of the inbox message model, named with
 * the realmGet$ and realmSet$ prefixes. Five fields are int, two are boolean and the remaining 22
 * are String.
 */
package io.realm;

public interface com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface {
    /**
     * The int and boolean pairs use primitives, so they can never pass or return null; only the
     * String pairs can.
     */
    public int realmGet$messageId();
    public void realmSet$messageId(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public boolean realmGet$isImportant();
    public void realmSet$isImportant(boolean value);
    public boolean realmGet$action();
    public void realmSet$action(boolean value);
    /**
     * sync_TS and sync_DL are int, while received_TS, read_TS and response_TS are String. Values
     * moving between the two groups need explicit conversion.
     */
    public int realmGet$sync_TS();
    public void realmSet$sync_TS(int value);
    public int realmGet$sync_DL();
    public void realmSet$sync_DL(int value);
    public String realmGet$received_TS();
    public void realmSet$received_TS(String value);
    public String realmGet$read_TS();
    public void realmSet$read_TS(String value);
    public String realmGet$response_TS();
    public void realmSet$response_TS(String value);
    public String realmGet$response();
    public void realmSet$response(String value);
    /**
     * status and active are int rather than boolean, so they can hold more than two values.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$active();
    public void realmSet$active(int value);
    public String realmGet$notificationSource();
    public void realmSet$notificationSource(String value);
    public String realmGet$notificationId();
    public void realmSet$notificationId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$qResponseType();
    public void realmSet$qResponseType(String value);
    public String realmGet$qResponseOption();
    public void realmSet$qResponseOption(String value);
    public String realmGet$qRange();
    public void realmSet$qRange(String value);
    public String realmGet$qLength();
    public void realmSet$qLength(String value);
    public String realmGet$qDescription();
    public void realmSet$qDescription(String value);
    public String realmGet$imageUri();
    public void realmSet$imageUri(String value);
    public String realmGet$logoUri();
    public void realmSet$logoUri(String value);
    public String realmGet$htmlUri();
    public void realmSet$htmlUri(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$footer();
    public void realmSet$footer(String value);
    public String realmGet$htmlContent();
    public void realmSet$htmlContent(String value);
    public String realmGet$platform();
    public void realmSet$platform(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
