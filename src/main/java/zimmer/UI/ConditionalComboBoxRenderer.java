/*
 * Hands all drawing to one DefaultListCellRenderer and changes only the enabled state of the
 * component it returns.
 */
package zimmer.UI;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws ConditionalItem entries, showing the disabled ones greyed.
 */
public class ConditionalComboBoxRenderer implements ListCellRenderer<Object> {

	private final DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		Component component = defaultRenderer.getListCellRendererComponent(list, value, index, isSelected,
				cellHasFocus);
		// Set for every cell, because the default renderer returns the same component each time
		// and a greyed state would carry over; null and other values stay enabled.
		component.setEnabled(!(value instanceof ConditionalItem) || ((ConditionalItem) value).isEnabled());
		return component;
	}
}
