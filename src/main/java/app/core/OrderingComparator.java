/*
 * Orders many kinds of objects using one Comparator class, where the kind field picks which rule
 * compare applies to its two arguments. Kinds 0 to 4 are shared as static instances: focus
 * modifiers by where their ancestor chains diverge, bounds in two corner orders, modifiers by
 * depth, and keyed bounds by top then right. Other kinds are built through the int constructor,
 * and the PlaybackUtils constructor fixes the kind to 29. Every branch casts both arguments to the
 * type it expects, so a comparator must only be given objects of its own kind.
 */
package app.core;

import android.media.session.MediaController;
import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

public final class OrderingComparator implements Comparator {
    public static final OrderingComparator CHILD_BOUNDS_ORDER;
    public static final OrderingComparator FOCUS_ORDER;
    public static final OrderingComparator REVERSE_BOUNDS_ORDER;
    public static final OrderingComparator HASH_ORDER;
    public static final OrderingComparator BOUNDS_ORDER;

    /**
     * Selects the branch in compare; any value without its own case, including 29, falls to the
     * default branch, which casts the arguments to MediaController.
     */
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is not read; this constructor only exists to produce the playback-state
     * ordering of the default branch.
     */
    public OrderingComparator(PlaybackUtils utils) {
        this.kind = 29;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                FocusEntity a = (FocusEntity) first;
                FocusEntity b = (FocusEntity) second;
                // Eligible entities sort before ineligible ones, and two ineligible entities
                // compare equal without looking at their modifiers.
                if (!CacheFactory.isEligible(a) || !CacheFactory.isEligible(b)) {
                    if (CacheFactory.isEligible(a)) {
                        return -1;
                    }
                    return CacheFactory.isEligible(b) ? 1 : 0;
                }
                FocusModifier m1 = FocusLookup.modifierOf(a);
                FocusModifier m2 = FocusLookup.modifierOf(b);
                if (ReferenceUtils.areEqual(m1, m2)) {
                    return 0;
                }
                // Ancestor chains are built root first, so the first differing index is where they diverge.
                Object[] chainL = new FocusModifier[16];
                int countL = 0;
                // Each modifier found walking up the parents is inserted at index 0, shifting the
                // earlier ones right, so the finished array runs from the root down to m1.
                for (FocusModifier m = m1; m != null; m = m.getParent()) {
                    ++countL;
                    if (chainL.length < countL) {
                        // Grows to at least double the old length when the count passes the
                        // capacity; the first growth goes from 16 to 32 slots.
                        Object[] grown = new Object[Math.max(countL, chainL.length * 2)];
                        System.arraycopy(chainL, 0, grown, 0, chainL.length);
                        chainL = grown;
                    }
                    if (countL - 1 != 0) {
                        System.arraycopy(chainL, 0, chainL, 1, countL - 1);
                    }
                    chainL[0] = m;
                }
                Object[] chainR = new FocusModifier[16];
                int countR = 0;
                for (FocusModifier m = m2; m != null; m = m.getParent()) {
                    ++countR;
                    if (chainR.length < countR) {
                        Object[] grown = new Object[Math.max(countR, chainR.length * 2)];
                        System.arraycopy(chainR, 0, grown, 0, chainR.length);
                        chainR = grown;
                    }
                    if (countR - 1 != 0) {
                        System.arraycopy(chainR, 0, chainR, 1, countR - 1);
                    }
                    chainR[0] = m;
                }
                // Only indices present in both chains can be compared; for chains of lengths 3 and
                // 5 the loop checks indices 0 to 2.
                int min = Math.min(countL - 1, countR - 1);
                if (min >= 0) {
                    int i = 0;
                    while (true) {
                        if (!ReferenceUtils.areEqual(chainL[i], chainR[i])) {
                            FocusModifier lm = (FocusModifier) chainL[i];
                            FocusModifier rm = (FocusModifier) chainR[i];
                            // At the first index where the chains differ, the two sibling
                            // modifiers are ordered by their place order, which decides the order
                            // of everything beneath them.
                            return ReferenceUtils.compare(lm.getPlaceOrder(), rm.getPlaceOrder());
                        }
                        if (i == min) break;
                        ++i;
                    }
                }
                // Reached when the shorter chain matches the start of the longer one, as when one
                // modifier is an ancestor of the other, or when a chain is empty so min is -1.
                Failures2.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                return 0;
            }
            case 1: {
                BoundsHolder ah = (BoundsHolder) first;
                BoundsHolder bh = (BoundsHolder) second;
                Bounds ab = ah.getBounds();
                Bounds bb = bh.getBounds();
                // Lexicographic order on the edges, each ascending: left, then top, then right,
                // then bottom, with each later edge used only on a tie.
                int c = Float.compare(ab.left, bb.left);
                if (c == 0) {
                    c = Float.compare(ab.top, bb.top);
                    if (c == 0) {
                        c = Float.compare(ab.right, bb.right);
                        if (c == 0) {
                            c = Float.compare(ab.bottom, bb.bottom);
                        }
                    }
                }
                return c;
            }
            case 2: {
                FocusModifier fa = (FocusModifier) first;
                FocusModifier fb = (FocusModifier) second;
                // Deeper modifiers come first; hash codes break depth ties so that distinct
                // modifiers of equal depth seldom compare as equal.
                int r = ReferenceUtils.compare(fb.depth, fa.depth);
                if (r == 0) {
                    r = ReferenceUtils.compare(fa.hashCode(), fb.hashCode());
                }
                return r;
            }
            case 3: {
                BoundsHolder ah = (BoundsHolder) first;
                BoundsHolder bh = (BoundsHolder) second;
                Bounds ab = ah.getBounds();
                Bounds bb = bh.getBounds();
                // Larger bottom comes first, then smaller top, then smaller right, and last larger
                // left.
                int c = Float.compare(bb.bottom, ab.bottom);
                if (c == 0) {
                    c = Float.compare(ab.top, bb.top);
                    if (c == 0) {
                        c = Float.compare(ab.right, bb.right);
                        if (c == 0) {
                            c = Float.compare(bb.left, ab.left);
                        }
                    }
                }
                return c;
            }
            case 4: {
                KeyedItem ca = (KeyedItem) first;
                KeyedItem cb = (KeyedItem) second;
                // The Bounds stored in each item's value field are ordered by top, with right
                // breaking ties.
                int c = Float.compare(((Bounds) ca.value).top, ((Bounds) cb.value).top);
                if (c == 0) {
                    c = Float.compare(((Bounds) ca.value).right, ((Bounds) cb.value).right);
                }
                return c;
            }
            case 5: {
                // The arguments are swapped, so higher rank comes first.
                return CacheFactory.compareValues(((Slot) second).rank, ((Slot) first).rank);
            }
            case 6: {
                // Same ascending size order as kind 7.
                return CacheFactory.compareValues(((SizedItem) first).size, ((SizedItem) second).size);
            }
            case 7: {
                return CacheFactory.compareValues(((SizedItem) first).size, ((SizedItem) second).size);
            }
            case 8: {
                String na = ((NamedEntry) first).info.getName();
                String nb = ((NamedEntry) second).info.getName();
                // Names that differ only in letter case compare equal.
                return String.CASE_INSENSITIVE_ORDER.compare(na, nb);
            }
            case 9: {
                // Same ascending sort key order as kind 10.
                return CacheFactory.compareValues(((SortableItem) first).sortKey, ((SortableItem) second).sortKey);
            }
            case 10: {
                return CacheFactory.compareValues(((SortableItem) first).sortKey, ((SortableItem) second).sortKey);
            }
            case 11: {
                // Arguments swapped, so keys sort in descending order; kind 20 applies the same
                // rule.
                return CacheFactory.compareValues((Delays) ((KeyedItem) second).key, (Delays) ((KeyedItem) first).key);
            }
            case 12: {
                return CacheFactory.compareValues(((Metric) first).value, ((Metric) second).value);
            }
            case 13: {
                return CacheFactory.compareValues(((Rankable) first).rank, ((Rankable) second).rank);
            }
            case 14: {
                return CacheFactory.compareValues(((IndexedItem) first).index, ((IndexedItem) second).index);
            }
            case 15: {
                String a = (String) first;
                String b = (String) second;
                int len = Math.min(a.length(), b.length());
                // The first four characters are not compared.
                for (int i = 4; i < len; ++i) {
                    char ca = a.charAt(i);
                    char cb = b.charAt(i);
                    if (ca != cb) {
                        return ReferenceUtils.compare(ca, cb) < 0 ? -1 : 1;
                    }
                }
                int lenA = a.length();
                int lenB = b.length();
                // When every compared character matches, the shorter string comes first; strings
                // of five or fewer characters are thus ordered by length alone.
                if (lenA != lenB) {
                    return lenA < lenB ? -1 : 1;
                }
                return 0;
            }
            case 16: {
                View va = (View) first;
                View vb = (View) second;
                WeakHashMap wm = ViewRegistry.viewMap;
                float za = ViewElevationUtils.getZ(va);
                float zb = ViewElevationUtils.getZ(vb);
                // Views with higher Z elevation sort first; equal Z gives 0.
                return za > zb ? -1 : za < zb ? 1 : 0;
            }
            case 17: {
                // Swapped arguments put larger weight first.
                return CacheFactory.compareValues(((SortableItem) second).weight, ((SortableItem) first).weight);
            }
            case 18: {
                FocusModifier fa = (FocusModifier) first;
                FocusModifier fb = (FocusModifier) second;
                // Ascending depth, the reverse of kind 2, with the same hash code tie-breaker.
                int r = ReferenceUtils.compare(fa.depth, fb.depth);
                if (r == 0) {
                    r = ReferenceUtils.compare(fa.hashCode(), fb.hashCode());
                }
                return r;
            }
            case 19: {
                OrderedEntry oa = (OrderedEntry) first;
                OrderedEntry ob = (OrderedEntry) second;
                // Ascending order, returned as the difference of the two order values rather than
                // just -1, 0 or 1.
                return oa.order - ob.order;
            }
            case 20: {
                return CacheFactory.compareValues((Delays) ((KeyedItem) second).key, (Delays) ((KeyedItem) first).key);
            }
            case 21: {
                // Swapped arguments put higher score first.
                return CacheFactory.compareValues(((SortableItem) second).score, ((SortableItem) first).score);
            }
            case 22: {
                String na = ((File) first).getName();
                String nb = ((File) second).getName();
                // Only the last name component is compared, so files with equal names in different
                // folders compare equal.
                return CacheFactory.compareValues(na, nb);
            }
            case 23: {
                ListEntry da = (ListEntry) first;
                ListEntry db = (ListEntry) second;
                // Entries that have a recycler view come before those without, whatever their
                // other fields hold.
                if (da.recyclerView == null != (db.recyclerView == null)) {
                    return da.recyclerView != null ? -1 : 1;
                }
                if (da.immediate == db.immediate) {
                    // Among entries with the same immediate flag, higher weight comes first, then
                    // shorter distance.
                    int r = db.weight - da.weight;
                    if (r != 0) return r;
                    r = da.distance - db.distance;
                    if (r != 0) return r;
                    return 0;
                }
                // An immediate entry sorts before a non-immediate one.
                return da.immediate ? -1 : 1;
            }
            case 24: {
                HomeScreenItem oa = (HomeScreenItem) first;
                HomeScreenItem ob = (HomeScreenItem) second;
                // Both items must implement ComparableRequirement, whose own compareWith decides;
                // otherwise an illegal argument failure is raised.
                if (oa instanceof ComparableRequirement && ob instanceof ComparableRequirement) {
                    return ((ComparableRequirement) oa).compareWith((ComparableRequirement) ob);
                }
                Failures2.throwIllegalArgument("Failed requirement.");
                return 0;
            }
            case 25: {
                LayoutBox la = (LayoutBox) first;
                LayoutBox lb = (LayoutBox) second;
                // Ascending layout position.
                return Integer.compare(la.position, lb.position);
            }
            case 26: {
                // Same ascending priority order as kind 27.
                return CacheFactory.compareValues(((PriorityItem) first).priority, ((PriorityItem) second).priority);
            }
            case 27: {
                return CacheFactory.compareValues(((PriorityItem) first).priority, ((PriorityItem) second).priority);
            }
            case 28: {
                Comparable ca = (Comparable) first;
                Comparable cb = (Comparable) second;
                // Natural order of the arguments' own compareTo.
                return ca.compareTo(cb);
            }
            default: {
                android.media.session.PlaybackState ca = ((MediaController) first).getPlaybackState();
                android.media.session.PlaybackState cb = ((MediaController) second).getPlaybackState();
                // The keys are the negated playing states, so under Boolean ordering, where false
                // comes before true, playing sessions sort ahead of the rest.
                return CacheFactory.compareValues(!PlaybackUtils.isPlaying(ca), !PlaybackUtils.isPlaying(cb));
            }
        }
    }

    static {
        // Only kinds 0 to 4 get shared instances; other kinds are made through the constructors.
        FOCUS_ORDER = new OrderingComparator(0);
        BOUNDS_ORDER = new OrderingComparator(1);
        HASH_ORDER = new OrderingComparator(2);
        REVERSE_BOUNDS_ORDER = new OrderingComparator(3);
        CHILD_BOUNDS_ORDER = new OrderingComparator(4);
    }
}
