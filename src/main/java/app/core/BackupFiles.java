package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The directories whose files go into a backup: the data directory ({@link #dataDir}) and the one
 * holding the no-backup directory ({@link #noBackupDir}).
 */
public final class BackupFiles {
    public static final BackupFilesCompanion Companion = new BackupFilesCompanion();
    /** The delegated properties dataDir and noBackupDir, as Kotlin names them. */
    public static final KProperty[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(BackupFiles.class, "dataDir", "getDataDir()Lapp/core/FontDirectoryManager;", 0)),
        Reflection.property1(new PropertyReference1Impl(BackupFiles.class, "noBackupDir", "getNoBackupDir()Lapp/core/FontDirectoryManager;", 0)),
    };

    public final FontDirectoryManager dataDir;
    /** Holds a {@link FontDirectoryManager}. */
    public final LazyRef noBackupDir;

    public BackupFiles(FontDirectoryManager dataDir, FontDirectoryManager noBackupDir) {
        this.dataDir = dataDir;
        this.noBackupDir = new LazyRef(noBackupDir);
    }
}
