package com.eldatec.smart.data;

import android.content.Context;
import android.util.Log;

import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.parser.ProjectSAXParser;
import com.eldatec.smart.parser.RuleParser;
import com.eldatec.smart.profiler.Profiler;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.InputSource;

/**
 * Reads project, rule and alias data from files and Realm for the form screens.
 */
public class ResourceManager {

	private Context mContext;

	private static final String DEBUG_TAG = "ResourceManager";

	public ResourceManager(Context context) {
		this.mContext = context;
	}

	// rule xml parser to save all rule attributes into list
	public ArrayList<EngineRuleObject> getListRule(String ruleFilePath) {
		// Any failure, such as a missing file or bad XML, yields null, so callers must check for
		// null rather than empty.
		ArrayList<EngineRuleObject> listRule = null;
		try (FileInputStream li = new FileInputStream(ruleFilePath))
		{
			// parse rule.xml and save into list<EngineRuleObject>
			InputSource inputSource = new InputSource(li);
			RuleParser ruleParser = new RuleParser();
			ruleParser.parseRuleXMLByXML(inputSource);
			listRule = ruleParser.getListEngine();
		} catch (Exception e) {
			listRule = null;
		}
		return listRule;
	}

	public List<Alias> getListAlias() {
		List<Alias> tempList = new ArrayList<>();
		try {
			Realm realmInstance = Realm.getDefaultInstance();

			RealmResults<Alias> list = realmInstance.where(Alias.class).findAll();
			// Copies the results out of Realm so the aliases stay readable after the instance is
			// closed below.
			tempList = realmInstance.copyFromRealm(list);
			realmInstance.close();
		}catch (Exception e){
			FormDataHelper.setError(e, "Error parsing user aliases");
			// Never returns null; an error gives an empty list.
			tempList = new ArrayList<>();
		}
		return tempList;
	}

	/**
	 * load form and rules in first place
	 * 
	 * @param filePath
	 * @return project info
	 */
	public ProjectInfo getStartScreen(String filePath) {
		ProjectSAXParser saxParser = new ProjectSAXParser();
		Profiler.start("ProjectSAXParser");
		// Index -1 here, where getScreenByPageIndex passes the caller's screen index.
		ProjectInfo info = saxParser.getProjectInfoByXML(filePath, -1, true);
		Profiler.end();
		return info;
	}

	/**
	 * for other screen, which is built dynamically
	 * 
	 * @param filePath
	 *            form.xml
	 * @param index
	 *            current screen index
	 * @return project info
	 */
	public ProjectInfo getScreenByPageIndex(String filePath, int index,boolean loadOfData) {
		ProjectSAXParser saxParser = new ProjectSAXParser();
		Profiler.start("ProjectSAXParser");
		ProjectInfo info = saxParser.getProjectInfoByXML(filePath, index, loadOfData);
		Profiler.end();
		return info;
	}

	public ArrayList<ProjectInfo> getProjectListInfo() {
		ArrayList<ProjectInfo> list = new ArrayList<>();
		ArrayList<String> fileNameList = new ArrayList<>();
		try {
			File[] files = new File(Define.getLocationOfProjectsFolder()).listFiles();
			if( files != null){
				// Only ".xml" files are projects; any other file or folder is left out.
				for (File file : files) { if (file.getName().endsWith(".xml")) fileNameList.add(file.getPath()); }
			}
		} catch (Exception e) {
			// A failure while listing returns null, but a missing folder (listFiles gives null)
			// returns an empty list.
			return null;
		}
		// sort file names, then add them in reverse order

		java.util.Collections.sort(fileNameList);

		// Walking the sorted list backwards gives descending path order.
		for (int i = fileNameList.size()-1; i>=0 ; i--) {
			ProjectInfo projectInfo = new ProjectInfo();
			// Example: ".../Alpha.xml" becomes "Alpha".
			String projectName = fileNameList.get(i).substring(0,fileNameList.get(i).indexOf(".xml"));
			int indexOfSeparator = projectName.lastIndexOf("/");
			projectInfo.projectName = projectName.substring(indexOfSeparator + 1).replace(".xml","");
			list.add(projectInfo);
		}


		return list;

	}

	/**
	 * add flowSequence to db
	 * @param sequenceList need to save
	 */
	public void saveSequenceToDB(List<FlowSequence> sequenceList, boolean operatorIDPin,
								  String operatorIDEntry,String visitID) {
		// The list passed in must be an ArrayList, or this cast throws ClassCastException.
		saveSequenceToDB((ArrayList<FlowSequence>) sequenceList, operatorIDPin,
				operatorIDEntry,visitID);
	}

	/**
	 * Saves the whole chain, then drops the last entry and saves again while the new last entry is
	 * a parent. Example: [A, B(parent), C] saves [A,B,C], then [A,B], then [A] only if A is a
	 * parent.
	 */
	private void saveSequenceToDB(ArrayList<FlowSequence> sequenceList, boolean operatorIDPin,
								  String operatorIDEntry,String visitID) {
		try {
			AppData.getInstance().dbHelper.insertSequence(sequenceList, operatorIDPin,
					operatorIDEntry,visitID);
			// Clones first so the caller's list keeps its entries.
			ArrayList<FlowSequence> listParent = (ArrayList<FlowSequence>) sequenceList.clone();
			if (listParent.size() >= 2) {
				// remove current Flow sequence
				listParent.remove(listParent.size() - 1);
				// check remain sequence, and call recursive function
				if (listParent.size() > 0) {
					boolean isParent = listParent
							.get(listParent.size() - 1).flagParent;
					if (isParent) {
						saveSequenceToDB(listParent, operatorIDPin,
								operatorIDEntry,visitID);
					}
				}
			}

		} catch (Exception e) {
			// Errors are logged, not rethrown, and any remaining parent levels are skipped.
			Log.wtf(AppData.LOG_TAG, "Failed to save flow sequence to db", e);
		}
	}
}
