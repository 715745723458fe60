/*
 * Walks the player toward a fixed bank tile unless one of several checks says no walk is needed.
 * run() stops early when helper.isPlayerInRoom() is true, when the inventory already matches the
 * helper's setup, when the nearest tile object with id numbers[2] lies within numbers[3] tiles, or
 * when Movement.shouldWalk() is false. Otherwise it returns the result of walking to bankPoint.
 * All constants live in the static numbers table, which the static block fills before it builds
 * the two points.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Walking to bank", priority = 10, blocking = true)
public class WalkToBankTask extends Task {

    /**
     * Built from numbers[6], numbers[7] and plane numbers[0], giving (1247, 3739, 0); run() walks
     * only to this tile.
     */
    public static final WorldPoint bankPoint;
    /**
     * Built from numbers[8], numbers[9] and plane numbers[0], giving (1302, 3762, 0).
     */
    public static final WorldPoint shamansPoint;
    static
    {
        // initNumbers must run first because both points index the table. The later declaration of
        // numbers has no initializer, so it does not overwrite the filled array.
        WalkToBankTask.initNumbers();
        bankPoint = new WorldPoint(WalkToBankTask.numbers[6], WalkToBankTask.numbers[7], WalkToBankTask.numbers[0]);
        shamansPoint = new WorldPoint(WalkToBankTask.numbers[8], WalkToBankTask.numbers[9], WalkToBankTask.numbers[0]);
    }
    // Picks the walk target from the player's current region
    private boolean walkByRegion()
    {
        final int regionId = Players.getLocal().getWorldLocation().getRegionID();
        if(WalkToBankTask.notEqual(regionId,WalkToBankTask.numbers[4]) && !WalkToBankTask.isEqual(regionId,WalkToBankTask.numbers[5])) Movement.walkTo(WalkToBankTask.bankPoint);
        else Movement.walkTo(WalkToBankTask.shamansPoint);
        return WalkToBankTask.numbers[0] != 0;
    }
    private final ShamanHelper helper;
    private final SquireShamanConfig squireShamanConfig;
    /**
     * Constant table filled by initNumbers; index 0 holds 0, so numbers[0] != 0 yields false.
     */
    private static int[] numbers;

    @Inject
    public WalkToBankTask(final ShamanHelper helper, final SquireShamanConfig squireShamanConfig) {
        this.helper = helper;
        this.squireShamanConfig = squireShamanConfig;
    }

    @Override
    public boolean run() {
        // Each early exit returns numbers[0] != 0, which is false because numbers[0] is 0.
        if (this.helper.isPlayerInRoom()) return WalkToBankTask.numbers[0] != 0;
        if (this.helper.buildInventorySetup().matchesInventory()) return WalkToBankTask.numbers[0] != 0;
        final TileObject nearestTileObject = TileObjects.getNearest(WalkToBankTask.numbers[2]);
        // Stops when that object exists and is at most numbers[3] (10) tiles away: at distance 10
        // it stops, at 11 it walks on. The null check comes first, so distanceTo is never called
        // on a missing object.
        if(WalkToBankTask.isNotNull(nearestTileObject) && WalkToBankTask.isAtMost(nearestTileObject.distanceTo(Players.getLocal()), WalkToBankTask.numbers[3])) return WalkToBankTask.numbers[0] != 0;
        if(!Movement.shouldWalk()) return WalkToBankTask.numbers[0] != 0;
        // Returns whatever Movement.walkTo reports for the bank tile.
        return Movement.walkTo(WalkToBankTask.bankPoint);
    }
    private static boolean notEqual(final int left, final int right) {
        return left != right;
    }
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }
    private static boolean isAtMost(final int left, final int right) {
        return left <= right;
    }
    private static void initNumbers()
    {
        WalkToBankTask.numbers = new int[10];
        WalkToBankTask.numbers[0] = 0;
        WalkToBankTask.numbers[1] = 1;
        WalkToBankTask.numbers[2] = 26711;
        WalkToBankTask.numbers[3] = 10;
        WalkToBankTask.numbers[4] = 10290;
        WalkToBankTask.numbers[5] = 10546;
        WalkToBankTask.numbers[6] = 1247;
        WalkToBankTask.numbers[7] = 3739;
        WalkToBankTask.numbers[8] = 1302;
        WalkToBankTask.numbers[9] = 3762;
    }
}
