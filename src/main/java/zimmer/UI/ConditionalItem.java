package zimmer.UI;

/**
 * Combo box entry with an enabled flag. A disabled entry is drawn greyed and cannot be selected.
 */
public class ConditionalItem {

	private final String name;
	private final boolean enabled;

	public ConditionalItem(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * The name is the text shown in the box, and ZComboBox.setItem matches entries by it.
	 */
	@Override
	public String toString() {
		return name;
	}
}
