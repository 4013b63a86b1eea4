/*
 * A BaseFuture subclass whose only behaviour is handing its SourceFuture parent upward.
 */
package app.core;

public final class DerivedFuture extends BaseFuture {
    public DerivedFuture(SourceFuture parent) {
        super(parent);
    }
}
