package zimmer.UI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refuses the selection of a disabled ConditionalItem: the box goes back to the item selected
 * before, or to the first enabled item when there was none.
 */
public class ConditionalComboBoxListener implements ActionListener {

	private final ZComboBox comboBox;
	private Object currentItem;

	public ConditionalComboBoxListener(ZComboBox comboBox) {
		this.comboBox = comboBox;
		this.currentItem = comboBox.getSelectedItem();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object selectedItem = comboBox.getSelectedItem();
		if (selectedItem instanceof ConditionalItem && !((ConditionalItem) selectedItem).isEnabled()) {
			if (currentItem != null) {
				comboBox.setSelectedItem(currentItem);
			} else {
				comboBox.setSelectedIndex(comboBox.firstTrueItem());
			}
		} else {
			currentItem = selectedItem;
		}
	}
}
