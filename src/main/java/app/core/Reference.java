package app.core;

/**
 * The Pro purchase service as callers receive it from the dependency graph;
 * {@link ProPurchaseService} is the implementation.
 */
public class Reference {
}
