/*
 * Parses a route XML string with SAX into a list of OptomizedRoute entries, one per Travelstop
 * element. The handler fills a single current route from Travelstop, MappointStart and MappointEnd
 * start tags, and on each Travelstop end tag appends it to the parser's list and starts a new one.
 */
package com.eldatec.smart.parser;

import android.util.Log;

import com.eldatec.smart.entity.OptomizedRoute;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RouteOptomizationParser 
{
	/**
	 * Created only in the constructor, so repeated calls on one instance keep adding to the same
	 * list.
	 */
	ArrayList<OptomizedRoute> optimisedRoutes;

	public RouteOptomizationParser()
	{
		optimisedRoutes = new ArrayList<OptomizedRoute>();
	}
	
	public ArrayList<OptomizedRoute> getRouteData(String xmlString) throws ParserConfigurationException, SAXException, IOException
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser;
		try 
		{
            parser = factory.newSAXParser();
            RouteOptomizationHandler Optimisationhandler = new RouteOptomizationHandler();
            // A MalformedURLException is logged and the routes gathered so far are returned; other
            // exceptions propagate to the caller.
            parser.parse(new InputSource(new StringReader(xmlString)), Optimisationhandler);
         }
        catch(MalformedURLException ex)
        {
            Log.e("RouteOptimisationParserError", "Malformed URLException caught : " + ex);
        }
		return optimisedRoutes;
	}
	
	public class RouteOptomizationHandler extends DefaultHandler
	{
		OptomizedRoute optimisedRoute;
		
		public RouteOptomizationHandler()
		{
			optimisedRoute = new OptomizedRoute();
		}
		
		@Override
		public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException 
		{
			
			// Sequence and distance must be integers; a decimal or missing value throws
			// NumberFormatException.
			if (localName.equalsIgnoreCase("Travelstop"))
			{
				optimisedRoute.setSequence(Integer.parseInt(attributes.getValue("Sequence")));
				optimisedRoute.setDistance(Integer.parseInt(attributes.getValue("Distance")));
			}
			
			if(localName.equalsIgnoreCase("MappointStart"))
			{
				optimisedRoute.setMapStartCode(attributes.getValue("Code"));
				optimisedRoute.setMapStopLatitude(Double.parseDouble(attributes.getValue("Lat")));
				optimisedRoute.setMapStartLongetude(Double.parseDouble(attributes.getValue("Long")));
			}
			
			if(localName.equalsIgnoreCase("MappointEnd"))
			{
				optimisedRoute.setMapEndCode(attributes.getValue("Code"));
				optimisedRoute.setMapEndLatitude(Double.parseDouble(attributes.getValue("Lat")));
				optimisedRoute.setMapEndLongetude(Double.parseDouble(attributes.getValue("Long")));
			}
		}
		
		@Override
		public void endElement (String uri, String localName, String qName) throws SAXException 
		{
			super.endElement(uri, localName, qName);
			if (localName.equalsIgnoreCase("Travelstop"))
			{
				// Mappoint data is kept by whichever route is current, so points must appear
				// before their Travelstop's end tag to be included.
				optimisedRoutes.add(optimisedRoute);
				optimisedRoute = new OptomizedRoute();
			}
		}
	}
}
