/*
 * Packs every file of the app's databases directory into one zip in the cache directory, posts it
 * as a multipart form field named file, and removes the local archive afterwards. The whole call
 * is synchronous and blocking, so it must run off the main thread. On the main thread the network
 * call throws a RuntimeException, which ends in false.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a copy of the app's databases to the web service for support (settings, synchronization
 * screen): the database files are zipped under the given name and posted to the service's
 * uploadDB address.
 */
public class UploadDBRepository {

    public final Application application;

    public UploadDBRepository(Application application) {
        this.application = application;
    }

    /**
     * Returns whether the service accepted the archive; any failure gives false.
     */
    public final boolean upload(String fileName) {
        // Only the local file name swaps ':' for '-', so "db 10:30" becomes "db 10-30"; the
        // uploaded part keeps the name as given.
        File archive = new File(application.getCacheDir(), fileName.replace(':', '-'));
        try {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
                // listFiles gives null when the directory is missing, and an empty but valid
                // archive is still sent.
                File[] databases = new File(application.getApplicationInfo().dataDir, "databases").listFiles();
                if (databases != null) {
                    byte[] buffer = new byte[8192];
                    for (File database : databases) {
                        // Entries take the bare file name, so the archive is flat.
                        zip.putNextEntry(new ZipEntry(database.getName()));
                        try (InputStream in = new FileInputStream(database)) {
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                zip.write(buffer, 0, read);
                            }
                        }
                        zip.closeEntry();
                    }
                }
            }
            // The zip stream is closed by this point, so the file on disk is complete before it is
            // read as the request body.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, RequestBody.create(archive, MediaType.parse("application/zip")))
                    .build();
            // The system property fenlevia.server.address, when set, overrides the address
            // resource; /uploadDB is appended to either.
            Request request = new Request.Builder()
                    .url(System.getProperty("fenlevia.server.address", application.getString(R.string.fenlevia_server_address)) + "/uploadDB")
                    .post(body)
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            // Runs after the response is closed, on success and failure alike, so no archive is
            // left in the cache.
            archive.delete();
        }
    }
}
