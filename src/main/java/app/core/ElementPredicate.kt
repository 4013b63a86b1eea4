package app.core

import com.google.common.base.Predicate

/** A test of a set's elements (Guava's Predicate). */
typealias ElementPredicate = Predicate<Any?>

/** The second set of a pair of sets viewed as one. */
typealias SecondarySet = Set<*>

/** A future of any result (Guava's ListenableFuture). */
typealias TaskFuture = com.google.common.util.concurrent.ListenableFuture<*>
