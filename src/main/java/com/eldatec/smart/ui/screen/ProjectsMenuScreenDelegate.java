/*
 * Callbacks through which a projects menu screen reports the chosen project and each menu command
 * to its host.
 */
package com.eldatec.smart.ui.screen;

import com.eldatec.smart.entity.ProjectInfo;

public interface ProjectsMenuScreenDelegate {
	public void chooseProjectName(ProjectInfo project);
	public void impersonateUserHandler();
	public void stopImpersonateUserHandler();
	public void pendingSyncHandler();
	public void syncHandler();
	public void logoutHandler();
	public void exitHandler();
	public void setUrlHandler();

}
