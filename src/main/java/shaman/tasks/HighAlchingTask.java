package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDescriptor(name = "High alching", priority = 5, blocking = true)
public class HighAlchingTask extends Task {
    private final ShamanHelper helper;
    private final SquireShamanConfig config;

    @Override
    public boolean run() {
        if (config.alch())
        {
            Item alchItem = Inventory.getFirst(item -> ShamanLoot.alchItems.contains(item.getName()));
            if (isNull(alchItem))
            {
                return false;
            }

            SpellBook.Standard toCast = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
            if (!toCast.canCast())
            {
                return false;
            }

            Magic.cast(toCast);
            alchItem.interact(0, MenuAction.WIDGET_TARGET_ON_WIDGET.getId(), alchItem.getSlot(), WidgetInfo.INVENTORY.getId());

            return true;
        }

        return false;
    }

    @Inject
    public HighAlchingTask(ShamanHelper helper, SquireShamanConfig config) {
        this.helper = helper;
        this.config = config;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
