package app.core;

/**
 * The user's access to the launcher as the launcher's backend reports it; the access-denied
 * screen asks it to sync again (see {@link AccessRepositoryImpl}).
 */
public interface AccessRepository {
}
