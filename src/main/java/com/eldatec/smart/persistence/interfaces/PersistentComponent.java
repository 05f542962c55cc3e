/*
 * Contract for a component whose string value is saved and restored under a container key and page
 * number.
 */
package com.eldatec.smart.persistence.interfaces;

public interface PersistentComponent {

	String getContainerKey();

	String getValueForPersistence();

	boolean getPersistData();

	int getPageNumber();
	
	void setValueForPersistence(String value);

}
