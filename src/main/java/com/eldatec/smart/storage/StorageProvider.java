/*
 * Contract for the app's cloud storage operations: uploads of files, streams, batch files,
 * documents, logs, alerts and profiles; downloads of files and template photos; and writing and
 * reading a timestamp value keyed by prefix, suffix and source id. Boolean results report success,
 * and AzureStorageProvider implements every method.
 */
package com.eldatec.smart.storage;

import java.io.File;
import java.io.InputStream;

/**
 * The StorageProvider is simple interface for storage operations on files
 *
 * It supports upload and download operations.
 */
public interface StorageProvider {
    boolean uploadFile(File file, String dest, int component, String month);

    boolean uploadSmartBatchFile(File file, String dest, int savedBatchId);

    boolean uploadImageStream(InputStream file, String dest, int component, String month);

    boolean downloadFile(File file, File folder,String container, String azureUploadProject);

    boolean downloadPhoto(File file, String container);

    boolean uploadDocument(File file, String container, int component);

    boolean uploadErrorLog(File file, String container);

    boolean uploadUnSyncDataAlertDetails(File file, String container);

    boolean insertUpdateTimestamp(String prefix, String suffix, String sourceId, String downloadTimeStamp);

    String getTimestamp(String prefix, String suffix, String sourceId);

    boolean uploadProfile(File file, String container);
}
