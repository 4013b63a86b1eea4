/*
 * Value object with final fields for a log request. Its constructor stores the six fields, and
 * equals, hashCode and toString all cover them plus a quality-of-service tier that is always
 * QosTier.DEFAULT and is never stored.
 */
package app.core;

import java.util.ArrayList;

public final class LogRequest extends LogBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList list) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof LogBase) {
                LogRequest other = (LogRequest) object;
                // clientInfo and logEvents are dereferenced directly, so both must be non-null.
                // logSource and logSourceName are compared null-safely, and the QosTier term is
                // always true.
                if (requestTimeMs == other.requestTimeMs && requestUptimeMs == other.requestUptimeMs && clientInfo.equals(other.clientInfo) && (logSource == null ? other.logSource == null : logSource.equals(other.logSource)) && (logSourceName == null ? other.logSourceName == null : logSourceName.equals(other.logSourceName)) && logEvents.equals(other.logEvents) && QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long l = requestTimeMs;
        // 0xf4243 equals the 1000003 multiplier. Each long is folded to an int by XORing its high
        // and low halves, so 0x100000002 becomes 1 ^ 2 = 3.
        int i = (((int) ((l >>> 32) ^ l)) ^ 0xf4243) * 1000003;
        l = requestUptimeMs;
        i = ((((i ^ (int) ((l >>> 32) ^ l)) * 1000003) ^ clientInfo.hashCode()) * 1000003) ^ (logSource == null ? 0 : logSource.hashCode());
        int hashCode = (i * 1000003 ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003;
        hashCode ^= logEvents.hashCode();
        // QosTier.DEFAULT is hashed last, matching its place in equals and toString.
        return (hashCode * 1000003) ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs + ", clientInfo=" + clientInfo + ", logSource=" + logSource + ", logSourceName=" + logSourceName + ", logEvents=" + logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }

}
