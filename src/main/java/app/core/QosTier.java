package app.core;

/** Delivery quality of service of a datatransport log request; DEFAULT is the normal tier. */
public enum QosTier {
    DEFAULT
}
