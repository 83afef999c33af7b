/*
 * Concrete cache over a directory and a snapshots directory, handing both and the config to
 * BaseFileCache unchanged.
 */
package app.file;

import java.io.File;

import app.file.config.FileCacheConfig;

public final class FileBackedCache extends BaseFileCache {

    public FileBackedCache(File dir, File snapshotsDir,
                           FileCacheConfig config) {
        super(dir, snapshotsDir, config);
    }

}
