/*
 * Runs a plugin's tasks on the game ticks until it is stopped. startUp builds each class that
 * tasks() lists through the injector and registers on the EventBus those whose descriptor asks for
 * it. It then hands the list to the TaskManager, and only after that sets running and calls
 * onStart. onGameTick ticks the manager only while running. forceStop undoes these steps and calls
 * onStop, and returns at once when already stopped, so a shutDown after a stop does nothing more.
 */
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.Getter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * Base of the plugins that run a task loop on the game ticks
 */
public abstract class SquirePlugin extends Plugin {

    @Inject
    private EventBus eventBus;

    @Getter
    private final TaskManager manager = new TaskManager();

    private final List<Task> tasks = new ArrayList<>();

    private boolean running;

    @Getter
    private boolean stopRequested;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        for (Class<?> type : tasks()) {
            // The cast throws ClassCastException for a listed class that does not extend Task.
            Task task = (Task) injector.getInstance(type);
            if (task.getDescriptor().register())
                eventBus.register(task);
            tasks.add(task);
        }
        manager.setTasks(tasks);
        stopRequested = false;
        running = true;
        onStart();
    }

    @Override
    protected void shutDown() {
        forceStop();
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (running)
            manager.tick();
    }

    // Asks for a graceful stop, which a task carries out
    public void requestStop() {
        stopRequested = true;
    }

    public void forceStop() {
        if (!running)
            return;
        // Cleared before the teardown, so a tick arriving during onStop, or a second forceStop
        // call, finds the plugin stopped.
        running = false;
        manager.clear();
        tasks.forEach(eventBus::unregister);
        tasks.clear();
        onStop();
    }
}
