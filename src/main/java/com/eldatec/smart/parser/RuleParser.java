/*
 * Reads an XML rule file or stream with SAX and turns it into a list of EngineRuleObject entries,
 * each holding RuleObjects that in turn hold ActionObjects. The parse methods build a fresh
 * RuleDataHandler, run the reader over the input and then copy the handler's list into a field
 * that getListEngine returns. The handler tracks the open screen, rule and action as it goes, and
 * uses boolean flags to route the text of each child element of an action to the right
 * ActionObject setter.
 */
package com.eldatec.smart.parser;

import com.eldatec.smart.entity.ActionObject;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.RuleObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class RuleParser {

	/**
	 * Result of the most recent parse; it stays null until a parse method has run.
	 */
	private ArrayList<EngineRuleObject> listEngineRuleObject;

	public ArrayList<EngineRuleObject> getListEngine() {
		return listEngineRuleObject;
	}
	
	/**
	 * Clears the result first, so if parsing or opening the file fails, getListEngine returns an
	 * empty list and the stack trace is printed.
	 */
	public void parseRuleXML(String filePath) {
		listEngineRuleObject = new ArrayList<EngineRuleObject>();
		try {
		    SAXParserFactory spf = SAXParserFactory.newInstance();
		    SAXParser sp;

			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    
			RuleDataHandler dataHandler = new RuleDataHandler();
			xr.setContentHandler(dataHandler);
			
			// Try-with-resources closes the file stream once parsing ends, including when parse
			// throws.
			try (FileInputStream fis = new FileInputStream(filePath)) {
	        InputSource ins = new InputSource(fis);

			xr.parse(ins);
			}
			listEngineRuleObject = dataHandler.getData();
			
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Unlike parseRuleXML, this does not reset the list first, so when an exception is caught here
	 * the earlier result, or null, stays in place.
	 */
	public void parseRuleXMLByXML(InputSource ins) {
		try {
		    SAXParserFactory spf = SAXParserFactory.newInstance();
		    SAXParser sp;

			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    
			RuleDataHandler dataHandler = new RuleDataHandler();
			xr.setContentHandler(dataHandler);
			xr.parse(ins);
			
			listEngineRuleObject = dataHandler.getData();
			
			
		} catch (ParserConfigurationException e) {
			
		} catch (SAXException e) {
			
		} catch (IOException e) {
			
		}
		
	}
	
	/**
	 * Keeps the screen, rule and action currently open and attaches each one to its parent when
	 * its end tag arrives, so Rule must sit inside screen and Action inside Rule.
	 */
	public class RuleDataHandler extends DefaultHandler {
		private ArrayList<EngineRuleObject> listEngineRuleObject = new ArrayList<EngineRuleObject>();
		private EngineRuleObject currentEngineRule;
		private RuleObject currentRuleObject;
		private ActionObject currentActionObject;
		
		public static final String SCREEN_TAG = "screen";
		public static final String RULE_TAG = "Rule";
		public static final String ACTION_TAG = "Action";
		public static final String ACTION_OBJECT_ID_TAG = "ActionObjectID";
		public static final String ACTION_OBJECT_TYPE_TAG = "ActionObjectType";
		public static final String ACTION_CONDITION_TAG = "ActionCondition";
		public static final String ACTION_VALUES_TAG = "ActionValues";
		public static final String SCREE_ID_ATT = "ID";
		
		/**
		 * Gathers character data across characters callbacks, since one element's text can arrive
		 * in several chunks; it is emptied after each leaf element inside an action.
		 */
		private StringBuilder builder;
		
		public ArrayList<EngineRuleObject> getData(){
			return listEngineRuleObject;
		}

		/**
		 * At most one flag is true at a time, because resetState runs before each one is set, and
		 * the flag shows which setAction branch takes the next leaf text.
		 */
		private boolean actionObjectId, actionType, actionCondition, actionValueList, actionValue;
		
		private EngineRuleObject getAttributeForScreen(Attributes att) {
			EngineRuleObject engineRuleObject = new EngineRuleObject();
			// Uses the first attribute by position rather than by name, and it must parse as an
			// integer.
			String value = att.getValue(0);
			engineRuleObject.setScreenID(new Integer(value));
			
			return engineRuleObject;
		}
		
		/**
		 * Reads attributes by position: 0 rule ID, 1 type, 2 condition, 3 name, 4 integer object
		 * ID, so at least five are required.
		 */
		private RuleObject getRuleObject(Attributes att) {
			RuleObject ruleObject = new RuleObject();
			
			int len = att.getLength();
			String value = att.getValue(0).trim();
			ruleObject.setRuleID(value);
			value = att.getValue(1).trim();
			ruleObject.setType(value);
			value = att.getValue(2).trim();
			ruleObject.setCondition(value);
			value = att.getValue(3).trim();
			ruleObject.setName(value);
			value = att.getValue(4).trim();
			ruleObject.setObjectID(new Integer(value));
			
			// With exactly six attributes, index 5 is the screen number when the type is "Objects"
			// (the value becomes "0"), and otherwise it is the value; with seven or more, 5 is the
			// screen number and 6 is the value.
			if (len > 5 && len < 7) {
				if (att.getValue(1).trim().equals("Objects")) {
					value = att.getValue(5).trim();
					ruleObject.setScreenNum(value);
					ruleObject.setValue("0");
				}else 
					ruleObject.setValue(att.getValue(5).trim());
			} else if (len > 6) {
				value = att.getValue(5).trim();
				ruleObject.setScreenNum(value);
				value = att.getValue(6).trim();
				ruleObject.setValue(value);
			}
			
			return ruleObject;
		}
		
		private ActionObject getActionObject(Attributes att) {
			ActionObject actionObject = new ActionObject();
			// Starts as "NO" and changes only when the ActionValues text holds ':' (AND) or ';'
			// (OR).
			actionObject.setOrAnd("NO");
			actionObject.setActionID(new Integer(att.getValue(0)));
			return actionObject;
		}
		
		private void resetState() {
			actionObjectId = false;
			actionType = false;
			actionCondition = false;
			actionValueList = false;
			actionValue = false;
		}
		
		private void setAction(String tag) {
			
			if (actionObjectId) {
				
				currentActionObject.setActionObjectID(new Integer(tag));
				
			} else if (actionType) {
				
				// Keeps only the text before the first space, for example "Button 3" gives
				// "Button"; text with no space leaves the type unset.
				int sIndex = tag.indexOf(" ");
				if (sIndex!= -1)
					currentActionObject.setActionObjectType(tag.substring(0, sIndex));
				
			} else if (actionCondition ) {
				
				currentActionObject.setActionCondition(tag);
				
			} else if (actionValueList ) {
				
				// Separators count only past position 0, so "|a" is not split; "a|b" gives the
				// value list [a, b].
				if (tag.indexOf("|") > 0) {
					// Let's split the string
					ArrayList<String> values = new ArrayList<String>();
					StringTokenizer tokens = new StringTokenizer(tag, "|");
					while (tokens.hasMoreTokens()) {
						values.add( tokens.nextToken() );
					}
					currentActionObject.setActionValueList(values);
				}
				
				if (tag.indexOf(":") > 0) {
					ArrayList<String> values = new ArrayList<String>();
					String[] ors = tag.split(":");
					for(String token : ors) {
						if (token.trim().length() > 0) {
							values.add(token);
						}
					}
					currentActionObject.setActionValueVector(values);
					currentActionObject.setOrAnd("AND");
				}
				
				// The else pairs only with this ';' check, so "a:b" sets the AND vector [a, b] and
				// also the raw values "a:b", while "a;b" sets the OR vector [a, b] and no raw
				// values.
				if (tag.indexOf(";") > 0) {
					ArrayList<String> values = new ArrayList<String>();
					String[] ors = tag.split(";");
					for(String token : ors) {
						if (token.trim().length() > 0) {
							values.add(token);
						}
					}
					currentActionObject.setActionValueVector(values);
					currentActionObject.setOrAnd("OR");
				} else 
					currentActionObject.setActionValues(tag);
				
			}
				
		}
		
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// Creates the buffer here, so characters relies on startDocument having run first.
			builder = new StringBuilder();
		}
	
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes att) throws SAXException {
			
			if (localName.equals(SCREEN_TAG)) {
				
				currentEngineRule = getAttributeForScreen(att);
				
			} else if (localName.equals(RULE_TAG)) {
				
					if (currentEngineRule != null){
						currentRuleObject = getRuleObject(att);
				}
								
			} else if (localName.equals(ACTION_TAG)) {
				
					if (currentRuleObject != null)
						currentActionObject = getActionObject(att);
				
			} else if (localName.equals(ACTION_OBJECT_ID_TAG)) {
				
					if (currentActionObject != null) {
						resetState();
						actionObjectId = true;
					}
				
			} else if (localName.equals(ACTION_OBJECT_TYPE_TAG)) {
				
					if (currentActionObject != null){
						resetState();
						actionType = true;
					}
				
			} else if (localName.equals(ACTION_CONDITION_TAG)) {
				
					if (currentActionObject != null){
						resetState();
						actionCondition = true;
					}
				
			} else if (localName.equals(ACTION_VALUES_TAG)) {
				
					if (currentActionObject != null){
						resetState();
						actionValueList = true;
					}
				
			} else {	
				if (currentActionObject != null){
					resetState();
					actionValue = true;
				}
			}
			
		}
	
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if (localName.equals(SCREEN_TAG)) {
				// Adds the screen to the result only when it closes, so a truncated document
				// leaves its last screen out.
				listEngineRuleObject.add(currentEngineRule);
				currentEngineRule = null;
				
			} else if (localName.equals(RULE_TAG)) {
					currentEngineRule.getRuleVector().add(currentRuleObject);
					currentRuleObject = null;
				
			} else if (localName.equals(ACTION_TAG)) {
				
				currentRuleObject.getActionObjects().add(currentActionObject);
				currentActionObject = null;
				
			} else {	
				if (currentActionObject != null){
					// The text is trimmed, so indentation around a value does not reach the
					// setters.
					String sAction = builder.toString().trim();
					if (actionObjectId || actionType || actionCondition || actionValueList || actionValue ){
						setAction(sAction.trim());
					}
					resetState();
					builder.setLength(0);
				}
			}
			
		}
	
		@Override
		public void characters(char[] ch, int start, int length) {
			builder.append(ch, start, length);
		}
	
		@Override
		public void endDocument() throws SAXException {
		}
	}	
}
