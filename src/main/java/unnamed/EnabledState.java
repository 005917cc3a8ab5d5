/*
 * Maps each enabled state to its fixed text label.
 */
package unnamed;

public enum EnabledState {
	DEFAULT("enabled"),
	DISABLED("disabled");

	private String label;

	private EnabledState(final String label) {
		this.label = label;
	}

}
