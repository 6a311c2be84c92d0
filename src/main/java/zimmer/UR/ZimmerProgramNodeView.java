/*
 * Lays out the Zimmer program node panel as a vertical stack: a header sized from the Style, a
 * fixed spacer, the command panel, then a bottom pane holding the manual gripper panel. The style
 * comes from the constructor, while the panels are created in buildUI.
 */
package zimmer.UR;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.ProgramComponents.CommandPanel;
import zimmer.UI.ProgramComponents.Header;
import zimmer.UI.ProgramComponents.ManualGripperPanel;

public class ZimmerProgramNodeView implements SwingProgramNodeView<ZimmerProgramNodeContribution> {

	private final Style style;

	public ContributionProvider<ZimmerProgramNodeContribution> provider;

	private Header head;
	public CommandPanel command;
	public ManualGripperPanel manual;

	public ZimmerProgramNodeView(Style style) {
		this.style = style;
	}

	@Override
	public void buildUI(JPanel panel, final ContributionProvider<ZimmerProgramNodeContribution> provider) {

		this.provider = provider;

		// Y_AXIS BoxLayout stacks children top to bottom in add order and respects each child's
		// maximum size.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		head = new Header(style);
		command = new CommandPanel(style);
		manual = new ManualGripperPanel();

		JPanel headPanel = head.getHeader();
		Dimension headPanelPrefDimension = style.getProgramNodeHeadPanelPrefferedDimension();
		headPanel.setBounds(0, 0,(int) headPanelPrefDimension.getWidth(), (int) headPanelPrefDimension.getHeight());
		headPanel.setPreferredSize(headPanelPrefDimension);
		// Width is capped at 800 while the height stays the style's preferred height, so the box
		// layout cannot stretch the header taller.
		headPanel.setMaximumSize(new Dimension(800, (int) headPanelPrefDimension.getHeight()));

		JPanel commandPanel = command.getCommandPanel();

		JPanel manualPanel = manual.getManualGripperPanel();
		manualPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);


		JPanel bottomPane = new JPanel();
		GridBagLayout gridBagLayout_main = new GridBagLayout();
		// The middle column has weight 1.0 and the side columns 0.0, so extra width goes to the
		// middle, between two columns at least 5 pixels wide.
		gridBagLayout_main.columnWidths = new int[]{5, 20, 5};
		gridBagLayout_main.rowHeights = new int[]{0, 0};
		gridBagLayout_main.columnWeights = new double[]{0.0, 1.0, 0.0};
		// Only row 0 has a nonzero weight, so any extra height goes to this empty row, which sits
		// above the manual panel in row 1.
		gridBagLayout_main.rowWeights = new double[]{Double.MIN_VALUE, 0.0};
		bottomPane.setLayout(gridBagLayout_main);
		
		GridBagConstraints gbc_main = new GridBagConstraints();
		// Cell (1,1) is the middle column of the second row; WEST keeps the panel against that
		// cell's left edge.
		gbc_main.gridx = 1;
		gbc_main.gridy = 1;
		gbc_main.anchor = GridBagConstraints.WEST;
		bottomPane.add(manualPanel, gbc_main);



		panel.add(headPanel);

		panel.add(Box.createRigidArea(new Dimension(0, Sizes.verticalSpacer)));

		panel.add(commandPanel);

		panel.add(bottomPane);

		manualPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);

	}

}
