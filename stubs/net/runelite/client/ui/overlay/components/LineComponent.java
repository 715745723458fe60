// Stand-in for the host client: a line with a left and a right text; a null text draws as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;
import lombok.Setter;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private String left;
	private String right;
	@Setter
	@Builder.Default
	private Dimension preferredSize = new Dimension();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		String rightText = Objects.toString(right, "");
		graphics.setColor(Color.WHITE);
		graphics.drawString(Objects.toString(left, ""), 0, metrics.getAscent());
		// Unlike RuneLite, long text is not wrapped here.
		graphics.drawString(rightText, preferredSize.width - metrics.stringWidth(rightText), metrics.getAscent());
		return new Dimension(preferredSize.width, metrics.getHeight());
	}
}
