/*
 * Collects ProjectDetail entries in insertion order; the list starts empty, and adding accepts
 * duplicates and null.
 */
package com.eldatec.smart.webservice.data.projectlist;

import java.util.ArrayList;

public class ProjectListInfo {

	public ArrayList<ProjectDetail> projectList = null;

	public ProjectListInfo() {
		projectList = new ArrayList<ProjectDetail>();
	}

	public void addProjectInfo(ProjectDetail projectInfo) {
		projectList.add(projectInfo);
	}
}
