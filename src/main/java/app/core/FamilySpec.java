package app.core;

/** A font family a text asks for: a list of fonts ({@link FamilyList}), the default one or one the system names. */
public abstract class FamilySpec {
}
