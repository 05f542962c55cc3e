/*
 * Holds the message, password rules and app version details from a sync and keeps them in
 * SharedPreferences under fixed keys. The store and clear methods only stage edits on the given
 * editor, so the caller must commit or apply it for them to take effect.
 */
package com.eldatec.smart.sync;

import android.content.SharedPreferences;

public class SyncResult {
	
	private final static String MESSAGE_NAME = "Message";
	private final static String REQUIRED_PASSWORD_COMPLEXITY_NAME = "RequiredPasswordComplexity";
	private final static String PASSWORD_VALIDATION_EXPRESSION_NAME = "PasswordValidationExpression";
	private final static String VERSION_FORCE_UPDATE_NAME = "VersionForceUpdate";
	private final static String VERSION_DAYS_REMAINING_NAME = "VersionDaysRemaining";
	private final static String VERSION_DOWNLOAD_URL_NAME = "VersionDownloadUrl";
	
	public String Message;
	public String RequiredPasswordComplexity;
	public String PasswordValidationExpression;
	public boolean VersionForceUpdate;
	public int VersionDaysRemaining;
	public String VersionDownloadUrl;
	
	
	
	/**
	 * Putting a null string on a SharedPreferences editor acts as a removal, so such a field reads
	 * back as an empty string.
	 */
	public void StoreInPreferences(SharedPreferences.Editor editor)
	{
		editor.putString(MESSAGE_NAME, Message);
		editor.putString(REQUIRED_PASSWORD_COMPLEXITY_NAME, RequiredPasswordComplexity);
		editor.putString(PASSWORD_VALIDATION_EXPRESSION_NAME, PasswordValidationExpression);
		editor.putBoolean(VERSION_FORCE_UPDATE_NAME, VersionForceUpdate);
		editor.putInt(VERSION_DAYS_REMAINING_NAME, VersionDaysRemaining);
		editor.putString(VERSION_DOWNLOAD_URL_NAME, VersionDownloadUrl);		
	}
	
	/**
	 * Removes the same six keys that StoreInPreferences writes.
	 */
	public void ClearFromPreferences(SharedPreferences.Editor editor)
	{
		editor.remove(MESSAGE_NAME);
		editor.remove(REQUIRED_PASSWORD_COMPLEXITY_NAME);
		editor.remove(PASSWORD_VALIDATION_EXPRESSION_NAME);
		editor.remove(VERSION_FORCE_UPDATE_NAME);
		editor.remove(VERSION_DAYS_REMAINING_NAME);
		editor.remove(VERSION_DOWNLOAD_URL_NAME);		
	}
		
	/**
	 * Missing keys fall back to an empty string, false or 0.
	 */
	public void RetrieveFromPreferences(SharedPreferences preferences)
	{
		Message = preferences.getString(MESSAGE_NAME, "");
		RequiredPasswordComplexity = preferences.getString(REQUIRED_PASSWORD_COMPLEXITY_NAME, "");
		PasswordValidationExpression = preferences.getString(PASSWORD_VALIDATION_EXPRESSION_NAME, "");
		VersionForceUpdate = preferences.getBoolean(VERSION_FORCE_UPDATE_NAME, false);
		VersionDaysRemaining = preferences.getInt(VERSION_DAYS_REMAINING_NAME, 0);
		VersionDownloadUrl = preferences.getString(VERSION_DOWNLOAD_URL_NAME, "");
	}
}
