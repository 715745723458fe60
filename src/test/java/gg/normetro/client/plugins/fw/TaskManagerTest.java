/*
 * Drives TaskManager with four Step tasks whose descriptors cover the top priority, a tie at 5
 * where one task is blocking, and the default 0. Each Step records its name in the shared ran list
 * when run, may ask to sleep, and returns its acts flag. The tests steer a tick by setting these
 * fields.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TaskManagerTest {

    /**
     * Static so the static nested task classes can append to it; it is cleared before each test
     * because it outlives the instances.
     */
    private static final List<String> ran = new ArrayList<>();

    private abstract static class Step extends Task {
        boolean acts;
        int sleepTicks;

        @Override
        public boolean run() {
            ran.add(getDescriptor().name());
            if (sleepTicks > 0)
                sleep(sleepTicks);
            return acts;
        }
    }

    @TaskDescriptor(name = "Flick", priority = Integer.MAX_VALUE)
    private static class Flick extends Step {
    }

    @TaskDescriptor(name = "First", priority = 5)
    private static class First extends Step {
    }

    @TaskDescriptor(name = "Second", priority = 5, blocking = true)
    private static class Second extends Step {
    }

    @TaskDescriptor(name = "Last")
    private static class Last extends Step {
    }

    private final Flick flick = new Flick();
    private final First first = new First();
    private final Second second = new Second();
    private final Last last = new Last();
    private final TaskManager manager = new TaskManager();

    @BeforeEach
    void clearRuns() {
        ran.clear();
    }

    @Test
    void runsByDescendingPriorityThenListOrder() {
        // Given in reverse, this order can only come from the sort. Flick comes first at
        // MAX_VALUE, then Second before First because list order is kept among equal priorities,
        // then Last at 0.
        manager.setTasks(List.of(last, second, first, flick));
        manager.tick();
        assertEquals(List.of("Flick", "Second", "First", "Last"), ran);
    }

    @Test
    void aBlockingTaskThatActsEndsTheTickAndStaysCurrent() {
        manager.setTasks(List.of(flick, first, second, last));
        flick.acts = true;
        second.acts = true;
        manager.tick();
        // Last never runs: Second acted and is blocking, so the tick ends there. Flick also acted
        // but is not blocking, so it let the tick go on.
        assertEquals(List.of("Flick", "First", "Second"), ran);
        assertEquals("Second", manager.getCurrentTask());

        flick.acts = false;
        second.acts = false;
        manager.tick();
        // currentTask is replaced only when a task acts, so after a tick in which none acts the
        // name stays Second.
        assertEquals("Second", manager.getCurrentTask());
    }

    @Test
    void aNonBlockingTaskThatActsLetsTheTickGoOn() {
        manager.setTasks(List.of(flick, last));
        flick.acts = true;
        manager.tick();
        assertEquals(List.of("Flick", "Last"), ran);
        assertEquals("Flick", manager.getCurrentTask());
    }

    @Test
    void sleepSkipsThatManyTicks() {
        manager.setTasks(List.of(last));
        last.acts = true;
        last.sleepTicks = 2;
        // The first tick runs Last and stores a sleep of 2. The next two ticks only count that
        // down to 0, and the fourth tick runs Last again.
        manager.tick();
        manager.tick();
        manager.tick();
        assertEquals(List.of("Last"), ran);
        manager.tick();
        assertEquals(List.of("Last", "Last"), ran);
    }
}
