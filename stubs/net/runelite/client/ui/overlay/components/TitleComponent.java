// Stand-in for the host client: a centred title in its colour; a null text draws as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;
import lombok.Setter;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private String text;
	/**
	 * Null unless set; RuneLite defaults it to white.
	 */
	private Color color;
	@Setter
	@Builder.Default
	private Dimension preferredSize = new Dimension();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		String title = Objects.toString(text, "");
		graphics.setColor(color);
		graphics.drawString(title, (preferredSize.width - metrics.stringWidth(title)) / 2, metrics.getAscent());
		return new Dimension(preferredSize.width, metrics.getHeight());
	}
}
