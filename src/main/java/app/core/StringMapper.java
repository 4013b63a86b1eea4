package app.core;

/** Maps a string to another string, or null when it has none. */
public interface StringMapper {
    String callNamed(String str);
}
