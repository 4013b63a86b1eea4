package app.core;

/**
 * A change of the terms the user is asked to accept: the day it takes effect (epoch day; a date
 * string, when given and readable, takes its place) and the pages of the new privacy policy and
 * terms of service.
 */
public final class TermsUpdate {
    public final long effectiveEpochDay;
    public final String effectiveDate;
    public final String privacyPolicyUrl;
    public final String termsOfServiceUrl;

    public TermsUpdate(long effectiveEpochDay, String effectiveDate, String privacyPolicyUrl, String termsOfServiceUrl) {
        this.effectiveEpochDay = effectiveEpochDay;
        this.effectiveDate = effectiveDate;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.termsOfServiceUrl = termsOfServiceUrl;
    }
}
