/*
 * Reads project XML files with DOM into ProjectInfo, Screen and PlexiceObject models.
 * getProjectsFilePath lists the data folder, and getProjectName turns those paths into names.
 * getProjectInfoByXML parses one file, takes each project's name and ID, and hands the project's
 * child elements to getSceenListByXML, stopping at the first child that gives a screen. That
 * method builds the Screen from its attributes and reads each object element through readXMLData.
 * Every method catches its exceptions and returns null.
 */
package com.eldatec.smart.parser;

import android.content.Context;

import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProjectDOMParser {
	/**
	 * Set by getProjectInfoByXML and read by getSceenListByXML, so screens take the name of the
	 * project last parsed on this instance.
	 */
	private String _projectName;
	private int _projectPageNum;
	private static String LOGTAG = "ProjectDOMParser";
	/**
	 * Returns the full path of every folder entry, files and subfolders alike, in listFiles order;
	 * a missing or unreadable folder gives an empty list, and any exception gives null.
	 */
	public static ArrayList<String> getProjectsFilePath() {
		ArrayList<String> projectList = new ArrayList<String>();
		try {
			File folder = new File(Define.APP_DATA_LOCATION);
			File[] fileArray = folder.listFiles();
			if (fileArray == null) return projectList;
			for (File file : fileArray) {
				projectList.add(file.getPath());
			}
			return projectList;
		} catch (Exception e) {
			return null;
		}
	}

	public ArrayList<String> getProjectName(ArrayList<String> projectList) {

		ArrayList<String> listFileName = new ArrayList<String>();
		try {
			// Walks the list backwards, so names come out in reverse order. For
			// "C:\data\Plant.xml", the text before the first ".xml" is "C:\data\Plant", and the
			// part after the last backslash is "Plant". A path without ".xml" makes substring
			// throw, and the call returns null.
			for (int i = (projectList.size() - 1); i >= 0; i--) {
				int lastIndexofDot = projectList.get(i).toString().indexOf(".xml");
				String subPath = projectList.get(i).toString().substring(0,lastIndexofDot);
				int lastIndex = subPath.lastIndexOf("\\");
				String subStr = subPath.substring(lastIndex + 1);
				subStr = subStr.replace(".xml", "");
				listFileName.add(subStr);
			}
			return listFileName;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * pageNum picks the screen to load, and -1 asks for the start screen. If the file holds
	 * several project elements, each later one overwrites the name, ID and screen list.
	 */
	public ProjectInfo getProjectInfoByXML(Context context, String filePath, int pageNum, boolean isSingleScreen) {
		ProjectInfo projectInfo = new ProjectInfo();
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filePath);
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			try {
				// Keeps the parser from resolving external entities, as in the SAX parser, where
				// the factory supports it.
				docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// Parser doesn't support these features; keep its defaults
			}
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(inputStream);

			Element root = doc.getDocumentElement();
			NodeList rootChildList = root.getElementsByTagName("project");

			for (int i = 0; i < rootChildList.getLength(); i++) {
				Element element = (Element) rootChildList.item(i);

				projectInfo.setProjectName(element.getAttribute("ProjectName"));
				projectInfo.setProjectId(element.getAttribute("ProjectID"));
				_projectName = element.getAttribute("ProjectName");

				NodeList projectChildList = element.getChildNodes();
				for (int j = 0; j < projectChildList.getLength(); j++) {
					// Children are cast straight to Element, so a child node of any other kind
					// ends in a null return.
					Element projectChildElement = (Element) projectChildList
							.item(j);

					projectInfo.setListScreen(getSceenListByXML(
							projectChildElement, pageNum, isSingleScreen));
					// Needs a non-null list: a null from getSceenListByXML throws here and makes
					// the whole method return null.
					if (projectInfo.listScreen.size() > 0)
						break;
				}
			}
			return projectInfo;
		} catch (Exception e) {
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// Nothing more to do if closing fails
				}
			}
		}

	}

	/**
	 * The returned list is empty unless the screen matches. It gets the Screen once when
	 * StartScreen is "true" and pageNum is -1, and once more when its pageNo equals pageNum, so a
	 * start screen numbered -1 appears twice.
	 */
	public ArrayList<Screen> getSceenListByXML(Element element, int pageNum, boolean isSingleScreen) {
		ArrayList<Screen> listScreenByPageNum = new ArrayList<Screen>();
		try {
			Screen sc = new Screen();

			String projectPageNum = element.getAttribute("pageNo");
			// A missing or non-numeric pageNo makes parseInt throw, and the method returns null.
			sc.pageNumber = Integer.parseInt(projectPageNum);
			int pageNo = sc.pageNumber;
			sc.description = element.getAttribute("desc");
			sc.bgColor = element.getAttribute("bgcolor");
			sc.startScreen = element.getAttribute("StartScreen");

			NodeList list = element.getChildNodes();

			sc.plexObjects = new ArrayList<PlexiceObject>();
			int lengthofAttribute = element.getAttributes().getLength();

			// Container lists are read only when the element has more than four attributes. Each
			// list is split on ';', so "A;B" adds "A" and "B".
			if (lengthofAttribute > 4) {
				String contNameToClear = element.getAttribute("ContainerNamesToClear");
				String contNameToKeep = element.getAttribute("ContainerNameToKeep");
				if (contNameToClear != null) {
					String[] contNamesToClear = contNameToClear.split(";");
					for (int k = 0; k < contNamesToClear.length; k++) {
						sc.contNameToDrop.add(contNamesToClear[k]);
					}
				}
				if (contNameToKeep != null) {
					String[] contNamesToKeep = contNameToKeep.split(";");
					for (int k = 0; k < contNamesToKeep.length; k++) {
						sc.contNameToKeep.add(contNamesToKeep[k]);
					}
				}
			}
			String isStartScreen = element.getAttribute("StartScreen");
			for (int i = 0; i < list.getLength(); i++) {
				PlexiceObject _plexiceObject = new PlexiceObject();
				Element projectChildElement = (Element) list.item(i);
				// On a start screen for a single-screen load, every object is read regardless of page number.
				if (isStartScreen.equals("true") && isSingleScreen) {
					_plexiceObject = readXMLData(projectChildElement);
					_plexiceObject.projectName = _projectName;
					_plexiceObject.pageNo = _projectPageNum;
					sc.plexObjects.add(_plexiceObject);
				} else if (pageNo == pageNum) {
					_plexiceObject = readXMLData(projectChildElement);
					_plexiceObject.pageNo = pageNo;
					sc.plexObjects.add(_plexiceObject);
				}
			}
			// This is to check if it is onload screen then it should add to the list.
			if (isStartScreen.equals("true") && pageNum == -1) {
				listScreenByPageNum.add(sc);
			}
			if (pageNo == pageNum) {
				listScreenByPageNum.add(sc);
			}
			return listScreenByPageNum;
		} catch (Exception e) {

			return null;
		}

	}

	/**
	 * Builds one object from the element's id and type attributes and its child elements, matched
	 * by tag name, taking each child's first node value as its text. A non-numeric id or Action, a
	 * child with no first node, or any other exception returns null, and the caller adds that null
	 * to the screen.
	 */
	public PlexiceObject readXMLData(Element projectChildElement) {
		try {
			PlexiceObject _plexiceObject = new PlexiceObject();

			_plexiceObject.objectId = Integer.parseInt(projectChildElement.getAttribute("id"));
			_plexiceObject.objectType = projectChildElement.getAttribute("type");
			NodeList childList = projectChildElement.getChildNodes();
			String txt = "";

			for (int k = 0; k < childList.getLength(); k++) {
				Node element_child = childList.item(k);

				String strValueName = element_child.getNodeName();
				txt = element_child.getFirstChild().getNodeValue();
				
				if (strValueName.toString().equals("Description")) {
					_plexiceObject.description = txt;
				}

				if (strValueName.toString().equals("Bold")) {

					// Only the exact text "Yes" sets bold; anything else, including "yes", clears
					// it.
					if (txt.toString().equals("Yes"))
						_plexiceObject.bold = true;
					else
						_plexiceObject.bold = false;
				}
				
				if (strValueName.toString().equals("Color")) {
					_plexiceObject.color = txt;
				}

				if (strValueName.toString().equals("Action")) {
					_plexiceObject.action = Integer.parseInt(txt);
				}

				// Prefix match: a tag longer than seven characters that starts with "InputID",
				// such as "InputID1", adds its text to inputs in document order. A bare "InputID"
				// is skipped.
				if (strValueName.toString().length() > 7) {
					String strValueSubName = strValueName.substring(0, 7);

					if (strValueSubName.equals("InputID")) {
						_plexiceObject.inputs.add(txt);
					}
				}

				if (strValueName.equals("DataListID")) {
					// The raw text goes to the output ID and a "DL"-prefixed copy to dataListID,
					// so "12" gives "DL12" and "12".
					_plexiceObject.dataListID = "DL" + txt;
					_plexiceObject.dataListIDOutput = txt;
				}

				if (strValueName.equals("DataListField")) {
					_plexiceObject.dataListInputField = txt;
				}

				if (strValueName.equals("Type")) {
					_plexiceObject.type = txt;
				}

				if (strValueName.equals("ContainerName")) {
					_plexiceObject.containerName = txt;
				}

				if (strValueName.equals("ContainerValue")) {
					_plexiceObject.containerValue = txt;
				}
				
				if (strValueName.equals("Link")) {
					_plexiceObject.link = txt;
				}
				
				if (strValueName.equals("UID")) {
					_plexiceObject.uid = txt;
				}
				
				if (strValueName.equals("Display")) {
					_plexiceObject.display = txt;
				}
				
				if (strValueName.equals("Response")) {
					_plexiceObject.response = txt;
				}
				
				if (strValueName.equals("TrackingType")) {
					_plexiceObject.trackingType = txt;
				}
				
				if (strValueName.equals("TrackingInterval")) {
					_plexiceObject.trackingInterval = txt;
				}

				if (strValueName.equals("ChoiceType")) {
					_plexiceObject.choiceType = txt;
				}
	
				// Uses the same prefix rule as InputID: "ExtraParamID2" adds an extra tag, and a
				// bare "ExtraParamID" does not.
				if (strValueName.length() > 12) {
					String strExtTagSubName = strValueName.substring(0, 12);
					
					if (strExtTagSubName.equals("ExtraParamID")) {						
						_plexiceObject.addExtraTag(txt);
					}
				}

				if (strValueName.equals("CloseProjectOnSave")) {
					// Only the exact lowercase "true" sets the flag.
					if (txt.toString().equals("true")) 
						_plexiceObject.closeProjectOnSave = true;
					else 
						_plexiceObject.closeProjectOnSave = false;
					
				}
			}
			return _plexiceObject;
		} catch (Exception e) {
			return null;
		}

	}
}
