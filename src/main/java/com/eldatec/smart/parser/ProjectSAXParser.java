/*
 * Reads a project XML file with SAX and builds a ProjectInfo holding the screens, tabs and form
 * objects it describes. getProjectInfoByXML stores the requested page number and load flag in
 * static fields, then runs the inner handler over the file, and the handler reads the page number
 * to decide which screens to keep. startElement creates the current Screen, Tab, grid column or
 * PlexiceObject from attributes, and characters collects element text into a shared buffer.
 * endElement either copies that text into a field of the current object or attaches the finished
 * object to its parent, then clears the buffer. Configuration, SAX and I/O errors are reported
 * through FormDataHelper and produce null.
 */
package com.eldatec.smart.parser;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.entity.Tab;
import com.eldatec.smart.grid.GridControlBuilder;
import com.eldatec.smart.grid.model.GridControlColumn;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ProjectSAXParser 
{
	/**
	 * Page number the handler keeps, set on every call and read by the inner handler; being
	 * static, it is shared by all parser instances, so a parse sees the value from the most recent
	 * call.
	 */
	public static int _pgNumber;

	public static Boolean _load;

	/**
	 * Returns the project with only the screens whose pageNo equals PageNumber, or, for -1, the
	 * start screen. Returns null after a configuration, SAX or I/O error, but a
	 * NumberFormatException from a bad numeric attribute is not caught here.
	 */
	public ProjectInfo getProjectInfoByXML(String fileName, int PageNumber, Boolean Load)
	{

		_pgNumber = PageNumber;
		_load = Load;

		ProjectInfo prData = new ProjectInfo ();

		try	
		{			      
			//create parser factory
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();

			// make object of SAXParser
			SAXParser parser = parserFactory.newSAXParser();

			// created object of XMLReader

			XMLReader reader = parser.getXMLReader();

			// create object
			MenuFormDataHandler fData = new MenuFormDataHandler();

			// set contnet handler to reader
			reader.setContentHandler(fData);

			// The stream is closed in finally so it is released even when parse throws; the
			// exception then still reaches the catch blocks below.
			FileInputStream stream = new FileInputStream(fileName);
			InputSource source = new InputSource(stream);
			try
			{
				reader.parse(source);
			}
			finally
			{
				stream.close();
			}

			//fill collection
			prData = fData.getData();
			return prData;
		} 
		catch (ParserConfigurationException e)
		{
			FormDataHelper.setError(e, "ParserConfigurationException when getting Project Info by XML");
		}
		catch (SAXException e) 
		{
			FormDataHelper.setError(e, "SAXException when getting Project Info by XML");
		}
		catch (IOException e) 
		{
			FormDataHelper.setError(e, "IOException when getting Project Info by XML");
		}

		return null;
	}

	/**
	 * DataHandler class is inner class, which extend from DefaultHandler
	 * that included in org.xml.sax.helpers
	 */
	public class MenuFormDataHandler extends DefaultHandler
	{
		private ProjectInfo projectInfo;
		/**
		 * Grid column that receives objects while columnStarted is true; it is set when a Column
		 * starts and cleared when it ends.
		 */
		private GridControlColumn currentColumn;

		private boolean columnStarted;

		/**
		 * Current screen, tab and object are each replaced when a new element of that kind starts,
		 * and endElement writes into whichever is current, so child elements must come after their
		 * parent's start tag.
		 */
		private Screen screenView;
		private Tab tabView;
		private PlexiceObject plexiceObject;
		private String screen = "screen";
		private String tab = "tab";
		/**
		 * Matched against the first six characters of the element name, so names such as Object1
		 * and Object2 all count as objects.
		 */
		private String Object = "Object";
		private String Description = "Description";
		private String CloseProjectOnSave = "CloseProjectOnSave";
		private String Bold = "Bold";
		private String Color = "Color";

		private String Action = "Action";	
		/**
		 * Matched as a prefix of names longer than seven characters, so InputID1 matches but a
		 * bare InputID does not.
		 */
		private String InputID = "InputID";	
		private String DataListID = "DataListID";
		private String DataListField = "DataListField";

		private String Type = "Type";	
		private String ContainerName = "ContainerName";	
		private String ContainerValue = "ContainerValue";	

		private String Link = "Link";	
		private String UID = "UID";	
		private String Display = "Display";	
		private String Response = "Response";	
		private String TrackingType = "TrackingType";	
		private String TrackingInterval ="TrackingInterval";	
		private String ChoiceType = "ChoiceType";	
		/**
		 * Matched as a prefix of names longer than twelve characters, so only numbered forms such
		 * as ExtraParamID1 reach addExtraTag.
		 */
		private String ExtraParamID = "ExtraParamID";

		private String Searchable = "Searchable";	
		private String FlowOption = "FlowOption";	
		private String SortDataBy = "SortDataBy";	
		private String Scannable = "Scannable";	
		private String scanDataListField = "scanDataListField";

		private String dataListUniqueField = "dataListUniqueField";






		private String pdfUid = "pdfUid";
		private String quality = "Quality";
		private String imgHeight = "Height";
		private String imgWidth = "Width";
		private String videoUpload = "VIDEOUPLOAD";
		private String videoDuration = "Duration";


		// attribute values
		private String pageNo = "pageNo";
		/**
		 * Attribute names read from start tags, unlike the element names above, which are compared
		 * with element text at end tags.
		 */
		private String desc = "desc";
		private String bgcolor = "bgcolor";
		private String StartScreen = "StartScreen";
		private String ScreenType = "screenType";
		private String ContainerNamesToClear = "ContainerNamesToClear";
		private String ContainerNamesToKeep = "ContainerNamesToKeep";


		/**
		 * tabId and id both read the same attribute name, one for tabs and one for objects.
		 */
		private String tabId = "id";
		private String tabPosition = "position";
		private String tabDescription = "desc";

		private String id = "id";
		private String type = "type";

		private String minLimit = "Min";
		private String maxLimit = "Max";
		private String decimalPlaces ="DecimalPlaces";
		private String persistData = "PersistData";

		/**
		 * StartScreen attribute of the most recently started screen; the screen end check compares
		 * it with "true".
		 */
		private String start = "";

		private String AllowPhotoFromGallery = "AllowPhotoFromGallery";

		private String AllowFutureDates = "AllowFutureDates";

		private String ApplyWatermark = "ApplyWatermark";

		private String HideTimestamp = "HideTimestamp";

		private String WatermarkContainerName = "WatermarkContainerName";

		private String SSTotalScore = "SSTotalScore";

		private String StartAction = "StartAction";
		private String EndAction = "EndAction";
		private String Reasons = "Reasons";
		private String IsLocationMandatory = "IsLocationMandatory";
		private String LocationCaptureTimeInSeconds = "LocationCaptureTimeInSeconds";
		private String Latitude = "latitude";
		private String Longitude = "longitude";
		private String RadiusInMeters = "RadiusInMeters";
		private String DataListField1 = "DataListField1";
		private String DataListField2 = "DataListField2";

		/**
		 * Created in startDocument, so the handler needs startDocument before any text arrives.
		 */
		private StringBuilder builder;

		/**
		 * Constructor for MenuFormDataHandler
		 */
		public MenuFormDataHandler() 
		{
			projectInfo = new ProjectInfo ();

			// The screen list starts empty; a file with no matching screen yields a ProjectInfo
			// with an empty list.
			projectInfo.listScreen = new ArrayList<Screen>();
		}

		/**
		 * <p>getData.</p>
		 *
		 * @return a {@link ProjectInfo} object.
		 */
		public ProjectInfo getData() 
		{

			return projectInfo;
		}

		/** {@inheritDoc} */
		public void characters (char ch[], int start, int length) throws SAXException 
		{
			super.characters(ch, start, length);
			// The text of one element may arrive in several chunks, so chunks are appended here
			// and read only in endElement.
			builder.append(ch, start, length);
		}

		/** {@inheritDoc}
		 * @throws org.xml.sax.SAXException */
		public void endElement(String uri, String localName, String qName) throws SAXException 
		{
			super.endElement(uri, localName, qName);

			// get the data fetched



			String value = builder.toString().trim();

			if (localName.equalsIgnoreCase("project"))
			{
			}

			else if (localName.equalsIgnoreCase(screen))
			{	

				// With page -1 the screen marked StartScreen="true" is kept; otherwise, for a
				// request of page 3, only screens with pageNo="3" are added.
				if("true".equals(start) && _pgNumber == -1)
				{
					projectInfo.listScreen.add(screenView);	
				}

				if (screenView.pageNumber == _pgNumber)
				{
					projectInfo.listScreen.add(screenView);	
				}
			}
			else if (localName.equalsIgnoreCase(tab))
			{
				// Tabs are attached to their screen only when they close, after their objects were
				// added to them.
				screenView.getPlexTabs().add(tabView);
			}

			else if ((localName.length() >= 6 && localName.substring(0,6).equalsIgnoreCase(Object)))
			{ 
				// Objects on a tabbed screen go to the current tab, objects inside a Column of a
				// grid screen go to that column, and all others go straight onto the screen if one
				// was created.
				if(screenView.isTabbed())
				{
					tabView.getPlexObjects().add(plexiceObject);
				}
				else if (screenView.isGridControl() && columnStarted)
				{
					currentColumn.getPlexiceObjects().add(plexiceObject);
				}
				else
				{
					if (plexiceObject != null)
					{
						screenView.plexObjects.add(plexiceObject);
					}
				}

			}

			else if (localName.equalsIgnoreCase("Column"))
			{
				// Clearing the column and object at Column end makes later objects fall back to
				// the screen.
				currentColumn = null;

				columnStarted = false;

				plexiceObject = null;
			}

			else if (localName.equalsIgnoreCase(Description))
			{
				// Field elements write into the current object and assume an object element has
				// been started.
				plexiceObject.description = value;
			}
			else if (localName.equalsIgnoreCase(CloseProjectOnSave))
			{
				// Only the exact text "true" sets the flag; "True" or an empty value gives false.
				if (value.equals("true"))
				{
					plexiceObject.closeProjectOnSave = true;
				}

				else
				{
					plexiceObject.closeProjectOnSave = false;
				}
			}

			else if (localName.equalsIgnoreCase(Bold))
			{
				// Bold uses "Yes" rather than "true", so "yes" or "true" both give false.
				if (value.equals("Yes"))
				{
					plexiceObject.bold = true;
				}

				else
				{
					plexiceObject.bold = false;
				}
			}

			else if (localName.equalsIgnoreCase(Color))
			{
				plexiceObject.color = value;

			}

			else if (localName.equalsIgnoreCase(Action))
			{
				// Empty Action text leaves the action unchanged, while non-numeric text throws
				// NumberFormatException.
				if (value.trim().length()>0)
				plexiceObject.action = Integer.parseInt(value);
			}

			else if (localName.length() > 7 && (localName.substring(0,7).equalsIgnoreCase(InputID)))
			{
				plexiceObject.inputs.add(value);
			}

			else if (localName.equalsIgnoreCase(DataListID))
			{
				// The stored id gets a "DL" prefix, so "42" becomes "DL42", while the output id
				// keeps "42".
				plexiceObject.dataListID  = "DL" + value;
				plexiceObject.dataListIDOutput  = value;

			}

			else if (localName.equalsIgnoreCase(DataListField))
			{
				plexiceObject.dataListInputField = value;
			}

			else if (localName.equalsIgnoreCase(Type))
			{
				plexiceObject.type = value;

			}

			else if (localName.equalsIgnoreCase(ContainerName))
			{
				plexiceObject.containerName = value;
			}

			else if (localName.equalsIgnoreCase(ContainerValue))
			{
				plexiceObject.containerValue = value;
			}

			else if (localName.equalsIgnoreCase(Link))
			{
				plexiceObject.link = value;
			}

			else if (localName.equalsIgnoreCase(UID))
			{
				plexiceObject.uid = value;

			}

			else if (localName.equalsIgnoreCase(Display))
			{
				plexiceObject.display = value;
			}

			else if(localName.equalsIgnoreCase(FlowOption))
			{
				plexiceObject.flowOption = value;
			}

			else if(localName.equalsIgnoreCase(SortDataBy))
			{
				plexiceObject.sortDataBy = value;
			}

			else if(localName.equalsIgnoreCase(Scannable))
			{
				plexiceObject.scannable = value;
			}

			else if (localName.equalsIgnoreCase(Response))
			{
				plexiceObject.response = value;
			}

			else if (localName.equalsIgnoreCase(TrackingType))
			{
				plexiceObject.trackingType = value;
			}

			else if (localName.equalsIgnoreCase(TrackingInterval))
			{
				plexiceObject.trackingInterval = value;

			}

			else if(localName.equalsIgnoreCase(AllowPhotoFromGallery))
			{
				// Boolean.valueOf gives true only for "true" ignoring case; anything else,
				// including empty text, gives false.
				plexiceObject.allowPhotoFromGallery = Boolean.valueOf(value);
			}

			else if (localName.equalsIgnoreCase(ChoiceType))
			{
				plexiceObject.choiceType = value;
			}

			else if (localName.equalsIgnoreCase(Searchable))
			{
				plexiceObject.searchable = value;
			}

			else if(localName.length() > 12 && localName.substring(0,12).equalsIgnoreCase(ExtraParamID))
			{
				plexiceObject.addExtraTag(value);
			}

			else if (localName.equalsIgnoreCase(scanDataListField))
			{
				plexiceObject.scanDataListField = value;
			}

			else if (localName.equalsIgnoreCase(pdfUid))
			{
				plexiceObject.pdfUid = value;

			}

			else if (localName.equalsIgnoreCase(AllowFutureDates))
			{
				plexiceObject.allowFutureDates = Boolean.valueOf(value);
			}

			else if (localName.equalsIgnoreCase(ApplyWatermark))
			{
				plexiceObject.applyWatermark = Boolean.valueOf(value);
			}

			else if (localName.equalsIgnoreCase(HideTimestamp))
			{
				plexiceObject.hideTimestamp = Boolean.valueOf(value);
			}

			else if (localName.equalsIgnoreCase(WatermarkContainerName))
			{
				plexiceObject.watermarkContainerName = value;
			}

			else if (localName.equalsIgnoreCase(StartAction))
			{
				plexiceObject.StartAction = value;
			}

			else if (localName.equalsIgnoreCase(EndAction))
			{
				plexiceObject.EndAction = value;
			}

			else if (localName.equalsIgnoreCase(Reasons))
			{
				plexiceObject.Reasons = value;
			}

			else if (localName.equalsIgnoreCase(IsLocationMandatory))
			{
				plexiceObject.IsLocationMandatory = value;
			}

			else if (localName.equalsIgnoreCase(dataListUniqueField))
			{
				// Each value is appended with a "," entry before it when the list is not empty, so
				// values A then B give [A, ",", B].
				ArrayList<String> extraParam = plexiceObject.extraParam;
				
				if (!extraParam.isEmpty())
					extraParam.add(",");
				
				extraParam.add(value);
				
				plexiceObject.extraParam = extraParam;
			}

			else if (localName.equalsIgnoreCase(LocationCaptureTimeInSeconds))
			{
				plexiceObject.LocationCaptureTimeInSeconds = value;
			}

			else if (localName.equalsIgnoreCase(quality))
			{
				// The same text sets video quality as a string and image quality as an int;
				// non-numeric text keeps the video quality but leaves image quality unchanged
				// because the exception is ignored.
				try
				{
					plexiceObject.setVidQuality(value);
					plexiceObject.setImgQuality(Integer.parseInt(value));
				}
				catch(NumberFormatException e)
				{

				}
			}

			else if (localName.equalsIgnoreCase(imgHeight))
			{
				try
				{
					// Non-numeric height, width or duration text is ignored and leaves the
					// previous value in place.
					plexiceObject.setImgHeight(Integer.parseInt(value));
				}
				catch(NumberFormatException e)
				{

				}
			}

			else if (localName.equalsIgnoreCase(imgWidth))
			{
				try
				{
					plexiceObject.setImgWidth(Integer.parseInt(value));
				}
				catch(NumberFormatException e)
				{

				}
			}

			else if (localName.equalsIgnoreCase(videoDuration))
			{
				try
				{
					plexiceObject.setVidDuration(Long.parseLong(value));
				}
				catch(NumberFormatException e)
				{

				}
			}

			else if (localName.equalsIgnoreCase(decimalPlaces))
			{
				plexiceObject.setDecimalPlaces(value);
			}

			else if (localName.equalsIgnoreCase(SSTotalScore))
			{
				plexiceObject.setSSTotalScore(value);
			}

			else if (localName.equalsIgnoreCase(Latitude))
			{
				plexiceObject.latitudeField = value;
			}
			else if (localName.equalsIgnoreCase(Longitude))
			{
				plexiceObject.longitudeField = value;
			}
			else if (localName.equalsIgnoreCase(RadiusInMeters))
			{
				plexiceObject.radiusInMetersField = value;
			}
			else if (localName.equalsIgnoreCase(DataListField1))
			{
				plexiceObject.dataListField1 = value;
			}
			else if (localName.equalsIgnoreCase(DataListField2))
			{
				plexiceObject
						.dataListField2 = value;
			}


			// These helpers run after every end tag, whatever branch above matched; each acts only
			// on its own element names.
			setMinMaxLimit(localName,value);
			setPersistProperties(localName,value);
			setScoreProperties(localName,value);	

			//clear the data
			builder.setLength(0);
		}

		private void setMinMaxLimit(String localName, String value)
		{
			if (localName.equalsIgnoreCase(minLimit))
			{
				plexiceObject.setMinLimit(value);
			}
			else if (localName.equalsIgnoreCase(maxLimit))
			{
				plexiceObject.setMaxLimit(value);
			}
		}

		private void setPersistProperties(String localName, String value)
		{
			if (localName.equalsIgnoreCase(persistData))
			{
				plexiceObject.setPersistData(value);
			}
		}

		/**
		 * Maps the score-card element names onto the current object's scoring setters.
		 */
		private void setScoreProperties (String localName, String value)
		{
			if (localName.equalsIgnoreCase("IsScoreable"))
			{
				plexiceObject.setIsScoreable(value);
			}
			else if (localName.equalsIgnoreCase("ScoreTarget"))
			{
				plexiceObject.setScoreTarget(value);
			}
			else if (localName.equalsIgnoreCase("CategoryContainer"))
			{
				plexiceObject.setScoreCardMainCategory(value);
			}
			else if (localName.equalsIgnoreCase("SubCategoryContainer"))
			{
				plexiceObject.setScoreCardSubCategory(value);
			}
			else if (localName.equalsIgnoreCase("IsScoreCardWeightCategory"))
			{
				plexiceObject.setIsWeightedField(value);
			}
			else if (localName.equalsIgnoreCase("ScoreTargetField"))
			{
				plexiceObject.setScoreTargetDataListField(value);
			}
			else if (localName.equalsIgnoreCase("ScoreWeightField"))
			{
				plexiceObject.setScoreWeightDataListField(value);
			}
		}


		/** {@inheritDoc} */
		public void startDocument() throws SAXException 
		{
			super.startDocument();
			// A fresh buffer per document so text from an earlier parse never leaks in.
			builder = new StringBuilder();
		}

		/** {@inheritDoc}
		 * @throws org.xml.sax.SAXException */
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException 
		{
			super.startElement(uri, localName, qName, attributes);

			// for Project
			if(localName.equalsIgnoreCase("project"))
			{
				setProjectInfo(attributes);
			}
			else if 
			(
				localName.equalsIgnoreCase(screen)
			)
			{
				getDataForScreen(attributes);
			}
			else if
			(
				localName.equalsIgnoreCase(tab)
			)
			{
				getDataForTab(attributes);
				// Marking the screen tabbed sends every later object on it to the current tab
				// rather than the screen.
				screenView.setIsTabbed(true);

			}
			else if
			(
					attributes != null &&
					attributes.getValue(type) != null  &&
					attributes.getValue(type).equalsIgnoreCase("MultiColumnInput")
			)
			{
				GridControlBuilder.addDataForGridControl (attributes, screenView);
			}
			else if
			(
					localName.equalsIgnoreCase("Column")
			)
			{
				// columnStarted lets endElement route objects into this column until the Column
				// end tag.
				currentColumn = GridControlBuilder.addDataForColumn(attributes, screenView);
				columnStarted = true;
			}
			else if (localName.length() >= 6 && localName.substring(0,6).equalsIgnoreCase(Object))
			{ 
				getDataForObject(attributes);
			}
		}

		/**
		 * Missing attributes are passed on as null.
		 */
		public void setProjectInfo (Attributes attributes)
		{
			projectInfo.projectName = attributes.getValue("ProjectName");
			projectInfo.projectId = attributes.getValue("ProjectID");
			projectInfo.setIsTimeBased(attributes.getValue("IsTimeBased"));
			projectInfo.setTimeLimit(attributes.getValue("TimeLimit"));
		}

		private void getDataForScreen(Attributes attributes)
		{
			screenView  = new Screen ();
			// pageNo is required; a missing or non-numeric value makes parseInt throw
			// NumberFormatException.
			screenView.pageNumber = Integer.parseInt(attributes.getValue(pageNo));
			screenView.description = attributes.getValue(desc);
			screenView.bgColor = attributes.getValue(bgcolor);
			screenView.startScreen = attributes.getValue(StartScreen);
			screenView.screenType = attributes.getValue(ScreenType);

			// With no attributes the screen has no container names to clear or keep.
			if (attributes.getLength() > 0) // with no attributes the screen has no container names to clear or keep
			{
				String dropConts = attributes.getValue(ContainerNamesToClear);
				String keepConts = attributes.getValue(ContainerNamesToKeep);	

				if (dropConts != null)
				{
					// Names are split on ";", so "A;B" gives A and B, and "A;;B" adds an empty
					// name between them.
					for (String string : dropConts.split(";")) {
						screenView.contNameToDrop.add(string);
					}
				}

				if (keepConts != null)
				{
					for (String string : keepConts.split(";")) {
						screenView.contNameToKeep.add(string);

					}
				}
			}

			start = attributes.getValue(StartScreen);
		}

		private void getDataForObject(Attributes attributes)
		{
			// Project name and page number are copied from the current project and screen, so
			// their start tags must come before any object.
			plexiceObject = new PlexiceObject ();

			plexiceObject.projectName = projectInfo.projectName;
			plexiceObject.pageNo = screenView.pageNumber;
			plexiceObject.objectId = Integer.parseInt(attributes.getValue(id));
			plexiceObject.objectType = attributes.getValue(type);
			plexiceObject.dataListUniqueField = attributes.getValue("dataListUniqueField");
		}

		private void getDataForTab (Attributes attributes)
		{
			// Tab id and position must be numeric; otherwise parseInt throws
			// NumberFormatException.
			int id = Integer.parseInt(attributes.getValue(tabId));
			int position = Integer.parseInt(attributes.getValue(tabPosition));
			String desc = attributes.getValue(tabDescription);

			tabView = new Tab (id, position, desc);
		}
	}
}
