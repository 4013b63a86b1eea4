package app.core;

/** Gives a copy of a value with one override applied under this transform's tag. */
public interface ValueTransform {
    ValueCopy withValueCopy(OverrideValue overrideValue);
}
