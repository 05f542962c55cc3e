/*
 * Turns batch XML into BatchInfo objects through a SAX handler that acts only on element starts. A
 * Data element triggers a project lookup in two sources, AnswerLocation sets the single location,
 * and every AnswerHeader or AnswerDetails appends one record. getBatchInfoList reads all stored
 * SaveBatch records from Realm and hands each one's name to getBatchInfoOnly as the id, with an
 * empty XML string. Configuration, SAX and I/O errors are printed and turn into a null result
 * rather than an exception.
 */
package com.eldatec.smart.batch.parser;

import static com.eldatec.smart.batch.lookup.BatchInfoFields.*;

import com.eldatec.smart.batch.lookup.BatchInfoFields;
import com.eldatec.smart.batch.model.BatchAnswerDetail;
import com.eldatec.smart.batch.model.BatchAnswerHeader;
import com.eldatec.smart.batch.model.BatchAnswerLocation;
import com.eldatec.smart.batch.model.BatchInfo;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.project.ProjectInfoParser;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.webservice.data.projectlist.ProjectDetail;
import com.eldatec.smart.webservice.parser.ProjectListParser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BatchInfoParser {

    public BatchInfoParser() {
    }

    /**
     * The default Realm stays open only while the results are iterated and is closed in finally;
     * each entry is whatever getBatchInfoOnly returns for that name, null included.
     */
    public ArrayList<BatchInfo> getBatchInfoList() {
        ArrayList<BatchInfo> batchInfoList = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();
        try {
            // No stored batches gives an empty list.
            RealmResults<SaveBatch> saveBatches = realm.where(SaveBatch.class).findAll();

            for (SaveBatch saveBatch : saveBatches) {
                BatchInfo batchInfo = getBatchInfoOnly("", saveBatch.getBatchName());
                batchInfoList.add(batchInfo);
            }
        } finally {
            realm.close();
        }

        return batchInfoList;
    }

    /**
     * Builds a new factory, parser and handler on every call, so no state carries over between
     * batches. The id is set after parsing, on the handler's own BatchInfo. A well-formed document
     * holding none of the known elements still returns a BatchInfo, empty apart from the id.
     */
    public BatchInfo getBatchInfoOnly(String batchInfoXML, String id) {
        BatchDetailHandler batchInfo = null;

        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Reject DOCTYPE declarations so no external entities get resolved
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception e) {
                // the platform parser doesn't support this feature
            }
            SAXParser parser = factory.newSAXParser();

            batchInfo = new BatchDetailHandler();

            // The handler fills its BatchInfo while the parse runs; nothing is read from it until
            // parse returns.
            parser.parse(new InputSource(new StringReader(batchInfoXML)), batchInfo);
            BatchInfo data = batchInfo.getData();
            data.setId(id);
            return data;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Owns one BatchInfo created in the constructor and never reset, so an instance serves a
     * single parse; reusing it would append headers and details onto the earlier batch.
     */
    class BatchDetailHandler extends DefaultHandler {

        private BatchInfo mBatchInfo;

        public BatchDetailHandler(){
            mBatchInfo = new BatchInfo();
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);

            // The checks are independent and ignore nesting: a matching element is handled
            // wherever it sits in the document, and names match ignoring case, so "answerheader"
            // counts as AnswerHeader.
            if (localName.equalsIgnoreCase(BatchInfoFields.BATCH_DATA))
                setBatchInfo(attributes);
                
            if (localName.equalsIgnoreCase(BatchInfoFields.BATCH_ANSWER_LOCATION))
                setBatchAnswerLocation(attributes);

            if (localName.equalsIgnoreCase(BatchInfoFields.BATCH_ANSWER_DETAILS))
                setBatchAnswerDetails(attributes);

            if (localName.equalsIgnoreCase(BatchInfoFields.BATCH_ANSWER_HEADER))
                setBatchAnswerHeader(attributes);
        }

        /**
         * A later AnswerLocation element replaces the one stored before it.
         */
        private void setBatchAnswerLocation(Attributes attributes) {
            BatchAnswerLocation batchAnswerLocation = new BatchAnswerLocation();
            batchAnswerLocation.setLatitude(attributes.getValue(BatchInfoFields.BATCH_ANSWER_LOCATION_LATITUDE));
            batchAnswerLocation.setLongitude(attributes.getValue(BatchInfoFields.BATCH_ANSWER_LOCATION_LONGITUDE));
            batchAnswerLocation.setUpdateDateTime(attributes.getValue(BatchInfoFields.BATCH_ANSWER_LOCATION_UPDATE_DATE_TIME));

            mBatchInfo.setBatchAnswerLocation(batchAnswerLocation);
        }

        /**
         * Appended in document order; three AnswerHeader elements give three entries.
         */
        private void setBatchAnswerHeader(Attributes attributes) {
            BatchAnswerHeader batchAnswerHeader = new BatchAnswerHeader();
            batchAnswerHeader.setDeviceDateTime(attributes.getValue(BATCH_ANSWER_HEADER_DEVICE_DATE_TIME));
            batchAnswerHeader.setUserAccountId(attributes.getValue(BATCH_ANSWER_HEADER_USER_ACCOUNT_ID));
            batchAnswerHeader.setQuestion(attributes.getValue(BATCH_ANSWER_HEADER_QUESTION));
            batchAnswerHeader.setText(attributes.getValue(BATCH_ANSWER_HEADER_TEXT));
            batchAnswerHeader.setImage(attributes.getValue(BATCH_ANSWER_HEADER_IMAGE));
            batchAnswerHeader.setExtraTagParameter(attributes.getValue(BATCH_ANSWER_HEADER_EXTRA_TAG_PARAMS));
            batchAnswerHeader.setNumeric(attributes.getValue(BATCH_ANSWER_HEADER_NUMERIC));
            batchAnswerHeader.setFloat(attributes.getValue(BATCH_ANSWER_HEADER_FLOAT));
            batchAnswerHeader.setChoice(attributes.getValue(BATCH_ANSWER_HEADER_CHOICE));

            mBatchInfo.getBatchAnswerHeaders().add(batchAnswerHeader);
        }

        /**
         * Appended in document order, like the headers.
         */
        private void setBatchAnswerDetails(Attributes attributes) {
            BatchAnswerDetail batchAnswerDetail = new BatchAnswerDetail();

            batchAnswerDetail.setContainerName(attributes.getValue(BATCH_ANSWER_DETAILS_CONTAINER_NAME));
            batchAnswerDetail.setContainerValue(attributes.getValue(BATCH_ANSWER_DETAILS_CONTAINER_VALUE));
            batchAnswerDetail.setContainerDataList(attributes.getValue(BATCH_ANSWER_DETAILS_CONTAINER_DATA_LIST));


            mBatchInfo.getBatchAnswerDetails().add(batchAnswerDetail);
        }

        /**
         * Takes the first ProjectInfo whose id equals ProjectID ignoring case, then the matching
         * ProjectDetail from the project-list file. Each is set only when found, so a missing or
         * unknown ProjectID keeps earlier values: null for the first Data element, or the previous
         * Data element's match after that.
         */
        public void setBatchInfo(Attributes attributes) {
            String projectId = attributes.getValue(BatchInfoFields.BATCH_PROJECT_ID);

            ProjectInfoParser projectInfoParser = new ProjectInfoParser();
            for (ProjectInfo projectInfo : projectInfoParser.getProjectInfoList()) {
                if (projectId != null && projectId.equalsIgnoreCase(projectInfo.getProjectId())) {
                    mBatchInfo.setProjectInfo(projectInfo);
                    break;
                }
            }

            // When a match exists the file is read and parsed twice, once for the test and again
            // for the value.
            if(getProjectDetail(projectId) != null)
                mBatchInfo.setProjectDetail(getProjectDetail(projectId));
        }

        /**
         * Reads the whole project-list file at Define.getLocationOfProjectList(), parses it with
         * ProjectListParser and returns the first entry whose ProjectID matches ignoring case. A
         * null or empty id returns null before any file access, and no match also returns null.
         */
        public ProjectDetail getProjectDetail(String projectId) {
            ProjectDetail projectDetail = null;

            if(projectId == null || projectId.isEmpty())
                return null;

            BufferedInputStream fin = null;
            String xmlText = null;
            try {
                fin = new BufferedInputStream(new FileInputStream(Define.getLocationOfProjectList()));
                byte[] contents = new byte[fin.available()];
                fin.read(contents);
                fin.close();
                // Decodes the bytes with the platform default charset.
                xmlText = new String(contents);
            } catch (Exception e) {
                // unreadable project list leaves xmlText null
            } finally {
                // fin is still null when opening the file failed; the broad catch absorbs that as
                // well as closing a stream already closed above.
                try {
                    fin.close();
                } catch (Exception e) {
                }
            }

            ProjectListParser parser = new ProjectListParser();

            for(ProjectDetail listItem: parser.parse(xmlText).projectList) {
                if(listItem.getProjectID().equalsIgnoreCase(projectId)) {
                    projectDetail = listItem;
                    break;
                }
            }
            return projectDetail;
        }

        /**
         * Returns the handler's own BatchInfo, which getBatchInfoOnly then changes by setting the
         * id.
         */
        public BatchInfo getData() {
            return mBatchInfo;
        }
    }
}
