package com.eldatec.smart.grid;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.flow.SaveContainerDataHelper;
import com.eldatec.smart.grid.model.GridControlDetail;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceContainer;

import java.util.ArrayList;
import java.util.List;

public class GridControlHelper {

    /**
     * Shallow snapshot: the inner lists are new, but the FileData objects are shared with the live
     * lists. Each inner list must be an ArrayList or the cast throws ClassCastException.
     */
    private static ArrayList<ArrayList<FileData>> getSavedFileData(List<List<FileData>> fds) {
        ArrayList<ArrayList<FileData>> savedFileData = new ArrayList<>();
        for (List<FileData> fileData : fds) {
            savedFileData.add(
                    (ArrayList<FileData>) ((ArrayList<FileData>) fileData).clone());
        }
        return savedFileData;
    }

    /**
     * Refills fds with fresh copies of the snapshot lists, so later changes to fds leave the
     * snapshot unaltered.
     */
    private static void resetFileDataForNextBatch(
            ArrayList<ArrayList<FileData>> savedFileData, List<List<FileData>> fds) {

        fds.clear();
        for (ArrayList<FileData> fd : savedFileData) {
            fds.add((ArrayList<FileData>) fd.clone());
        }
    }

    /**
     * Returns a new empty Screen, never null, when no screen matches the current page.
     */
    public static Screen getCurrentScreen(BaseForm bsForm) {
        Screen scr = new Screen();
        for (Screen s : bsForm.screens) {
            if (s.pageNumber == bsForm.formBuilder.pnlMain.pageNumber) {
                scr = s;
                break;
            }
        }
        return scr;
    }

    //Save data for each row/batch
    private static boolean saveAsBatch(BaseForm bsForm,
                                       PlexiceButton plexiceButton,
                                       ArrayList<ArrayList<FileData>> savedFileData,
                                       PlexiceContainer nextPlexiceContainer,
                                       boolean highlight) {
        // The batch is saved only when bsForm.highlight is false after checkRequired, and the
        // return value reports that.
        bsForm.checkRequired(plexiceButton, highlight, nextPlexiceContainer);

        if (!bsForm.highlight) {
            SaveContainerDataHelper.saveObjectData(plexiceButton, bsForm, nextPlexiceContainer);

            bsForm.formDataHelper.writeToFile(bsForm.projectInfo.projectId);

            bsForm.fileDataVector.clear();

            // Restores the screen-level entries so the next row starts from the same state.
            // Nothing is restored for a row that fails the check.
            resetFileDataForNextBatch(savedFileData, bsForm.allScrnComp);
        }
        return !bsForm.highlight;
    }

    /*Container for grid control contains the bulk of the data.
     * All the cells/containers and their contents are visited one by one
     * and persisted using respective plexice components (EditText, Radio..) etc*/
    public static void saveGridData(PlexiceButton plexiceButton, BaseForm bsForm) {
        // Must run before the snapshot so the grid container's entry is part of every batch.
        setGridContainerFileDetail(bsForm);

        //Save this data with each batch
        ArrayList<ArrayList<FileData>> savedFileData = getSavedFileData(bsForm.allScrnComp);
        boolean highlight = true;

        HorizontalScrollView scrollView = null;
        // Uses the first HorizontalScrollView on the page, whose first child is the grid's main
        // container.
        for (View control : bsForm.formBuilder.pnlMain.Controls) {
            if (control instanceof HorizontalScrollView) {
                scrollView = (HorizontalScrollView) control;
                break;
            }
        }

        PlexiceContainer scrollContainer = (PlexiceContainer) scrollView.getChildAt(0);

        // Children of the main container are the label and cell lines. From each line only child
        // containers are collected, and lines without any are skipped.
        for (View control : scrollContainer.Controls) {
            if (control instanceof PlexiceContainer) { //Main container

                ArrayList<PlexiceContainer> nextPlexiceContainers = new ArrayList<>();
                int pageNumber = 0;
                for (View rowControl : ((PlexiceContainer) control).Controls) {

                    if (!(rowControl instanceof PlexiceContainer))
                        continue;

                    PlexiceContainer plexiceContainer = (PlexiceContainer) rowControl;
                    nextPlexiceContainers.add(plexiceContainer);

                    // Every cell carries the page number set when it was built, so the last one
                    // read stands for the row.
                    pageNumber = plexiceContainer.pageNumber;
                }

                if (nextPlexiceContainers.size() == 0)
                    continue;

                PlexiceContainer nextPlexiceContainer = getControlsForBatch(bsForm, nextPlexiceContainers, pageNumber);

                // Once a batch fails, highlighting stays off for the rest
                if (!saveAsBatch(bsForm, plexiceButton, savedFileData, nextPlexiceContainer, highlight))
                    highlight = false;
            }
        }

        /* The data has been persisted to the disk at this point. We need to reset values*/
        bsForm.allScrnComp.clear();
        // Leaves allScrnComp as a copy of the snapshot, grid entry included.
        resetFileDataForNextBatch(savedFileData, bsForm.allScrnComp);
    }

    /**
     * Adds a one-entry list for the grid container to allScrnComp, in place of one an earlier call
     * added, and a second list holding the same FileData to the static
     * allScreenCompsAndContainers, where each call appends again.
     */
    private static void setGridContainerFileDetail(BaseForm bsForm) {
        Screen scr = getCurrentScreen(bsForm);
        GridControlDetail gcd = scr.getGridControlDetail();

        FileData fd = SaveContainerDataHelper.
                initializeFileDataWithContainerName(scr.pageNumber, gcd.getContainerName());
        fd.setfDataListID(String.valueOf(gcd.getDataListId()));

        ArrayList<FileData> screenData = new ArrayList<>();
        ArrayList<FileData> persistenceHelperList = new ArrayList<>();

        screenData.add(fd);
        // Drops the grid entry an earlier save left in allScrnComp, so it is listed once.
        for (int i = bsForm.allScrnComp.size() - 1; i >= 0; i--) {
            List<FileData> fds = bsForm.allScrnComp.get(i);
            if (fds.size() == 1 && fds.get(0).getfVarName() != null && fds.get(0).getfVarName().equals(gcd.getContainerName()))
                bsForm.allScrnComp.remove(i);
        }
        bsForm.allScrnComp.add(screenData);

        for (FileData fdx : screenData) {
            persistenceHelperList.add(fdx);
        }

        BaseForm.allScreenCompsAndContainers.add(persistenceHelperList);
    }

    /**
     * Merges the cells' Controls into one container for saving. No addChild is called, so the
     * views stay where they are in the grid.
     */
    public static PlexiceContainer getControlsForBatch(
            BaseForm bsForm,
            ArrayList<PlexiceContainer> containers, int pageNumber) {

        PlexiceContainer nextPlexiceContainer = new PlexiceContainer(bsForm.mContext);
        nextPlexiceContainer.pageNumber = pageNumber;

        for (PlexiceContainer plexiceContainer : containers) {
            nextPlexiceContainer.Controls.addAll(plexiceContainer.Controls);
        }

        return nextPlexiceContainer;
    }

}
