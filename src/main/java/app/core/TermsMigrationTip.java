package app.core;

/**
 * The tip that tells of new terms of service; dismissing it (ActionDispatcher3 0) closes the terms
 * dialog and keeps the user's earlier acceptance for the new terms.
 */
public final class TermsMigrationTip {
    public final DialogHolder dialogHolder;
    public final TermsRepository termsRepository;

    public TermsMigrationTip(DialogHolder dialogHolder, TermsRepository termsRepository) {
        this.dialogHolder = dialogHolder;
        this.termsRepository = termsRepository;
    }
}
