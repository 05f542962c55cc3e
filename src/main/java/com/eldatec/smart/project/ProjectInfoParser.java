/*
 * Reads project descriptor XML files from the projects folder into ProjectInfo objects.
 * getProjectInfoList walks the folder, passes each file to getProjectInfoOnly, keeps the results
 * that are not null, and sorts them by name. getProjectInfoOnly runs a SAX parse with a fresh
 * ProjectMenuHandler. That handler copies attributes from "project" elements into the single
 * ProjectInfo it returns.
 */
package com.eldatec.smart.project;

import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ProjectInfoParser {
	public ProjectInfoParser() {
	}

	public ArrayList<ProjectInfo> getProjectInfoList() {
		ArrayList<ProjectInfo> list = new ArrayList<ProjectInfo>();
		File file = new File(Define.getLocationOfProjectsFolder());
		File[] filesLst = file.listFiles();
		// listFiles returns null when the folder is missing or is not a directory, so that case
		// and an empty folder both give an empty list.
		if (filesLst == null || (filesLst != null && filesLst.length <= 0)) {
			list = new ArrayList<ProjectInfo>();
		}
		else {
			for (File path : filesLst){
				// Every entry is parsed, whatever its extension; unreadable or malformed files
				// come back null and are skipped.
				ProjectInfo info = getProjectInfoOnly(path.getPath());
				if (info != null) {
					list.add(info);
				}
			}
			Collections.sort(list, new Comparator<ProjectInfo>() {
				/*
				 * Sorts the project list by name in descending order
				 */
			    @Override
			    public int compare(ProjectInfo p1, ProjectInfo p2) {
			        // Null names compare as "", so they sort after all other names; "Beta" comes
			        // before "Alpha".
			        String n1 = p1.getProjectName() == null ? "" : p1.getProjectName();
			        String n2 = p2.getProjectName() == null ? "" : p2.getProjectName();
			        return n2.compareTo(n1);
			    }
			});
		}
		return list;
	}

	public ProjectInfo getProjectInfoOnly(String path) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			try {
				// External entity resolution is switched off so a project file cannot pull in
				// outside files.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// parser does not support these features; keep its defaults
			}
			ProjectMenuHandler handler = new ProjectMenuHandler();
			xr.setContentHandler(handler);
			FileInputStream fis = new FileInputStream(path);
			try {
				xr.parse(new InputSource(fis));
			} finally {
				// Closes the stream even when parsing throws.
				fis.close();
			}
			// Returns an object even when the file has no project element; its fields are then
			// left at their defaults.
			return handler.getData();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only when configuration, parsing or I/O failed.
		return null;
	}

	class ProjectMenuHandler extends DefaultHandler {
		private ProjectInfo projectInfo = new ProjectInfo();
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			super.startElement(namespaceURI, localName, qName, atts);
			// The match ignores case, and a later project element overwrites the fields set by an
			// earlier one.
			if (localName.equalsIgnoreCase("project")) {
				setProjectInfo(atts);
			}

		}

		public void setProjectInfo(Attributes attr) {
			projectInfo.projectName = attr.getValue("ProjectName");
			projectInfo.projectId = attr.getValue("ProjectID");
			projectInfo.setIsTimeBased(attr.getValue("IsTimeBased"));
			projectInfo.setTimeLimit(attr.getValue("TimeLimit"));
		}

		public ProjectInfo getData() {
			return this.projectInfo;
		}
	}
}
