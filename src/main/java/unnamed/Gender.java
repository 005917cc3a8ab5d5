/*
 * Maps each gender to its label; UNDEFINED has none.
 */
package unnamed;

public enum Gender {
	MALE("male"),
	FEMALE("female"),
	UNDEFINED(null);

	private String label;

	private Gender(final String label) {
		this.label = label;
	}

	/**
	 * Returns null for UNDEFINED.
	 */
	public final String getLabel() {
		return label;
	}
}
