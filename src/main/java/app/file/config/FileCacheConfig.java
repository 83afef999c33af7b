package app.file.config;

/**
 * Settings of a BaseFileCache; the tree reads none of them.
 */
public class FileCacheConfig {
}
