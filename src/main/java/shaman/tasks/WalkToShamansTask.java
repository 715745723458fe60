/*
 * Moves the player to the helper's room, restoring run energy on the way and hopping worlds when
 * another player is in that room. run() first returns when the player is already in the room.
 * Next, it interacts with the first inventory item whose name starts with strings[1] if run energy
 * is low and no stamina boost is active. It then requires the inventory to match the helper's
 * setup, hops if the room holds someone else, and finally walks to room.location() when
 * Movement.shouldWalk() allows. The static block fills numbers before strings, and that order must
 * hold because decode reads numbers.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.World;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Walking to shamans", priority = 10, blocking = true)
public class WalkToShamansTask extends Task {
    private final ShamanHelper helper;
    private final SquireShamansPlugin squireShamansPlugin;
    /**
     * Constants: 0, then 20 as the run energy limit, 1, -1 as the "no stored world" value, and 2
     * as the size of strings.
     */
    private static int[] numbers;
    /**
     * Two decoded texts: index 1 is the item-name prefix and index 0 is the action passed to
     * interact.
     */
    private static String[] strings;

    @Inject
    public WalkToShamansTask(final ShamanHelper helper, final SquireShamansPlugin squireShamansPlugin) {
        this.helper = helper;
        this.squireShamansPlugin = squireShamansPlugin;
    }

    @Override
    public boolean run() {
        if (this.helper.isPlayerInRoom()) return WalkToShamansTask.numbers[0] != 0;
        final Item first = Inventory.getFirst(item -> item.getName().startsWith(WalkToShamansTask.strings[WalkToShamansTask.numbers[2]]));
        // Uses the item only if one is found, no stamina boost is active and run energy is at most
        // numbers[1]; energy 20 qualifies, 21 does not.
        if(WalkToShamansTask.isNotNull(first) && !Movement.isStaminaBoosted() && WalkToShamansTask.isAtMost(Movement.getRunEnergy(), WalkToShamansTask.numbers[1])) {
            first.interact(WalkToShamansTask.strings[WalkToShamansTask.numbers[0]]);
            // Returns true after the interaction and leaves the remaining checks for a later run.
            return WalkToShamansTask.numbers[2] != 0;
        }
        // Returns false while the inventory does not match the helper's setup, so no hop or walk
        // starts without it.
        if(!this.helper.buildInventorySetup().matchesInventory()) return WalkToShamansTask.numbers[0] != 0;
        final Room room = this.helper.room();
        // Looks for a nearby player who is in the room's player list and is not the local player.
        // The local player is excluded by reference, so its own presence in the list never
        // triggers a hop.
        if(WalkToShamansTask.isNotNull(Players.getNearest(otherPlayer-> room.players().contains(otherPlayer) && WalkToShamansTask.notSame(otherPlayer,Players.getLocal())))) {
            this.hopToWorld();
            return WalkToShamansTask.numbers[0] != 0;
        }
        if(Movement.shouldWalk()) {
            // Walks only when Movement.shouldWalk() allows; both this branch and the fall-through
            // return true.
            Movement.walkTo(room.location());
            return WalkToShamansTask.numbers[2] != 0;
        }
        return WalkToShamansTask.numbers[2] != 0;
    }
    private static boolean isAtMost(final int left, final int right) {
        return left <= right;
    }
    private static boolean notSame(final Object left, final Object right) {
        return left != right;
    }
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    private static void initStrings()
    {
        // The array length comes from numbers[4], so initNumbers must already have run.
        WalkToShamansTask.strings = new String[WalkToShamansTask.numbers[4]];
        WalkToShamansTask.strings[WalkToShamansTask.numbers[0]] = decode("", "");
        WalkToShamansTask.strings[WalkToShamansTask.numbers[2]] = decode("", "");
    }
    private static boolean isLess(final int left, final int right) {
        return left < right;
    }
    private static void initNumbers()
    {
        WalkToShamansTask.numbers = new int[5];
        WalkToShamansTask.numbers[0] = 0;
        WalkToShamansTask.numbers[1] = 20;
        WalkToShamansTask.numbers[2] = 1;
        WalkToShamansTask.numbers[3] = -1;
        WalkToShamansTask.numbers[4] = 2;
    }
    // Base64-decodes the text, then XORs it with the repeating key
    private static String decode(String encoded, final String key) {
        // Turns the Base64 text into bytes and reads them back as UTF-8 before the XOR step.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = WalkToShamansTask.numbers[0];
        final char[] chars = encoded.toCharArray();
        for (int i = WalkToShamansTask.numbers[0], length = chars.length; WalkToShamansTask.isLess(i,length); ++i) {
            // keyIndex cycles through the key by modulo; with a 3-char key, the fifth char (i = 4)
            // uses key char 1.
            sb.append((char)(chars[i] ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(sb);
    }
    private static boolean notEqual(final int left, final int right) {
        return left != right;
    }
    static {
        // Order matters because initStrings and decode both read numbers.
        initNumbers();
        initStrings();
    }
    // Hops to the plugin's stored world, else to a higher members world, else to any members world
    private void hopToWorld() {
        final int worldId = this.squireShamansPlugin.getWorldId();
        // When already on the stored world, it resets the stored id to -1 and skips this hop, so
        // the next call searches for another world.
        if(Worlds.getCurrentId() == worldId) {
            this.squireShamansPlugin.setWorldId(WalkToShamansTask.numbers[3]);
            return;
        }
        // A stored id other than -1 selects that world. Otherwise it takes the first normal
        // members world whose id is above the current one; numbers[0] == 0 is true, so both flags
        // must be true.
        World world = WalkToShamansTask.notEqual(worldId, WalkToShamansTask.numbers[3]) ? Worlds.getFirst(worldId) : Worlds.getFirst(candidate-> candidate.isNormal() == (WalkToShamansTask.numbers[0] == 0) && candidate.isMembers() == (WalkToShamansTask.numbers[0] == 0) && candidate.getId() > Worlds.getCurrentId());
        // When the first lookup returns null, for example when no normal members world has a
        // higher id, it falls back to the first normal members world of any id and gives up if
        // there is none.
        if (world == null) {
            world = Worlds.getFirst(candidate-> candidate.isNormal() == (WalkToShamansTask.numbers[0] == 0) && candidate.isMembers() == (WalkToShamansTask.numbers[0] == 0));
            if (world == null) return;
        }
        Worlds.hopTo(world);
    }
}
