/*
 * Bean for one project entry, held in ProjectListInfo's list; every value, including the active
 * flag and update time, is kept as an unparsed string behind plain getters and setters.
 */
package com.eldatec.smart.webservice.data.projectlist;

public class ProjectDetail {

	private String ProjectID = null;
	private String ProjectName = null;
	/**
	 * Stored as text, not boolean; callers compare the string themselves.
	 */
	private String IsActive = null;
	/**
	 * Kept as text; no date format is applied or checked here.
	 */
	private String UpdateDateTime = null;
	private String Image;
	private String ProjectDescription = null;

	public String getProjectID() {
		return ProjectID;
	}

	public void setProjectID(String projectID) {
		ProjectID = projectID;
	}

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}

	public String getIsActive() {
		return IsActive;
	}

	public void setIsActive(String isActive) {
		IsActive = isActive;
	}

	public String getUpdateDateTime() {
		return UpdateDateTime;
	}

	public void setUpdateDateTime(String updateDateTime) {
		UpdateDateTime = updateDateTime;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getProjectDescription() {
		return ProjectDescription;
	}

	public void setProjectDescription(String projectDescription) {
		ProjectDescription = projectDescription;
	}

}
