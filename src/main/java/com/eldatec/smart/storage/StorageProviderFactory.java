package com.eldatec.smart.storage;

import android.util.Log;

import java.io.File;

/**
 * Runs blob operations on the provider named by the StorageProvider setting. "Azure" (any case)
 * is the only provider there is; another name gets no provider, and the operation reports false.
 * Every call is synchronous and does network work, so it must not run on the UI thread.
 */
public class StorageProviderFactory {

    private static final String AZURE = "Azure";

    private static StorageProvider getStorageProvider(String providerName) {
        if (AZURE.equalsIgnoreCase(providerName)) {
            return new AzureStorageProvider();
        }
        Log.e("StorageProviderFactory", "Unknown storage provider: " + providerName);
        return null;
    }

    public static boolean uploadFile(File file, String container, int component, String month, String providerName) {
        StorageProvider provider = getStorageProvider(providerName);
        return provider != null && provider.uploadFile(file, container, component, month);
    }

    public static boolean uploadSmartBatchFile(File file, String container, int savedBatchId, String providerName) {
        StorageProvider provider = getStorageProvider(providerName);
        return provider != null && provider.uploadSmartBatchFile(file, container, savedBatchId);
    }

    /**
     * blobPrefix is joined directly to the file name, e.g. "StandardTemplate/".
     */
    public static boolean downloadFile(File file, File folder, String container, String providerName, String blobPrefix) {
        StorageProvider provider = getStorageProvider(providerName);
        return provider != null && provider.downloadFile(file, folder, container, blobPrefix);
    }

    public static boolean downloadPhoto(File file, String container, String providerName) {
        StorageProvider provider = getStorageProvider(providerName);
        return provider != null && provider.downloadPhoto(file, container);
    }

    public static boolean uploadDocument(File file, String container, int component, String providerName) {
        StorageProvider provider = getStorageProvider(providerName);
        return provider != null && provider.uploadDocument(file, container, component);
    }

    public static boolean uploadErrorLogs(File file, String container, String providerName) {
        StorageProvider provider = getStorageProvider(providerName);
        return provider != null && provider.uploadErrorLog(file, container);
    }
}
