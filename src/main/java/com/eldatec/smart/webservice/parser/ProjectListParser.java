/*
 * Reads a project list from XML through SAX callbacks into a ProjectListInfo. A data element
 * starts a new ProjectDetail. Each of six field elements opens a fresh text buffer that characters
 * fills, and the matching end tag copies that text onto the current detail and clears the buffer.
 * Closing data appends the detail to the list. Tags are matched on their local name, ignoring
 * case.
 */
package com.eldatec.smart.webservice.parser;

import android.util.Log;
import android.util.Xml;

import com.eldatec.smart.webservice.data.projectlist.ProjectDetail;
import com.eldatec.smart.webservice.data.projectlist.ProjectListInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProjectListParser extends DefaultHandler {

    /**
     * Text buffer for the field being read; it is null outside a recognized field, so stray text
     * between elements is dropped.
     */
    private StringBuilder sb = null;
    /**
     * Created once in the constructor and returned by every parse call.
     */
    public ProjectListInfo projectListInfo = null;

    /**
     * Project being filled; it is set when data starts and cleared after it is added, so field
     * tags must sit inside a data element.
     */
    private ProjectDetail currentProjectInfo;

    /**
     * Parse errors are logged, and the result holds only the projects completed before the
     * failure. Each call adds to the same list, so a reused parser also returns earlier projects.
     */
    public ProjectListInfo parse(String xmlString) {
        try {
            Xml.parse(xmlString, this);
        } catch (Exception e) {
            Log.e("ProjectListParser", "Failed to parse project list", e);
        }
        return projectListInfo;
    }

    public ProjectListParser() {
        projectListInfo = new ProjectListInfo();
    }

    @Override
    public void startDocument() throws SAXException {
        // when Document starts
    }

    @Override
    public void endDocument() throws SAXException {
        // when Document ends
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

        if (localName.equalsIgnoreCase("data")) {
            currentProjectInfo = new ProjectDetail();
        }
        if (localName.equalsIgnoreCase("FProjectID")) {
            sb = new StringBuilder("");
        }

        if (localName.equalsIgnoreCase("FPROJECTNAME")) {
            sb = new StringBuilder("");
        }

        if (localName.equalsIgnoreCase("FACTIVE")) {
            sb = new StringBuilder("");
        }

        if (localName.equalsIgnoreCase("FUpdateDateTime")) {
            sb = new StringBuilder("");
        }

        if (localName.equalsIgnoreCase("FImage")) {
            sb = new StringBuilder("");
        }

        if (localName.equalsIgnoreCase("FPROJECTDESCRIPTION")) {
            sb = new StringBuilder("");
        }

    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        // A project is added even when some of its fields never appeared; those setters are simply
        // not called.
        if (localName.equalsIgnoreCase("data")) {
            projectListInfo.addProjectInfo(currentProjectInfo);
            currentProjectInfo = null;
        }
        if (localName.equalsIgnoreCase("FProjectID")) {
            // sb.toString() gives the full text gathered since the start tag, e.g.
            // <FProjectID>42</FProjectID> gives "42".
            currentProjectInfo.setProjectID(sb.toString());
            sb = null;
        }

        if (localName.equalsIgnoreCase("FPROJECTNAME")) {
            currentProjectInfo.setProjectName(sb.toString());
            sb = null;
        }
        if (localName.equalsIgnoreCase("FACTIVE")) {
            currentProjectInfo.setIsActive(sb.toString());
            sb = null;
        }
        if (localName.equalsIgnoreCase("FUpdateDateTime")) {
            currentProjectInfo.setUpdateDateTime(sb.toString());
            sb = null;
        }
        if (localName.equalsIgnoreCase("FImage")) {
            currentProjectInfo.setImage(sb.toString());
            sb = null;
        }
        if (localName.equalsIgnoreCase("FPROJECTDESCRIPTION")) {
            currentProjectInfo.setProjectDescription(sb.toString());
            sb = null;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one text node across several calls, e.g. "Proj" then "ect A", so the
        // chunks are appended to give "Project A".
        String chars = new String(ch, start, length);
        if (sb != null) {
            sb.append(chars);
        }
    }

}
