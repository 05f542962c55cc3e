/*
 * Wraps Azure Blob and Table storage for the sync layer behind the StorageProvider contract. Most
 * blob methods open the default Realm, pick credentials, build a CloudBlobContainer, close the
 * Realm, and only then build a blob path and move bytes. Credentials are tried in this order: the
 * SAS token on the AuthDetailModel with Id 1, then the token on the first SettingDetailModel
 * (downloadPhoto skips this step), then the connection-string field together with the caller's
 * container name. The outcome is reported as a boolean rather than thrown, except in isBlobExists
 * and BlobExistsOnCloud. The two timestamp methods share an "OtpTimeStamp" table keyed by
 * prefix_suffix and sourceId.
 */
package com.eldatec.smart.storage;

import android.text.format.DateFormat;
import android.util.Log;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.StorageUri;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.microsoft.azure.storage.table.CloudTable;
import com.microsoft.azure.storage.table.CloudTableClient;
import com.microsoft.azure.storage.table.TableOperation;
import com.microsoft.azure.storage.table.TableQuery;
import com.eldatec.smart.smart.data.model.OtpTimeStamp;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.HandleExceptionEvents;
import com.eldatec.smart.sync.events.ProjectElementExceptionEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.BatchStatusType;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The AzureStorageProvider is the concrete implementation of the StorageProvider
 * for Azure Blob.
 */
@SuppressWarnings("Duplicates")
public class AzureStorageProvider implements StorageProvider {

    /**
     * Connection string used as the last credential fallback, and by isBlobExists when the URL or
     * token is empty. It is parsed by CloudStorageAccount.parse, which signals a malformed value
     * with URISyntaxException or InvalidKeyException; most callers catch these and return false.
     * Being public and non-final, it can be replaced on an instance before any call.
     */
    public String AZURE_CONNECTION_STRING = "DefaultEndpointsProtocol=https;AccountName=<account-name>;AccountKey=<account-key>";


    /**
     * Uploads an image to Azure(Synchronous)
     *
     * @param file      The file to upload to the cloud
     * @param container The name of the container to upload to
     */
    @Override
    public boolean uploadFile(File file, String container, int componentExtension, String kpi) {
        // Returns true only when the upload finishes and a follow-up exists() call finds the blob.
        // A caught exception marks the image's records Error and returns false. If the upload
        // succeeds but exists() is false, the method returns false and records no status.
        try {

            // The Realm must stay open while the token and URL are read from the managed objects
            // below. It is closed in the finally block before any network work, so any new field
            // taken from these objects has to be read inside the inner try.
            Realm realm = Realm.getDefaultInstance();
            // Only the record with Id 1 is consulted; a non-null token on it wins over the
            // settings record even if the settings token is also set.
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();

            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;

            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                // The token is appended straight onto the URL with no separator, so any '?' must
                // already be in one of the two strings. Double quotes are stripped from the token,
                // which covers a token stored as a quoted JSON string. On this path the container
                // comes from the URL itself and the container argument is not used.
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else {
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                // Only this branch uses the container argument; it names a container inside the
                // account from the connection string.
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            String sourceLocation = file.getAbsolutePath();
            HashMap d = Utils.getDateFromFileName(file.getName());
            CloudBlockBlob blob = containers.getBlockBlobReference(d.get("Year") + "/" + d.get("Month") + "/" + d.get("Day") + "/" + file.getName());
            File sourceFile = new File(sourceLocation);
            FileInputStream fin = new FileInputStream(sourceFile);
            try {
                // The length passed is the on-disk size, so the whole file is sent. The finally
                // block closes the stream even when upload throws.
                blob.upload(fin, sourceFile.length());
            } finally {
                fin.close();
            }
            // exists() is a second service round-trip that confirms the blob is present before the
            // image is marked Complete.
            if (blob.exists()) {
                setImageStatus(file, BatchStatusType.Complete);
                return true;
            }
        } catch (URISyntaxException | IOException | StorageException e) {
            setImageStatus(file, BatchStatusType.Error);
            return false;
        } catch (InvalidKeyException e) {
            setImageStatus(file, BatchStatusType.Error);
            return false;
        }
        return false;
    }

    /**
     * Uploads a saved-batch file under SmartBatches/Y/M/D/savedBatchId/<name>, dated by the upload
     * time rather than the file name. Credential selection matches uploadFile, but no Realm status
     * is written and failures are only printed before false is returned.
     */
    @Override
    public boolean uploadSmartBatchFile(File file, String container, int savedBatchId) {
        try {

            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();

            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;

            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else {
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }

            } finally {
            realm.close();
            }

            String sourceLocation = file.getAbsolutePath();
            // Formats the device's current local time as a 14-digit yyyyMMddHHmmss string, which
            // Utils.getDateFromString splits back into Year, Month and Day parts for the path.
            String timestamp = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
            HashMap d = Utils.getDateFromString(timestamp);
            // Putting savedBatchId in the path keeps files with the same name from different
            // batches under separate blob names on the same day.
            CloudBlockBlob blob = containers.getBlockBlobReference("SmartBatches/" + d.get("Year") + "/" + d.get("Month") + "/" + d.get("Day")  + "/" + savedBatchId + "/" + file.getName());
            File sourceFile = new File(sourceLocation);
            FileInputStream fin = new FileInputStream(sourceFile);
            try {
                blob.upload(fin, sourceFile.length());
            } finally {
                fin.close();
            }
            if (blob.exists()) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uploads an Image stream to Azure(Synchronous)
     *
     * @param stream      The Image stream to upload to the cloud
     * @param container The name of the container to upload to
     * @param file The name of the Image file to be uploaded
     */
    @Override
    public boolean uploadImageStream(InputStream stream, String container, int componentExtension, String file) {
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();

            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;

            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else {
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            HashMap d = Utils.getDateFromFileName(file);
            CloudBlockBlob blob = containers.getBlockBlobReference(d.get("Year") + "/" + d.get("Month") + "/" + d.get("Day") + "/" + componentExtension + "/" + file);

            // The length sent is stream.available(), so the stream must report its full remaining
            // size up front, as an in-memory stream does. The stream is not closed here; it stays
            // owned by the caller.
            blob.upload(stream, stream.available());
            if (blob.exists()) {
                return true;
            }
        } catch (URISyntaxException | IOException | StorageException | InvalidKeyException e) {
            return false;
        }
        return false;
    }

    /**
     * Downloads an image from Azure (Synchronous)
     *
     * @param file        The file whose name is appended to the blob path
     * @param folder      The location to download the resource to
     * @param container   The blob container to retrieve the resource from
     * @param source      The blob path prefix of the resource to retrieve
     */
    @Override
    public boolean downloadFile(File file, File folder, String container, String source) {
        // The blob name is source followed by the file's name, so source must already end with '/'
        // if it is a folder prefix. The content is written to the path given by folder, which
        // therefore serves as the full destination path.
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();

            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;

            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else {
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            String sourceLocation = folder.getAbsolutePath();
            CloudBlockBlob blob = containers.getBlockBlobReference(source + file.getName());
            File sourceFile = new File(sourceLocation);
            // Checking existence first means a missing blob returns false without creating or
            // touching the local destination.
            if (blob.exists()) {
                blob.downloadToFile(sourceFile.getAbsolutePath());
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Downloads an image from Azure (Synchronous)
     *
     * @param file        The file to download the resource to
     * @param container   The blob container to retrieve the resource from
     */
    @Override
    public boolean downloadPhoto(File file, String container) {
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();

            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;

            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else {
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            String sourceLocation = file.getAbsolutePath();
            // Only the name of the local file is used to locate the blob, so files with the same
            // name in different local folders map to the same blob.
            CloudBlockBlob blob = containers.getBlockBlobReference("StandardTemplate/" + file.getName());
            File sourceFile = new File(sourceLocation);
            if (blob.exists()) {
                blob.downloadToFile(sourceFile.getAbsolutePath());
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets Image status
     *
     * @param file        The file uploading to the resource from
     * @param status   The blob status type(success or failed)
     */
    private void setImageStatus(File file, BatchStatusType status){
        // Propagates an upload outcome to three linked records. It looks up the Image by file name
        // with ".jpg" removed, then the SaveBatch by that image's BatchName, then the Project by
        // the batch's ProjectId. Nothing is written unless all three are found. replace removes
        // every occurrence, so "a.jpg" becomes "a", and a name without ".jpg" is used as is.
        Image saveBatchImage;
        Realm realm = Realm.getDefaultInstance();
        saveBatchImage = realm.where(Image.class).equalTo("FileName", file.getName().replace(".jpg", "")).findFirst();
        if(saveBatchImage != null) {
            // A null batch name short-circuits to no batch, and therefore no project and no
            // update.
            SaveBatch saveBatch = saveBatchImage.getBatchName() == null ? null : realm.where(SaveBatch.class).equalTo("BatchName", saveBatchImage.getBatchName().toString()).findFirst();
            Project project = saveBatch == null ? null : realm.where(Project.class).equalTo("Id", saveBatch.getProjectId()).findFirst();
            if(project != null) {
                // The batch, project and image receive the same status inside one transaction, so
                // a reader never sees one updated without the others.
                realm.beginTransaction();
                saveBatch.setStatus(status);
                // SyncStatusType.valueOf converts by constant name, so every BatchStatusType
                // passed here (Complete and Error in this class) must also exist by that name in
                // SyncStatusType. Otherwise IllegalArgumentException is thrown while the
                // transaction is open.
                project.setDownloadStatus(SyncStatusType.valueOf(status.name()));
                saveBatchImage.setSyncStatus(status);
                realm.commitTransaction();
                ProjectElementExceptionEvent exceptionEvent = new ProjectElementExceptionEvent();
                exceptionEvent.setProjectID(project.getId());
                exceptionEvent.setComponentUUID(saveBatchImage.getFileName());
                // Reads back the status just written, so the error event is logged only for the
                // Error outcome, never for Complete.
                if (project.getDownloadStatus().equals(SyncStatusType.Error)) {
                    new HandleExceptionEvents().logError(exceptionEvent, "Error uploading image to the server", "component");
                }
            }
        }
        realm.close();
    }

    @Override
    public boolean uploadDocument(File file, String container, int componentExtension) {
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();
            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;
            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else{
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            String sourceLocation = file.getAbsolutePath();
            String timestamp = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
            HashMap d = Utils.getDateFromString(timestamp);
            // The blob name has no date folders, unlike the batch, log and alert uploads.
            CloudBlockBlob blob = containers.getBlockBlobReference("media/"  + file.getName());
            File sourceFile = new File(sourceLocation);
            FileInputStream fin = new FileInputStream(sourceFile);
            try {
                blob.upload(fin, sourceFile.length());
            } finally {
                fin.close();
            }
            if (blob.exists()) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uploads a log file to ErrorLogs/Y/M/D/<name>, dated by the device clock at upload time.
     * Failures are printed and give false.
     */
    @Override
    public boolean uploadErrorLog(File file, String container) {
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();
            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;
            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else{
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            String sourceLocation = file.getAbsolutePath();
            String timestamp = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
            HashMap d = Utils.getDateFromString(timestamp);
            // The date parts come from the current time, so the same file uploaded on two
            // different days lands in two different folders.
            CloudBlockBlob blob = containers.getBlockBlobReference("ErrorLogs/" + d.get("Year") + "/" + d.get("Month") + "/" + d.get("Day")  + "/" + file.getName());
            File sourceFile = new File(sourceLocation);
            FileInputStream fin = new FileInputStream(sourceFile);
            try {
                blob.upload(fin, sourceFile.length());
            } finally {
                fin.close();
            }
            if (blob.exists()) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uploads an alert file to UnSyncDataAlert/Y/M/D/<name>, dated by the device clock. Credential
     * order and failure handling match uploadErrorLog.
     */
    @Override
    public boolean uploadUnSyncDataAlertDetails(File file, String container) {
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();
            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;
            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else{
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }
            } finally {
            realm.close();
            }
            String sourceLocation = file.getAbsolutePath();
            String timestamp = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
            HashMap d = Utils.getDateFromString(timestamp);
            CloudBlockBlob blob = containers.getBlockBlobReference("UnSyncDataAlert/" + d.get("Year") + "/" + d.get("Month") + "/" + d.get("Day")  + "/" + file.getName());
            File sourceFile = new File(sourceLocation);
            FileInputStream fin = new FileInputStream(sourceFile);
            try {
                blob.upload(fin, sourceFile.length());
            } finally {
                fin.close();
            }
            if (blob.exists()) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores DownloadTimeStamp in the OtpTimeStamp table under partition key prefix + "_" + suffix
     * and row key sourceId. For example, prefix "P", suffix "S" and source "7" address the entity
     * ("P_S", "7"). Returns true only if every step completes; any Throwable is printed and yields
     * false.
     */
    @Override
    public boolean insertUpdateTimestamp(String prefix, String suffix, String sourceId, String DownloadTimeStamp) {
        try {
            Realm realmEmployee = Realm.getDefaultInstance();
            // Table access uses account name and key pairs from Setting records, not the SAS
            // tokens that the blob methods use.
            Setting blobstorageaccount = realmEmployee.where(Setting.class).equalTo("SettingName", "BlobStorageAccountName").findFirst();
            Setting blobstoragekey = realmEmployee.where(Setting.class).equalTo("SettingName", "BlobStorageAccountKey").findFirst();
            CloudTable latestTimeStamp;
            try {
            // Both settings must exist; if either is missing, the connection-string fallback is
            // used.
            if (blobstorageaccount != null && blobstoragekey != null) {
                CloudStorageAccount storageAccount = CloudStorageAccount.parse("DefaultEndpointsProtocol=https;" +
                        "AccountName=" + blobstorageaccount.getSettingValue() + ";" +
                        "AccountKey=" + blobstoragekey.getSettingValue());
                CloudTableClient tableClient = storageAccount.createCloudTableClient();
                latestTimeStamp = tableClient.getTableReference("OtpTimeStamp");
            } else {
                CloudStorageAccount storageAccount = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                CloudTableClient tableClient = storageAccount.createCloudTableClient();
                latestTimeStamp = tableClient.getTableReference("OtpTimeStamp");
            }
            } finally {
                realmEmployee.close();
            }
            // createIfNotExists makes a service call on every invocation so that a first write to
            // a new account still finds the table.
            latestTimeStamp.createIfNotExists();

            // retrieve yields a null result when no entity has these keys, which selects the
            // branch that builds a new entity.
            OtpTimeStamp timeStampEntity = latestTimeStamp.execute(TableOperation.retrieve(prefix+"_"+suffix, sourceId, OtpTimeStamp.class)).getResultAsType();

            if (timeStampEntity != null) {
                timeStampEntity.setOtpTimeStamp(DownloadTimeStamp);
            } else {
                timeStampEntity = new OtpTimeStamp(prefix+"_"+suffix, sourceId);
                timeStampEntity.setOtpTimeStamp(DownloadTimeStamp);
            }

            // insertOrMerge covers both branches: it creates the entity when absent and merges
            // into it when present, leaving other stored properties untouched.
            TableOperation insertOrMerge = TableOperation.insertOrMerge(timeStampEntity);
            latestTimeStamp.execute(insertOrMerge);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        Log.d("tag","tag");
        return true;
    }

    /**
     * Reads the value written by insertUpdateTimestamp for the same prefix, suffix and sourceId.
     * It returns "" both when no entity exists and when any error occurs, so callers cannot tell
     * the two apart.
     */
    @Override
    public String getTimestamp(String prefix, String suffix, String sourceId) {
        String timestamp = "";
        try {
            Realm realmEmployee = Realm.getDefaultInstance();
            Setting blobstorageaccount = realmEmployee.where(Setting.class).equalTo("SettingName", "BlobStorageAccountName").findFirst();
            Setting blobstoragekey = realmEmployee.where(Setting.class).equalTo("SettingName", "BlobStorageAccountKey").findFirst();
            CloudTable latestTimeStamp;
            try {
            if (blobstorageaccount != null && blobstoragekey != null) {
                CloudStorageAccount storageAccount = CloudStorageAccount.parse("DefaultEndpointsProtocol=https;" +
                        "AccountName=" + blobstorageaccount.getSettingValue() + ";" +
                        "AccountKey=" + blobstoragekey.getSettingValue());
                CloudTableClient tableClient = storageAccount.createCloudTableClient();
                latestTimeStamp = tableClient.getTableReference("OtpTimeStamp");
            } else {
                CloudStorageAccount storageAccount = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                CloudTableClient tableClient = storageAccount.createCloudTableClient();
                latestTimeStamp = tableClient.getTableReference("OtpTimeStamp");
            }
            } finally {
                realmEmployee.close();
            }
            latestTimeStamp.createIfNotExists();
            OtpTimeStamp timeStampEntity = latestTimeStamp.execute(TableOperation.retrieve(prefix+"_"+suffix, sourceId, OtpTimeStamp.class)).getResultAsType();


            // Partition key plus row key identifies at most one entity in Azure Table storage, so
            // the query returns zero or one result, and only the first is read.
            String partitionFilter = TableQuery.generateFilterCondition("PartitionKey", TableQuery.QueryComparisons.EQUAL, prefix + "_" + suffix);

            //Combine the two values using the AND operator
            String combinedFilter = TableQuery.combineFilters(partitionFilter, TableQuery.Operators.AND, TableQuery.generateFilterCondition("RowKey", TableQuery.QueryComparisons.EQUAL, sourceId));
            //Execute a query, specifying the OtpTimeStamp class to use to deserialize the entities returned from the service
            Iterator<OtpTimeStamp> entitys = latestTimeStamp.execute(TableQuery.from(OtpTimeStamp.class).where(combinedFilter)).iterator();
            // With no match, timestamp keeps its initial empty string.
            if (entitys.hasNext())
                timestamp = entitys.next().getOtpTimeStamp();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
        return timestamp;
    }

    /**
     * Checks a blob with a client the caller already built, with no Realm lookup; storage and URI
     * errors propagate to the caller.
     */
    public boolean BlobExistsOnCloud(CloudBlobClient client, String container, String blob) throws URISyntaxException, StorageException {
        return client.getContainerReference(container).getBlockBlobReference(blob).exists();
    }

    /**
     * Takes credentials as arguments instead of reading Realm. The project TextUtils.isEmpty
     * decides whether the URL or token is empty; if either is, the connection string and
     * containerName are used. Otherwise the SAS URL is built as in the upload methods. The blob
     * name is folderName + fileName, so folderName needs its own trailing '/'. All exceptions
     * propagate to the caller.
     */
    public boolean isBlobExists(String fileName, String containerName, String blobStorageToken, String blobStorageUrl, String folderName) throws InvalidKeyException, URISyntaxException, StorageException, IOException {

        boolean isExists;
        CloudBlobClient blobClient;
        CloudBlobContainer containers;
        StorageUri sasUri;
        blobClient = null;

        if (TextUtils.isEmpty(blobStorageUrl) || TextUtils.isEmpty(blobStorageToken)) {
            CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
            blobClient = account.createCloudBlobClient();
            containers = blobClient.getContainerReference(containerName);
        } else {
            sasUri = new StorageUri(URI.create(blobStorageUrl + blobStorageToken.replaceAll("\"","")));
            containers = new CloudBlobContainer(sasUri);
        }

        CloudBlockBlob blob = containers.getBlockBlobReference(folderName + fileName);
        isExists = blob.exists();
        return isExists;
    }

    @Override
    public boolean uploadProfile(File file, String container) {
        try {
            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authdetailmodel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
            SettingDetailModel settingModel = realm.where(SettingDetailModel.class).findFirst();
            CloudBlobClient blobClient = null;
            CloudBlobContainer containers;
            StorageUri sasUri;

            try {
            if (authdetailmodel.getBlobStorageToken() != null) {
                sasUri = new StorageUri(URI.create(authdetailmodel.getBlobStorageUrl() + authdetailmodel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else if(settingModel.getBlobStorageToken() != null){
                sasUri = new StorageUri(URI.create(settingModel.getBlobStorageUrl() + settingModel.getBlobStorageToken().replaceAll("\"","")));
                containers = new CloudBlobContainer(sasUri);
            }else{
                // Storage account retrieval by connection string
                CloudStorageAccount account = CloudStorageAccount.parse(AZURE_CONNECTION_STRING);
                blobClient = account.createCloudBlobClient();
                containers = blobClient.getContainerReference(container);
            }

            } finally {
            realm.close();
            }

            String sourceLocation = file.getAbsolutePath();
            String timestamp = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
            HashMap d = Utils.getDateFromString(timestamp);
            CloudBlockBlob blob = containers.getBlockBlobReference("DP/"  + file.getName());
            File sourceFile = new File(sourceLocation);
            FileInputStream fin = new FileInputStream(sourceFile);
            try {
                blob.upload(fin, sourceFile.length());
            } finally {
                fin.close();
            }
            if (blob.exists()) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StorageException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return false;
    }

}
