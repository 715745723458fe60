// Stand-in for the host client: a panel that draws its children one under another inside its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PanelComponent implements LayoutableRenderableEntity
{
	private static final Color BACKGROUND = new Color(70, 61, 50, 156);

	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int lineHeight = graphics.getFontMetrics().getHeight();
		Dimension size = new Dimension(preferredSize.width, border.y + children.size() * lineHeight + border.height);
		graphics.setColor(BACKGROUND);
		graphics.fillRect(0, 0, size.width, size.height);
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			child.setPreferredSize(new Dimension(size.width - border.x - border.width, lineHeight));
			graphics.translate(border.x, y);
			child.render(graphics);
			graphics.translate(-border.x, -y);
			// Each child advances one font line, whatever it returns; the host's panel adds each
			// rendered height plus a gap.
			y += lineHeight;
		}
		return size;
	}
}
