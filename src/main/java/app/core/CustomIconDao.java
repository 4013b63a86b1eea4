package app.core;

/** The DAO of the CustomIcon table (the icons the user picked for items), as callers type it. */
public interface CustomIconDao {
}
