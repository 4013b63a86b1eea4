/*
 * Value holder for one at-a-glance style identifier. Two instances are equal when their
 * identifiers match.
 */
package app.core;

public final class ThemeAtAGlanceConfiguration {
	public final String atAGlanceStyleUuid;

	public ThemeAtAGlanceConfiguration(String atAGlanceStyleUuid) {
		this.atAGlanceStyleUuid = atAGlanceStyleUuid;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ThemeAtAGlanceConfiguration)) {
			return false;
		}
		ThemeAtAGlanceConfiguration otherConfig = (ThemeAtAGlanceConfiguration) other;
		if (!ObjectsUtil.areEqual(this.atAGlanceStyleUuid, otherConfig.atAGlanceStyleUuid)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// hashCode dereferences the identifier directly, so it needs a non-null value, even though
		// equals accepts null.
		int result = this.atAGlanceStyleUuid.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return TextUtil.concat("ThemeAtAGlanceConfiguration(atAGlanceStyleUuid=", this.atAGlanceStyleUuid, ")");
	}
}
