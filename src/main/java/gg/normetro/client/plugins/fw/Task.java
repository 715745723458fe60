package gg.normetro.client.plugins.fw;

/**
 * One step of the task loop
 */
public abstract class Task {

    private int sleepTicks;

    // Returns whether the task acted this tick
    public abstract boolean run();

    // The task loop waits this many ticks after the current one
    protected void sleep(int ticks) {
        sleepTicks = ticks;
    }

    /**
     * Reset to 0, so one sleep() applies once; a task that sleeps but returns false keeps it until
     * it next acts.
     */
    int takeSleep() {
        int ticks = sleepTicks;
        sleepTicks = 0;
        return ticks;
    }

    public TaskDescriptor getDescriptor() {
        return getClass().getAnnotation(TaskDescriptor.class);
    }
}
