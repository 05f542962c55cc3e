/*
 * Holds the name, id and sync status of a chosen project. The status is kept as a string:
 * setStatus stores status.toString(), and getStatus turns it back with SyncStatusType.valueOf.
 * That round trip works only while toString returns the constant's name.
 */
package com.eldatec.smart.project;

import com.eldatec.smart.sync.models.SyncStatusType;

public class ProjectSelectedEvent {
	private String ProjectName;
	private String Status;
	private int ProjectId;
	
	
	public ProjectSelectedEvent(String projectName, SyncStatusType status, int projectId) {
		setProjectName(projectName);
		setStatus(status);
		setProjectId(projectId);
	}
	
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}
	
	public SyncStatusType getStatus() {
		return SyncStatusType.valueOf(Status);
	}
	public void setStatus(SyncStatusType status) {
		// A null status throws NullPointerException here, and the constructor passes status
		// straight through.
		Status = status.toString();
	}

	public int getProjectId() {
		return ProjectId;
	}

	public void setProjectId(int projectId) {
		ProjectId = projectId;
	}
}
