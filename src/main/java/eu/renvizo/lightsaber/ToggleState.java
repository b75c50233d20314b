package eu.renvizo.lightsaber;

/**
 * The two states of the crystal and hilt trays.
 */
public enum ToggleState {
	Opened,
	Closed
}
