/*
 * Forwards a stored GetCredentialException to the delegate held by a DelegateHolder, treating that
 * delegate as an AutofillMethodChannel and calling its onCredentialError. The delegate is read
 * when run executes rather than when the runnable is built, so whichever delegate the holder has
 * at that moment is the one notified.
 */
package app.core;

import androidx.credentials.exceptions.GetCredentialException;

public final class CredentialErrorRunnable implements Runnable {
    /**
     * Selects the switch branch in run; both branches make the same call, so every value gives the
     * same behaviour.
     */
    public final int $r8$classId;
    public final GetCredentialException f$0;
    public final DelegateHolder f$1;

    public CredentialErrorRunnable(DelegateHolder delegateHolder, GetCredentialException getCredentialException, int i) {
        this.$r8$classId = i;
        this.f$1 = delegateHolder;
        this.f$0 = getCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        GetCredentialException getCredentialException = this.f$0;
        DelegateHolder delegateHolder = this.f$1;
        switch (i) {
            case 0:
                Delegate delegate = delegateHolder.delegate;
                if (delegate == null) {
                    delegate = null;
                }
                ((AutofillMethodChannel) delegate).onCredentialError(getCredentialException);
                return;
            default:
                Delegate delegate2 = delegateHolder.delegate;
                if (delegate2 == null) {
                    delegate2 = null;
                }
                ((AutofillMethodChannel) delegate2).onCredentialError(getCredentialException);
                return;
        }
    }
}
