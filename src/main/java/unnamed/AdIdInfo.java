package unnamed;

/**
 * Info about an Advertising Id.
 */
public final class AdIdInfo {
	/**
	 * The advertising identifier.
	 */
	private final String identifier;

	/**
	 * Whether the user opted out.
	 */
	private final boolean optOut;

	/**
	 * Package-private constructor. Both values are fixed once the object is created.
	 */
	AdIdInfo(final String identifier, final boolean optOut) {
		this.identifier = identifier;
		this.optOut = optOut;
	}

	/**
	 * Get the id.
	 */
	public final String getIdentifier() {
		return identifier;
	}

	/**
	 * Has the user opted out?
	 */
	public final boolean isOptOut() {
		return optOut;
	}
}
