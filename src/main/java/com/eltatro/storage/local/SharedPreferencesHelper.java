/*
 * Copies an object's own declared fields into one shared preferences file and reads them back,
 * using reflection on the field list of the object's runtime class. Each field is stored under its
 * bare field name, so saves and loads only pair up for objects of the same class, and classes with
 * equal field names overwrite each other's entries. Only String, Boolean, Float, int and long
 * fields are handled; fields of other types are skipped both ways.
 */
package com.eltatro.storage.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

public class SharedPreferencesHelper
{
	/**
	 * Name of the preferences file that both methods open in mode 0; changing it between a save
	 * and a load makes the load see only defaults.
	 */
	public static String prefsName = "MyPrefsFile";
	
	public static void putObject(Object obj, Context context) throws IllegalArgumentException, IllegalAccessException 
	{
	    Field[] fields = obj.getClass().getDeclaredFields();
	    
	    SharedPreferences settings= context.getSharedPreferences(prefsName,0);
	    SharedPreferences.Editor prefsEditor = settings.edit();
	    // Lets private fields be read and written; without it get and set would throw
	    // IllegalAccessException.
	    AccessibleObject.setAccessible(fields, true);
	    
	    for (int i=0; i<fields.length; i++) 
	    {
	        if( fields[i].getType()== String.class ) 
	        {
	        	 // A null String field makes toString throw NullPointerException before anything
	        	 // is committed.
	        	 prefsEditor.putString(fields[i].getName(), fields[i].get(obj).toString());
	        }
	        else if( fields[i].getType()== Boolean.class) 
	        {
	        	 prefsEditor.putBoolean(fields[i].getName(), (Boolean)fields[i].get(obj));
	        }
	        else if( fields[i].getType()== Float.class) 
	        {
	        	 prefsEditor.putFloat(fields[i].getName(), (Float)fields[i].get(obj));
	        }
	        else if( fields[i].getType()== int.class ) // Get the type of the current field.
	        {
	        	 // The boxed Integer is turned into text and parsed back, so 42 is stored as 42.
	        	 prefsEditor.putInt(fields[i].getName(), Integer.parseInt(fields[i].get(obj).toString()));
	        }
	        else if( fields[i].getType()== long.class) // Get the type of the current field.
	        {
	        	 prefsEditor.putLong(fields[i].getName(), Long.valueOf(fields[i].get(obj).toString()));
	        }
	    }
	    // commit writes synchronously; nothing is saved if any field above threw.
	    prefsEditor.commit();
	}

	public static void getObject(Object obj, Context cntx)throws IllegalArgumentException, IllegalAccessException
	{
	    Field[] fields = obj.getClass().getDeclaredFields();

	    SharedPreferences prefs = cntx.getSharedPreferences(prefsName,0);
	    AccessibleObject.setAccessible(fields, true);
	    // Find the same field in the preferences, containing type and value.
	    String fieldName;

	    for (int i = 0; i < fields.length; i++) 
	    {
	    	fieldName = fields[i].getName();
	    	
	    	if( fields[i].getType()== String.class) 
	    	{
	    		// Missing keys fall back to "", false, 0f, 0 and 0L, replacing whatever the field
	    		// held before.
	    		fields[i].set(obj, prefs.getString(fieldName, ""));
	    	}
	    	else if( fields[i].getType()== Boolean.class) 
	    	{
	    		fields[i].set(obj, prefs.getBoolean(fieldName, false));
	    	}
	    	else if( fields[i].getType()== Float.class) 
	    	{
	    		fields[i].set(obj, prefs.getFloat(fieldName, 0));
	    	}
	    	else if( fields[i].getType()== int.class) 
	        {
	    		fields[i].set(obj, prefs.getInt(fieldName, 0));
	        }
	    	else if( fields[i].getType()== long.class) 
	        {
	    		fields[i].set(obj, prefs.getLong(fieldName, 0));
	        }
	        
	    }

	}
}
