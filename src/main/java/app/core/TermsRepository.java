package app.core;

/** The terms of service the user accepted ({@link TermsRepositoryImpl}). */
public interface TermsRepository {
    boolean isTermsUpdatePending();

    void setTermsAccepted(boolean accepted);
}
