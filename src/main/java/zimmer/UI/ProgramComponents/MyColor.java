package zimmer.UI.ProgramComponents;

/**
 * Colour tag of a parameter node, stored in its data model by name.
 */
public enum MyColor {
	RED, GREEN, BLUE
}
