package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import java.util.List;

import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Pray Flicking", priority = 2147483647)
@SuppressWarnings("Duplicates")
public class PrayFlickTask extends Task {
	private static final Logger log = LoggerFactory.getLogger(PrayFlickTask.class);

	private final ShamanHelper helper;
	private final SquireShamanConfig config;

	@Inject
	public PrayFlickTask(ShamanHelper helper, SquireShamanConfig config) {
		this.helper = helper;
		this.config = config;
	}

	// Clicks the widget of each prayer that is enabled, or of every prayer when forced;
	// returns whether a disabled prayer was left alone.
	private boolean togglePrayers(List<Prayer> prayers, boolean force) {
		boolean anyDisabled = false;
		for (Prayer prayer : prayers) {
			if (no(Prayers.isEnabled(prayer)) && no(force)) {
				if (no(Prayers.isEnabled(prayer))) {
					anyDisabled = true;
				}
			} else {
				Widget widget = Widgets.get(prayer.getWidgetInfo());
				if (isNull(widget)) {
					continue;
				}
				WidgetPackets.widgetFirstOption(widget);
			}
		}
		return anyDisabled;
	}

	@Override
	public boolean run() {
		Player local = Players.getLocal();
		if (no(config.room().getArea().contains(local))) return disableQuickPrayer();
		Widget quickPray = Widgets.get(WidgetInfo.MINIMAP_QUICK_PRAYER_ORB);
		if (Prayers.isQuickPrayerEnabled() && config.prayFlick()) {
			// Clicking the orb twice flicks the quick prayers.
			WidgetPackets.widgetFirstOption(quickPray);
			WidgetPackets.widgetFirstOption(quickPray);
		} else if (no(Prayers.isQuickPrayerEnabled())) {
			WidgetPackets.widgetFirstOption(quickPray);
		}
		return true;
	}

	private boolean disableQuickPrayer() {
		if (Prayers.isQuickPrayerEnabled()) {
			Prayers.toggleQuickPrayer(false);
			return true;
		}
		return false;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean no(boolean boolExpr) {
		return !boolExpr;
	}

}
