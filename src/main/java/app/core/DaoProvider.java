package app.core;

/**
 * An item stored through a DAO: {@link #getRecord} gives the row stored for it.
 */
public interface DaoProvider {
    EntityRecord getRecord();
}
