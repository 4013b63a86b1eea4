package app.core;

/**
 * Calls of a bound Play service (an AIDL interface) that return a bundle of results for three
 * string arguments.
 */
public interface ServiceApi {
    Object fetchData(String first, String second, String third);

    Object fetchOther(String first, String second, String third);
}
