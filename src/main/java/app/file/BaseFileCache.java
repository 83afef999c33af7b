/*
 * Stores the entries directory, the snapshots directory and the config for subclasses, which read
 * them through the protected final fields; this class itself touches no files.
 */
package app.file;

import java.io.File;

import app.file.config.FileCacheConfig;

/**
 * A cache kept in files: entries live in dir, saved snapshots of it in snapshotsDir.
 */
public class BaseFileCache {

    protected final File dir;
    protected final File snapshotsDir;
    protected final FileCacheConfig config;

    public BaseFileCache(File dir, File snapshotsDir, FileCacheConfig config) {
        this.dir = dir;
        this.snapshotsDir = snapshotsDir;
        this.config = config;
    }
}
