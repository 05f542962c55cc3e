/*
 * Deletes every file whose path is queued in AppData's images-to-potentially-delete list, then
 * empties that shared list.
 */
package com.eldatec.smart.flow;

import com.eldatec.smart.data.AppData;

import java.io.File;
import java.util.List;

public class ImageFolderHelper {


    public static void deleteUnusedImages() {
        List<String> imgTodelete = AppData.getInstance().getImagesToPotentiallyDelete();

        for (String path : imgTodelete) {
            File file = new File(path);
            // The result of delete is not checked, and the list is cleared afterwards regardless.
            file.delete();
        }

        clearImageList();
    }

    public static void clearImageList() {
        AppData.getInstance().getImagesToPotentiallyDelete().clear();
    }


}
