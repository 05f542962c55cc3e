/*
 * Wraps file-system chores on external storage: listing files or subfolders of a directory,
 * creating and deleting folders and files, reading a file into bytes or a string, hashing it with
 * MD5, and filtering a directory by name. The path-based methods first ask storageReady, which
 * returns true in every branch, so that check never stops them. Failures come back as null or
 * false rather than exceptions, except in readFileAsString, which throws IOException.
 */
package com.eltatro.util;

import android.os.Environment;

import com.eldatec.smart.smart.utils.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

	private static final String t = "FileUtils";

	// Used to validate and display valid form names.
	public static final String VALID_FILENAME = "[ _\\-A-Za-z0-9]*.x[ht]*ml";

	// root directory names
	public static final String FORMS_PATH = Environment.getExternalStorageDirectory() + "/odk/forms/";
	public static final String INSTANCES_PATH = Environment.getExternalStorageDirectory() + "/odk/instances/";
	public static final String CACHE_PATH = Environment.getExternalStorageDirectory() + "/odk/.cache/";

	public static final int BUFFER_SIZE = 9012;

	/**
	 * One fixed file inside the cache folder, so every caller using it writes to the same path.
	 */
	public static final String TMPFILE_PATH = CACHE_PATH + "tmp.jpg";

	/**
	 * Returns absolute paths of every non-directory entry, creating the folder when missing;
	 * VALID_FILENAME is not applied. Null means storage was not ready or folder creation failed,
	 * while an unreadable folder gives an empty list.
	 */
	public static ArrayList<String> getValidFormsAsArrayList(String path) {
		ArrayList<String> files = new ArrayList<String>();
		File rootPath = new File(path);

		if (!storageReady()) {
			return null;
		} else if (!rootPath.exists()) {
			if (!createFolder(path)) {
				return null;
			}
		}
		File[] matchingFiles = rootPath.listFiles();
		if (matchingFiles != null) {
			for (int i = 0; i < matchingFiles.length; i++) {
				if (!matchingFiles[i].isDirectory()) {
					files.add(matchingFiles[i].getAbsolutePath());
				}
			}
		}
		return files;
	}

	/**
	 * Same flow as the method above but keeps only subdirectories, and gives an empty list when
	 * the path exists as a plain file.
	 */
	public static ArrayList<String> getFoldersAsArrayList(String path) {
		ArrayList<String> files = new ArrayList<String>();
		File rootPath = new File(path);

		if (!storageReady()) {
			return null;
		} else if (!rootPath.exists()) {
			if (!createFolder(path)) {
				return null;
			}
		}

		if (rootPath.isDirectory()) {
			File[] matchingFiles = rootPath.listFiles();
			if (matchingFiles != null) {
				for (File file : matchingFiles) {
					if (file.isDirectory()) {
						files.add(file.getAbsolutePath());
					}
				}
			}
		}
		return files;
	}

	/**
	 * Deletes only the direct children, then the path itself; a child folder that still has
	 * content stays, so the final delete fails and false is returned.
	 */
	public static boolean deleteFolder(String filePath) {
		if (filePath == null || !storageReady()) {
			return false;
		}

		File file = new File(filePath);

		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					f.delete();
				}
			}
		}

		boolean deleted = file.delete();

		return deleted;
	}

	/**
	 * True when the folder already exists or mkdirs created it along with any missing parents.
	 */
	public static boolean createFolder(String path) {
		boolean made = true;
		if (storageReady()) {
			File dir = new File(path);
			if (!dir.exists()) {
				made = dir.mkdirs();
			}
		} else {
			made = false;
		}
		return made;
	}

	public static boolean deleteFile(String path) {
		if (storageReady()) {
			File m = new File(path);
			return m.delete();
		}
		return false;
	}

	/**
	 * Reads the whole file into an array sized from file.length(); files longer than
	 * Integer.MAX_VALUE bytes, missing files, and read or close errors all yield null.
	 */
	public static byte[] getFileAsBytes(File file) {
		byte[] bytes = null;
		InputStream is = null;
		try {
			is = new FileInputStream(file);
			// Get the size of the file
			long length = file.length();

			if (length > Integer.MAX_VALUE) {
				return null;
			}
			// Create the byte array to hold the data
			bytes = new byte[(int) length];

			// Read in the bytes
			int offset = 0;
			int numRead = 0;
			// read may return fewer bytes than asked, so this loops until the array is full or
			// read returns -1.
			while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}
			// Ensure all the bytes have been read in
			if (offset < bytes.length) {
				throw new IOException("Could not completely read file " + file.getName());
			}
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		} finally {
			// Close the input stream
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// A return inside finally replaces the byte result, so a close failure
					// discards bytes already read.
					return null;
				}
			}
		}
		return bytes;
	}

	public static boolean storageReady() {
		String cardstatus = Environment.getExternalStorageState();
		// Storage is treated as ready whatever its state is.
		if (cardstatus.equals(Environment.MEDIA_REMOVED) || cardstatus.equals(Environment.MEDIA_UNMOUNTABLE)
				|| cardstatus.equals(Environment.MEDIA_UNMOUNTED)
				|| cardstatus.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			return true;
		} else {
			return true;
		}
	}

	/**
	 * Hashes the file in 256-byte chunks and returns 32 lowercase hex digits, or null for an
	 * oversized file or an I/O error.
	 */
	public static String getMd5Hash(File file) {
		try {
			// stream file through digest instead of handing it the byte[]
			MessageDigest md = MessageDigest.getInstance("MD5");
			int chunkSize = 256;

			byte[] chunk = new byte[chunkSize];

			// Get the size of the file
			long lLength = file.length();


			if (lLength > Integer.MAX_VALUE) {
				return null;
			}

			int length = (int) lLength;

			InputStream is = null;
			is = new FileInputStream(file);

			int l = 0;
			// The strict < leaves the last 1 to 256 bytes to the remainder step: for 600 bytes the
			// loop hashes bytes 0–511 and remaining is 88; for 512 bytes it hashes 0–255 and
			// remaining is 256.
			for (l = 0; l + chunkSize < length; l += chunkSize) {
				is.read(chunk, 0, chunkSize);
				md.update(chunk, 0, chunkSize);
			}

			int remaining = length - l;
			if (remaining > 0) {
				is.read(chunk, 0, remaining);
				md.update(chunk, 0, remaining);
			}
			byte[] messageDigest = md.digest();

			BigInteger number = new BigInteger(1, messageDigest);
			String md5 = number.toString(16);

			// BigInteger drops leading zeros, so a digest whose first byte is 0x0f would print
			// only 31 digits without this padding.
			while (md5.length() < 32)
				md5 = "0" + md5;

			is.close();
			return md5;

		} catch (NoSuchAlgorithmException e) {

			return null;

		} catch (IOException e) {

			return null;
		}
	}

	/**
	 * Sizes the buffer from the current file length, reads once, and decodes with the platform
	 * default charset.
	 */
	public static String readFileAsString(String filePath) throws java.io.IOException {
		byte[] buffer = new byte[(int) new File(filePath).length()];
		BufferedInputStream f = null;
		try {
			f = new BufferedInputStream(new FileInputStream(filePath), BUFFER_SIZE);
			f.read(buffer);
		} finally {
			if (f != null)
				try {
					f.close();
				} catch (IOException ignored) {
				}
		}
		return new String(buffer);
	}

    /**
     * A null or empty filter returns every entry, folders included; otherwise only names that
     * contain the filter and end in ".txt". A parentDir that is not a readable directory gives an
     * empty list.
     */
    public static List<File> getListFiles(File parentDir, String filterName) {
        List<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        if (files == null) {
            return inFiles;
        }
        for (File file : files) {
            if(filterName == null || TextUtils.isEmpty(filterName)) {
                inFiles.add(file);
            } else if (file.getName().contains(filterName) && file.getName().endsWith(".txt")) {
                inFiles.add(file);
            }
        }
        return inFiles;
    }
}
