/*
 * Extends JComboBox with items that carry an enabled flag: string items are added as
 * ConditionalItem wrappers, and a named item's flag can be changed in place.
 */
package zimmer.UI;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Combo box whose items are ConditionalItem entries drawn by ConditionalComboBoxRenderer. The
 * array constructor, or the first addItem(Component) call, sets the stored listener.
 */
public class ZComboBox extends JComboBox<Object> {

	private static final long serialVersionUID = 1L;
	ActionListener listener;

	public ZComboBox() {
		super();
		setRenderer(new ConditionalComboBoxRenderer());
	}

	/**
	 * Constructor used with conditional items.
	 */
	public ZComboBox(ConditionalItem[] items) {
		super();
		for (ConditionalItem item : items) {
			this.addItem(item);
		}
		setRenderer(new ConditionalComboBoxRenderer());
		listener = new ConditionalComboBoxListener(this);

		this.addActionListener(listener);
	}

	public void addItem(String itemName) {
		super.addItem(new ConditionalItem(itemName, true));
	}

	public void addItem(String itemName, boolean enabled) {
		super.addItem(new ConditionalItem(itemName, enabled));
	}

	/**
	 * Installs the renderer again on every call; only the first call registers the listener.
	 */
	public void addItem(Component component) {
		super.addItem(component);
		setRenderer(new ConditionalComboBoxRenderer());
		if (listener == null) {
			listener = new ConditionalComboBoxListener(this);
			addActionListener(listener);
		}
	}

	/**
	 * Replaces the first item whose text equals itemName with a new ConditionalItem, then selects
	 * the first enabled item, or index 0 if none is enabled. The listener is detached meanwhile so
	 * the removal, insertion and selection do not reach it.
	 */
	public void setItem(String itemName, boolean enabled) {
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			if (getItemAt(i).toString().equals(itemName)) {
				removeActionListener(listener);
				removeItemAt(i);
				insertItemAt(new ConditionalItem(itemName, enabled),
						i);
				int k = firstTrueItem();
				if (k < 0)
					k = 0;
				setSelectedIndex(k);
				addActionListener(listener);
				return;
			}
		}
	}

	public Object[] getItems() {
		int count = getItemCount();
		Object[] items = new Object[count];
		for (int i = 0; i < count; i++)
			items[i] = getItemAt(i);
		return items;
	}

	/**
	 * Assumes every item is a ConditionalItem; any other item, such as one added through
	 * addItem(Component), makes the cast throw.
	 */
	int firstTrueItem() {
		int i = 0;
		for (Object item : getItems()) {
			if (((ConditionalItem) item).isEnabled())
				return i;
			i++;
		}
		return -1;
	}
}
