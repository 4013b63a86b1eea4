/*
 * Holds a single ProfilingTrigger as a ProfilingInfo value, and equality, hashing and text all
 * come from that trigger alone.
 */
package app.core;

public final class ProfilingManagerInfo extends ProfilingInfo {
    public final ProfilingTrigger profilingTrigger;

    public ProfilingManagerInfo(ProfilingTrigger profilingTrigger) {
        this.profilingTrigger = profilingTrigger;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        // Two instances are equal when their triggers are equal.
        if (object instanceof ProfilingInfo) return profilingTrigger.equals(((ProfilingManagerInfo) object).profilingTrigger);
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 1000003 XOR the trigger's hash, so instances with equal triggers hash alike.
        int h = 1000003;
        h ^= profilingTrigger.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ProfilingManagerInfo{" +
                "profilingTrigger=" + profilingTrigger +
                "}";
    }
}
