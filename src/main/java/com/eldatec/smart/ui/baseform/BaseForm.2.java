package com.eldatec.smart.ui.baseform;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.widget.FrameLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMScreenManager;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;

import java.io.File;
import java.util.ArrayList;

/**
 * A FrameLayout base for screens that also listens for location changes. Menu selections go
 * through menuClickListener.
 */
public class BaseForm extends FrameLayout implements LocationListener
{
	// region Properties
	public Context mContext;
	public PlexiceActivity mainActivity;
	public ProjectInfo projectInfo;
	/**
	 * This stays null unless a delegate is assigned, and the sync menu item checks for it.
	 */
	private ProjectsMenuScreen.ProjectsMenuScreenDelegate mProjectsMenuScreenDelegate = null;
	public SMScreenManager smScreenManager;
	public SMSyncManager smSyncManager;
	public FrameLayout layout;
	private String mUserName;
	private String mUserAccountId;
	public String selStoreCode;
	private String file;
	public boolean isMenuDirectList = false;
	public boolean isMenuDirectTask = false;
	// endregion

	private MenuObject.MenuObjectItemDelegate menuClickListener = new MenuObject.MenuObjectItemDelegate()
	{
		// Dispatches on the displayed title, and the first matching branch wins. Tests mix exact,
		// case-insensitive and substring matches against string resources, so matching follows the
		// current locale's resources.
		@Override
		public void chooseMenu(MenuObject.MenuObjectItem object)
		{
			// Runs on every click. Branches that use mUserAccountId call it again if the id is
			// still empty.
			getRealmObjects();

			String value = object.getMenuTitle();
			// Any title containing "ok" in any case ends here, so this test has to stay ahead of
			// every branch below. A later title containing those letters never reaches its own
			// branch.
			if (value.toLowerCase().contains("Ok".toLowerCase()))
			{
				return;
			} else if (value.equals("Cancel"))
			{
				return;
			} else if (value.toLowerCase().contains("Sign".toLowerCase()))
			{
				return;
			} else if (value.equals(mContext.getResources().getString(R.string.menu_main_menu)))
			{
				handleProjectActionClick();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_sync)))
			{
				// When no delegate has been set, sync does nothing.
				if (mProjectsMenuScreenDelegate != null)
				{
					mProjectsMenuScreenDelegate.syncHandler();
				}
			} else if (value.equals(mContext.getResources().getString(R.string.menu_back)))
			{
				handleBackActionClick(true);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_download)))
			{
				smSyncManager.initStoreMastersDownloading(projectInfo.projectId, null, true, null);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_outlet_list)))
			{
				smScreenManager.switchCallcycleScreen("1", layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_googlemap_list)))
			{
				smScreenManager.switchCallcycleScreen("2", layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_refresh_list)))
			{
				// The search UI is hidden before the generic masters are downloaded again.
				mainActivity.hideSearch();
				smSyncManager.initGenericMasterDownloading(projectInfo.projectId, true);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_upload)))
			{
				// Upload has no action here.
			} else if (value.equals(mContext.getResources().getString(R.string.menu_search)))
			{
				smScreenManager.createSearch();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_report)))
			{
				smScreenManager.startReport(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_call_planner)))
			{
				smScreenManager.startCallPlanner(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_other_attendance)))
			{
				smScreenManager.startOtherAttendance(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_stock_report)))
			{
				smScreenManager.createStockReport(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_visitor)))
			{
				smScreenManager.createVisitorDetailScreen(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_callcycle_swapping)))
			{
				smScreenManager.createCallcycleSwappingScreen(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_user_task)))
			{
				if (TextUtils.isEmpty(mUserAccountId))
				{
					getRealmObjects();
				}
				smScreenManager.createUserTaskScreen(mUserAccountId);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_add_visitor)))
			{
				smScreenManager.createVisitorScreen(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_refresh_report)))
			{
				ArrayList<String> selectedMasters = new ArrayList<>();
				// Only the REPORT master is refreshed.
				selectedMasters.add("REPORT");
				smSyncManager.refreshMasters(projectInfo.projectId, true, selectedMasters);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_leader_board)))
			{
				smScreenManager.createLeaderBoard(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_multi_reload)))
			{
				smScreenManager.multiReload();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_multi_sync)))
			{
				smScreenManager.multiSync();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_library)))
			{
				smScreenManager.startLibrary(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_document_management)))
			{
				smScreenManager.startDocumentManagement(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_sync_status)))
			{
				smScreenManager.startSyncStatus(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_promoter_status)))
			{
				smScreenManager.startPromoterStatus(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_gap_action)))
			{
				smScreenManager.startGapActionScreen(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_pie_menu)))
			{
				smScreenManager.startSmartPieMenu(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_grid_menu)))
			{
				smScreenManager.startSmartGridMenu(layout);
			}
			else if (value.equals(mContext.getResources().getString(R.string.menu_day_closure)))
			{
				smScreenManager.createDssReport(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_emu_refresh)))
			{
				smSyncManager.initGenericMasterDownloading(projectInfo.projectId, true);
				// The call-cycle reset only happens when attr1 is non-null and contains
				// "geolocation". Otherwise only the generic masters are downloaded.
				if (smSyncManager.attr1 != null)
				{
					if (smSyncManager.attr1.contains("geolocation"))
					{
						// The table name is built per project; for example, projectId 42 gives
						// "CALLCYCLE_42". It is dropped only if it exists, so the drop is never
						// attempted on a missing table.
						if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectInfo.projectId))
						{
							AppData.getInstance().dbHelper.dropTable("CALLCYCLE_" + projectInfo.projectId);
						}
						ArrayList<String> selectedUsers = new ArrayList<>();
						if(TextUtils.isEmpty(mUserAccountId)){
							getRealmObjects();
						}
                        // This may still be empty if getRealmObjects left mUserAccountId unset,
                        // and it is passed on as-is.
                        selectedUsers.add(mUserAccountId);
						ArrayList<String>  selectedMasters = new ArrayList<>();
						selectedMasters.add("EMUCALLCYCLE");

						SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectInfo.projectId, selectedUsers, true, selectedMasters);
					}
				}
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_loss_tree).toLowerCase()) ||
					value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_team_performance).toLowerCase()))
			{
				smScreenManager.startWebViewScreen(layout, value, mUserAccountId);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_emu_store_reload)))
			{
				// Stored masters for this store are deleted before the same store is downloaded
				// again.
				QuestionResponseHelper.deleteMastersOnRelaod(projectInfo.projectId, selStoreCode);

				// For this download the list holds the store code, not a user account id.
				ArrayList<String> selectedUsers = new ArrayList<>();
				selectedUsers.add(selStoreCode);

				ArrayList<String> selectedMasters = new ArrayList<>();
				selectedMasters.add("QUESTION");
				selectedMasters.add("DEPENDENCY");
				selectedMasters.add("LANGUAGEMASTER");
				selectedMasters.add("STOCK");
				selectedMasters.add("STORECV");
				selectedMasters.add("EMUSTOREACTIVITY");
				selectedMasters.add("EMUSUMMARY");
				selectedMasters.add("EMUHISTORY");
				selectedMasters.add("EMUDETAILS");
				selectedMasters.add("EMUGAPACTION");

				smSyncManager.initStoreMastersDownloading(projectInfo.projectId, selectedUsers, true, selectedMasters);

				ArrayList<String> reportID = AppData.getInstance().dbHelper.getDistinctReportIDForMenu(selStoreCode, projectInfo.projectId, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
				// The account check runs before the loop, whose file paths include mUserName.
				if (TextUtils.isEmpty(mUserAccountId)) {
					getRealmObjects();
				}
				// Remove cached store HTML reports so they are regenerated
				for (int i = 0; i < reportID.size(); i++){
					// Name parts are concatenated without separators. For example, user "u1",
					// store "S100" and report "7" give "<pdf folder>u1S1007.html".
					String loc = Define.getLocationOfDLPdfFolder() + mUserName + selStoreCode + reportID.get(i) + ".html";
					File file = new File(loc);
					// The delete result is ignored, and a file that is not there is skipped.
					if (file.exists()) file.delete();
				}

				// A failure here is only logged, so the store reload finishes without crashing the
				// menu handler.
				try {
					smSyncManager.getHtmlForInserts(selStoreCode, projectInfo.projectId + "", 2, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_feedback).toLowerCase()))
			{
				if(TextUtils.isEmpty(mUserAccountId)){
					getRealmObjects();
				}
				smScreenManager.createUserTaskScreen(mUserAccountId);
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_store_search).toLowerCase()))
			{
				smScreenManager.startStoreSearchScreen(layout, value);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_score_reports)))
			{
				smScreenManager.startScoreReports(layout, false);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_gap_action)))
			{
				smScreenManager.startGapActionScreen(layout, false);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_sub_mapping_attendance)))
			{
				smScreenManager.startSubMappingAttendance(layout, false);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_emu_report)))
			{
				smScreenManager.startEMUReportScreen(layout);
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_performance).toLowerCase()))
			{
				smScreenManager.startEMUPerformanceScreen(layout);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_leave_management).toLowerCase())){
				smScreenManager.startLeaveManagement(layout, false);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_new_leave).toLowerCase())){
				smScreenManager.newLeaveRequest(layout, true);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_pi_barcode).toLowerCase())){
				smScreenManager.startScanning();
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_question_timer).toLowerCase())){
				smScreenManager.createQuizTimerScreen(layout);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_canon_sales_entry).toLowerCase())){
				smScreenManager.startCanonSalesEntry(layout, false, mUserAccountId);
			} else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_canon_stock_transfer).toLowerCase())){
				smScreenManager.startStockTransfer(layout, false);
			} else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_canon_sales_return).toLowerCase())){
				smScreenManager.startCanonSalesReturn(layout, false);
			}else if(value.equals(mContext.getResources().getString(R.string.menu_Stock_Refresh_OP))){
				smScreenManager.stockRefreshOP();
			}else if(value.equals(mContext.getResources().getString(R.string.menu_scorecard))){
				smScreenManager.startScorecard(layout, false);
			}else if(object.getMenuID()==1025){
				smScreenManager.startWebViewScreen(layout, value, mUserAccountId);

			}else if(object.getMenuID()==1026){
				smScreenManager.startWebViewScreen(layout, value, mUserAccountId);

			}

		}
	};

	/**
	 * This is null until a location is stored, so readers must handle there being none.
	 */
	private Location mLocation = null;
}
