/*
 * Turns an XML user list into ImpersonateUserDetail objects with a SAX parser.
 * getImpersonationListFromXml sets up the reader, passes events to the inner handler and returns
 * the handler's list, or null when setup, parsing or reading fails. The handler buffers text up to
 * each end tag and stores it in pending fields for username, display name and account ID. Each
 * closing user element turns those pending fields into one record and clears them.
 */
package com.eldatec.smart.impersonate.parser;

import com.eldatec.smart.impersonate.model.ImpersonateUserDetail;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ImpersonationListParser {

    private static final String IMPERSONATE_USER_ACCOUNT_ID = "FUserAccountID";
    private static final String IMPERSONATE_USER_ROOT = "user";
    private static final String IMPERSONATE_USER_NAME = "FUsername";
    private static final String IMPERSONATE_USER_DISPLAYNAME = "FDisplayName";

    public ImpersonationListParser() {

    }


    /**
     * A new parser and handler are built on every call, so lists never carry over between calls.
     * parse runs every handler callback before it returns, so getData sees the finished list.
     */
    public ArrayList<ImpersonateUserDetail> getImpersonationListFromXml(String xmlResponse) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // External entities are never resolved
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // An empty reader takes the place of every external DTD or entity, so each
                    // reference resolves to no text instead of being fetched.
                    return new InputSource(new StringReader(""));
                }
            });

            ImpersonationListHandler myExampleHandler = new ImpersonationListHandler();
            xr.setContentHandler(myExampleHandler);
            xr.parse(new InputSource(new StringReader(xmlResponse)));


            return myExampleHandler.getData();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after one of the three caught exceptions. Callers then get null rather than
        // an empty list, while unchecked exceptions still propagate.
        return null;
    }

    class ImpersonationListHandler extends DefaultHandler {

        ArrayList<ImpersonateUserDetail> impersonateUserDetails = new ArrayList<>();
        private StringBuilder builder;
        private String mAccountId;
        private String mUsername;
        private String mDisplayName;

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            builder = new StringBuilder();
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);
            // One text node can arrive in several chunks, so each piece is appended rather than
            // assigned.
            builder.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            super.endElement(uri, localName, qName);
            // The buffer holds all text since the previous end tag, including whitespace before
            // this element's start tag, so trimming turns for example "\n  bob " into "bob".
            String elementValue = builder.toString().trim();
            // A closing user element emits a record from the values seen since the last one, then
            // clears them. A field missing from a user therefore stays null instead of taking the
            // previous user's value.
            if (localName.equalsIgnoreCase(IMPERSONATE_USER_ROOT)) {

                addImpersonationDetail();
                resetValues();
            }


            if (localName.equalsIgnoreCase(IMPERSONATE_USER_NAME)) {
                mUsername = elementValue;
            }

            if (localName.equalsIgnoreCase(IMPERSONATE_USER_DISPLAYNAME)) {
                mDisplayName = elementValue;
            }

            if (localName.equalsIgnoreCase(IMPERSONATE_USER_ACCOUNT_ID)) {
                mAccountId = elementValue;
            }


            // Cleared after every end tag, so the next element's value starts empty.
            builder.setLength(0);


        }

        public void addImpersonationDetail() {
            ImpersonateUserDetail userDetail = new ImpersonateUserDetail();
            userDetail.setDisplayUsername(mDisplayName);
            userDetail.setUsername(mUsername);
            userDetail.setUserAccountId(mAccountId);
            impersonateUserDetails.add(userDetail);
        }

        private void resetValues() {
            mAccountId = null;
            mDisplayName = null;
            mUsername = null;
        }

        public ArrayList<ImpersonateUserDetail> getData() {
            return impersonateUserDetails;
        }
    }

}
