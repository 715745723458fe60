package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Runs the tasks once a tick, highest priority first
 */
public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();

    private Task currentTask;

    /**
     * Whole ticks skipped: 2 means the next two ticks run no task at all.
     */
    private int sleepTicks;

    public void setTasks(List<Task> list) {
        tasks.clear();
        tasks.addAll(list);
        // A stable sort keeps the list order among equal priorities
        tasks.sort(Comparator.comparingInt((Task task) -> task.getDescriptor().priority()).reversed());
    }

    public void clear() {
        tasks.clear();
        currentTask = null;
        sleepTicks = 0;
    }

    public void tick() {
        if (sleepTicks > 0) {
            sleepTicks--;
            return;
        }
        // By index, as a task may stop the plugin and clear the list
        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            if (!task.run())
                continue;
            // Kept across ticks in which nothing acts, and set after run(), so a task that stopped
            // the plugin is still reported.
            currentTask = task;
            // The longest sleep of the tasks that acted this tick wins.
            sleepTicks = Math.max(sleepTicks, task.takeSleep());
            if (task.getDescriptor().blocking())
                return;
        }
    }

    public String getCurrentTask() {
        return currentTask == null ? null : currentTask.getDescriptor().name();
    }
}
