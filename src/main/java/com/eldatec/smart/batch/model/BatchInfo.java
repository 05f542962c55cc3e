/*
 * Collects everything parsed for one batch: an id, the project records matched from the Data
 * element, a single answer location, and answer headers and details in document order. Both lists
 * exist from construction and their getters return the live lists, which is how the parser appends
 * to them. The capture time shown to users is derived from the location's parsed update time.
 */
package com.eldatec.smart.batch.model;

import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.webservice.data.projectlist.ProjectDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BatchInfo {

    private String id;

    private ProjectInfo mProjectInfo;

    private ProjectDetail mProjectDetail;

    /**
     * Replaced, not merged, when the parser meets another AnswerLocation element.
     */
    public BatchAnswerLocation mBatchAnswerLocation;

    public ArrayList<BatchAnswerHeader> mBatchAnswerHeaders = new ArrayList<>();

    private ArrayList<BatchAnswerDetail> mBatchAnswerDetails = new ArrayList<>();

    public BatchInfo() {
    }

    public ProjectDetail getProjectDetail() {
        return mProjectDetail;
    }

    public void setProjectDetail(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
    }

    public ArrayList<BatchAnswerHeader> getBatchAnswerHeaders() {
        return mBatchAnswerHeaders;
    }

    public void setBatchAnswerLocation(BatchAnswerLocation batchAnswerLocation) {
        this.mBatchAnswerLocation = batchAnswerLocation;
    }

    public ArrayList<BatchAnswerDetail> getBatchAnswerDetails() {
        return mBatchAnswerDetails;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        mProjectInfo = projectInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public ProjectInfo getProjectInfo() {
        return mProjectInfo;
    }

    public BatchAnswerLocation getBatchAnswerLocation() {
        return mBatchAnswerLocation;
    }

    /**
     * Formats the location's update time as day/month/year and hour:minute joined by " @ "; the
     * three-letter year pattern prints the full year. Needs a location whose update time parsed,
     * since a null location or Date makes this throw.
     */
    public String getBatchCaptureDateTime() {
        Date dateTime = getBatchAnswerLocation().getUpdateDateTime();
        return String.format("%s @ %s", new SimpleDateFormat("dd/MM/yyy").format(dateTime), new SimpleDateFormat("HH:mm").format(dateTime));
    }
}
