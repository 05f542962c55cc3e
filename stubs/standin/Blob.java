/*
 * Part of the stand-in for the app's server (see Server): its blob storage, the subset of the Azure Blob
 * REST interface the app's storage client (com.microsoft.azure.storage, through AzureStorageProvider) uses,
 * in path style: /blob/<container>/<blob name>?<shared access signature>. Put Blob stores the bytes in the
 * upload folder (Received), as does Put Block List from the blocks Put Block staged (streamed uploads), Get Blob and Get Blob Properties (HEAD) read them back, falling back to the data
 * folder's blob/<container>/ (project XML, media, templates), Delete Blob hides a blob, and List Blobs lists
 * both. A request is let in when its sig parameter is the signature issued with a live session for that
 * container (accounts/authmobile hands it out as BlobStorageToken).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Blob {

    private final Server server;
    private final Set<String> deleted = new HashSet<>();
    /** Blocks staged by Put Block and not yet committed, by "container/name" and then block id. */
    private final Map<String, Map<String, byte[]>> blocks = new HashMap<>();

    Blob(Server server) {
        this.server = server;
    }

    void handle(Exchange ex, String rest) throws IOException {
        ex.setHeader("x-ms-request-id", UUID.randomUUID().toString());
        ex.setHeader("x-ms-version", "2015-04-05");
        int slash = rest.indexOf('/');
        String container = slash < 0 ? rest : rest.substring(0, slash);
        String name = slash < 0 ? "" : rest.substring(slash + 1);
        if (container.isEmpty() || !container.matches("[a-z0-9-]+") || name.contains("..") || name.startsWith("/")) {
            error(ex, 400, "InvalidResourceName", "The resource name is not valid: " + rest);
            return;
        }
        // Only sig is checked, by looking it up among the live sessions; Azure also recomputes the
        // signature over the SAS fields and enforces the permissions in sp and the validity times,
        // none of which this stub reads.
        Accounts.Session session = server.accounts.sessionForSignature(ex.param("sig"));
        if (session == null || !container.equals(server.accounts.container())) {
            error(ex, 403, "AuthenticationFailed", "The shared access signature does not grant access to " + container);
            return;
        }

        if (name.isEmpty()) {
            if (ex.method.equals("GET") && ex.param("comp").equals("list")) {
                list(ex, container);
            } else if (ex.method.equals("PUT") && ex.param("restype").equals("container")) {
                // Create Container always fails with 409 here, because the one container counts as
                // existing; Azure creates an absent container and answers 201.
                error(ex, 409, "ContainerAlreadyExists", "The specified container already exists.");
            } else if ((ex.method.equals("GET") || ex.method.equals("HEAD")) && ex.param("restype").equals("container")) {
                ex.setHeader("ETag", "\"0x" + Integer.toHexString(container.hashCode()) + "\"");
                ex.setHeader("Last-Modified", httpDate(new Date(server.data.dir.lastModified())));
                ex.sendEmpty(200);
            } else {
                // Azure's other container operations, such as Delete Container or Set Container
                // Metadata, are refused here with 400.
                error(ex, 400, "UnsupportedHttpVerb", ex.method + " on a container is not supported here");
            }
            return;
        }

        switch (ex.method) {
            case "PUT":
                byte[] body = ex.body;
                if (ex.param("comp").equals("block")) {
                    synchronized (this) {
                        // Block ids are kept as sent, with no check that they are Base64 or all of
                        // one length for the blob; Azure requires both.
                        blocks.computeIfAbsent(container + "/" + name, k -> new HashMap<>()).put(ex.param("blockid"), ex.body);
                    }
                    ex.setHeader("Content-MD5", Sync.md5(ex.body));
                    ex.setHeader("x-ms-request-server-encrypted", "false");
                    ex.sendEmpty(201);
                    return;
                } else if (ex.param("comp").equals("blocklist")) {
                    body = committed(container + "/" + name, new String(ex.body, StandardCharsets.UTF_8));
                    if (body == null) {
                        error(ex, 400, "InvalidBlockList", "The specified block list is invalid.");
                        return;
                    }
                } else if (!ex.param("comp").isEmpty()) {
                    error(ex, 400, "UnsupportedQueryParameter", "comp=" + ex.param("comp") + " is not supported here");
                    return;
                } else {
                    String type = ex.header("x-ms-blob-type");
                    // Azure also accepts PageBlob and AppendBlob in Put Blob; this stub refuses
                    // them.
                    if (type != null && !type.equalsIgnoreCase("BlockBlob")) {
                        error(ex, 400, "InvalidBlobType", "Only block blobs are stored here");
                        return;
                    }
                }
                server.received.storeBlob(container, name, body);
                synchronized (this) {
                    deleted.remove(container + "/" + name);
                }
                ex.setHeader("ETag", etag(body));
                ex.setHeader("Last-Modified", httpDate(new Date()));
                ex.setHeader("Content-MD5", Sync.md5(body));
                ex.setHeader("x-ms-request-server-encrypted", "false");
                ex.sendEmpty(201);
                return;
            case "GET":
            case "HEAD":
                byte[] content = content(container, name);
                if (content == null) {
                    error(ex, 404, "BlobNotFound", "The specified blob does not exist.");
                    return;
                }
                ex.setHeader("ETag", etag(content));
                ex.setHeader("Last-Modified", httpDate(lastModified(container, name)));
                ex.setHeader("x-ms-blob-type", "BlockBlob");
                ex.setHeader("x-ms-lease-status", "unlocked");
                ex.setHeader("x-ms-lease-state", "available");
                ex.setHeader("Accept-Ranges", "bytes");
                String range = ex.header("x-ms-range") != null ? ex.header("x-ms-range") : ex.header("Range");
                if (range != null && range.startsWith("bytes=") && ex.method.equals("GET")) {
                    String[] bounds = range.substring("bytes=".length()).split("-", 2);
                    long first = Long.parseLong(bounds[0].trim());
                    long last = bounds.length > 1 && !bounds[1].trim().isEmpty() ? Math.min(Long.parseLong(bounds[1].trim()), content.length - 1) : content.length - 1;
                    if (first >= content.length || first > last) {
                        error(ex, 416, "InvalidRange", "The range specified is invalid for the current size of the resource.");
                        return;
                    }
                    byte[] part = new byte[(int) (last - first + 1)];
                    System.arraycopy(content, (int) first, part, 0, part.length);
                    ex.setHeader("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
                    ex.send(206, Sync.contentType(name), part);
                } else {
                    ex.setHeader("Content-MD5", Sync.md5(content));
                    ex.send(200, Sync.contentType(name), content);
                }
                return;
            case "DELETE":
                if (content(container, name) == null) {
                    error(ex, 404, "BlobNotFound", "The specified blob does not exist.");
                    return;
                }
                synchronized (this) {
                    deleted.add(container + "/" + name);
                }
                ex.sendEmpty(202);
                return;
            default:
                error(ex, 405, "UnsupportedHttpVerb", ex.method + " is not supported");
        }
    }

    /**
     * The bytes of the blocks a block list names, in its order (each id staged by Put Block; the blob keeps no
     * committed blocks here), and the staged blocks dropped; null when it names a block never staged.
     */
    private synchronized byte[] committed(String blob, String blockList) {
        Map<String, byte[]> staged = blocks.getOrDefault(blob, new HashMap<>());
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        Matcher id = Pattern.compile("<(Latest|Uncommitted|Committed)>([^<]*)</\\1>").matcher(blockList);
        while (id.find()) {
            byte[] block = staged.get(id.group(2));
            if (block == null) {
                return null;
            }
            content.write(block, 0, block.length);
        }
        blocks.remove(blob);
        return content.toByteArray();
    }

    /** The blob's bytes: stored by the app, else from the data folder; null when absent or deleted. */
    private byte[] content(String container, String name) throws IOException {
        synchronized (this) {
            if (deleted.contains(container + "/" + name)) {
                return null;
            }
        }
        byte[] stored = server.received.blob(container, name);
        if (stored != null) {
            return stored;
        }
        File file = dataFile(container, name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private File dataFile(String container, String name) throws IOException {
        return server.data.file("blob/" + container + "/" + name);
    }

    private Date lastModified(String container, String name) throws IOException {
        File stored = server.received.blobFile(container, name);
        File file = stored.isFile() ? stored : dataFile(container, name);
        return new Date(file.isFile() ? file.lastModified() : System.currentTimeMillis());
    }

    private void list(Exchange ex, String container) throws IOException {
        // The marker, maxresults, delimiter and include parameters are ignored. Every blob under
        // the prefix comes back in one page, with an empty NextMarker and no BlobPrefix entries.
        // Azure returns at most 5000 blobs per page and groups names by a delimiter.
        String prefix = ex.param("prefix");
        TreeSet<String> names = new TreeSet<>(server.received.blobNames(container));
        File root = dataFile(container, "");
        collect(root, root, names);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><EnumerationResults ContainerName=\"")
                .append(Soap.escape(ex.baseUrl + "blob/" + container)).append("\"><Prefix>").append(Soap.escape(prefix)).append("</Prefix><Blobs>");
        for (String name : names) {
            byte[] content = name.startsWith(prefix) ? content(container, name) : null;
            if (content == null) {
                continue;
            }
            xml.append("<Blob><Name>").append(Soap.escape(name)).append("</Name><Properties>")
                    .append("<Last-Modified>").append(httpDate(lastModified(container, name))).append("</Last-Modified>")
                    .append("<Etag>").append(etag(content)).append("</Etag>")
                    .append("<Content-Length>").append(content.length).append("</Content-Length>")
                    .append("<Content-Type>").append(Soap.escape(Sync.contentType(name))).append("</Content-Type>")
                    .append("<Content-MD5>").append(Sync.md5(content)).append("</Content-MD5>")
                    .append("<BlobType>BlockBlob</BlobType><LeaseStatus>unlocked</LeaseStatus><LeaseState>available</LeaseState>")
                    .append("</Properties></Blob>");
        }
        xml.append("</Blobs><NextMarker /></EnumerationResults>");
        ex.send(200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void collect(File root, File dir, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(root, file, names);
            } else {
                names.add(root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
            }
        }
    }

    private static void error(Exchange ex, int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + code + "</Code><Message>" + Soap.escape(message) + "</Message></Error>";
        ex.setHeader("x-ms-error-code", code);
        ex.send(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String etag(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder("\"0x");
            byte[] digest = MessageDigest.getInstance("MD5").digest(content);
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02X", digest[i]));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
